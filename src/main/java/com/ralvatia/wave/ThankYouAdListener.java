/*
 * Passed to the launcher's interstitial in onCreate. c() shows a short "Thank You!" toast through
 * the application context, and a() does nothing.
 */
package com.ralvatia.wave;

import android.widget.Toast;

import com.google.android.gms.ads.a_2;

final class ThankYouAdListener extends a_2 {
	private AndroidLauncher launcher;
	
	ThankYouAdListener(AndroidLauncher launcher) {
		this.launcher = launcher;		
	}
	
	@Override public final void a() {
	}
	
	@Override public final void c() {
		Toast.makeText(launcher.getApplicationContext(), "Thank You!", Toast.LENGTH_SHORT).show();
	}
	
	
}
