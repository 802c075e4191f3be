/*
 * Posted to the UI thread by AndroidLauncher.showInterstitial, where it acts on the launcher's
 * interstitial field.
 */
package com.ralvatia.wave;

import android.widget.Toast;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;

final class InterstitialRunnable implements Runnable {
	private AndroidLauncher launcher;
	InterstitialRunnable(AndroidLauncher launcher) {
		this.launcher = launcher;
	}
	
	@Override public final void run() {
		if (launcher.interstitial.a()) launcher.interstitial.b();        
        else {
        	// Only this branch builds a new request and hands it to the interstitial, and it does
        	// not call b(). The toast asks the user to wait.
        	b_2 adRequest = new c_2().a();
            launcher.interstitial.a(adRequest);                            
            Toast.makeText(launcher.getApplicationContext(), "Please wait, loading..", 
            		Toast.LENGTH_SHORT).show();
        }        
	}
}
