/*
 * An Android activity that hosts the game and acts as its platform services: achievements,
 * sign-in, interstitial ads and screen tracking. Work that must touch the Android UI is posted to
 * the UI thread as SignInRunnable or InterstitialRunnable. A lazily created GameHelper follows the
 * activity's start, stop and activity results. Trackers are cached per type, and the global one is
 * kept for trackScreen.
 */
package com.ralvatia.wave;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.analytics.l;
import com.google.android.gms.analytics.u;
import com.google.android.gms.games.c_2;
import com.ralvatia.core.PlatformServices;
import com.ralvatia.core.WaveJumpGame;
import com.ralvatia.signin.GameHelper;
import com.ralvatia.signin.SignInMarker;
import com.ralvatia.sin.android.R;

import java.util.HashMap;

public class AndroidLauncher extends AndroidApplication implements PlatformServices, SignInMarker {	
	private GameHelper helper;
	com.google.android.gms.ads.e interstitial;
	private SharedPreferences prefs;
	private HashMap<TrackerType, u> trackers = new HashMap<TrackerType, u>();
	private u globalTracker;
	
	/**
	 * Synchronized so that only one entry is created and stored per type even with concurrent
	 * callers. Any type other than APP_TRACKER and GLOBAL_TRACKER takes the ecommerce resource,
	 * and later calls return the cached entry.
	 */
	private synchronized u getTracker(TrackerType trackerType) {
	    if (!trackers.containsKey(trackerType)) {	      
	      l analytics = l.a((Context) this);
	      u t;
	      
	      if(trackerType == TrackerType.APP_TRACKER) t = analytics.a(R.xml.app_tracker);	      
	      else if(trackerType == TrackerType.GLOBAL_TRACKER) t = analytics.a(R.xml.global_tracker);	            
	      else t = analytics.a(R.xml.ecommerce_tracker);	      
	      trackers.put(trackerType, t);
	    }

	    return trackers.get(trackerType);
	  }
	
	@Override public final void unlockAchievement(String achievementId) {
		c_2.d.a(getGameHelper().getApiClient(), achievementId);		
	}
	
	@Override public final boolean isSignedIn() {
		return getGameHelper().isSignedIn();		
	}

	@Override public final void signIn() {
    	try {
    		// Posted to the UI thread; an exception raised while posting is caught and ignored, so
    		// the call returns normally.
    		runOnUiThread(new SignInRunnable(this));
    	} catch (Exception ex) {   		
    	}
	}
	
	@Override public final void trackScreen(final String id) {
		// Uses globalTracker, which onCreate assigns; before that it is null.
		globalTracker.a((id));
        globalTracker.a(new com.google.android.gms.analytics.o().a());
	}

	@Override public final void showAchievements() {
		// When signed in, this starts an activity for result with request code 101, and the result
		// returns through onActivityResult. Otherwise sign-in starts only if the helper is not
		// already connecting; while it is connecting, nothing happens.
		if (getGameHelper().isSignedIn()) {
            startActivityForResult(c_2.d.a(getGameHelper().getApiClient()), 101);
        } else if (!getGameHelper().isConnecting()) {            
        	signIn();
        }		
	}
	
	@Override public final void showInterstitial() {
		try {   			    		
    		runOnUiThread(new InterstitialRunnable(this));
    	} catch (Exception ex) { 
    		
    	}	
	}
	
	public final GameHelper getGameHelper() {
        if (helper == null) {
            helper = new GameHelper(this, 1);            
            helper.enableDebugLog(true);
            
            // Mode 0 is Context.MODE_PRIVATE. setConnectOnStart receives the saved WAS_SIGNED_IN
            // flag, which is false when nothing was saved.
            prefs = getSharedPreferences("GOOGLE_PLAY", 0);
            boolean wasSignedIn = prefs.getBoolean("WAS_SIGNED_IN", false);    
            
            helper.setConnectOnStart(wasSignedIn);          
        }
        return helper;
	}

	@Override public void onActivityResult(int aRequestCode, int aResponseCode, Intent aIntent) {
        super.onActivityResult(aRequestCode, aResponseCode, aIntent);
        // Only the request and response codes reach the helper; the intent is not passed on.
        getGameHelper().onActivityResult(aRequestCode, aResponseCode);
    }	
    
	@Override protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
	    // Two samples per pixel for multisample anti-aliasing.
	    config.numSamples = 2;
	    
	    // The game receives this activity as its platform services, so the methods above are what
	    // it calls.
	    initialize(new WaveJumpGame(this), config);	    
	    
	    if (helper == null) helper = getGameHelper();     
	    	    
	    interstitial = new com.google.android.gms.ads.e(this);
	    interstitial.a("ca-app-pub-0000000000000000/0000000000");	    
	    
	    interstitial.a(new ThankYouAdListener(this));
	    
	    getGameHelper().setup(this);
	    
	    // The app tracker is built here only to fill the cache. The global tracker is kept in a
	    // field for trackScreen.
	    getTracker(TrackerType.APP_TRACKER);
        
        globalTracker = getTracker(TrackerType.GLOBAL_TRACKER);
        
	}	

	@Override public void onStart() {
	    super.onStart();
	    getGameHelper().onStart(this);
	    l.a((Context) this).a(this);	    
  }

	  @Override public void onStop() {
	    super.onStop();
	    getGameHelper().onStop();
	  
	    l.a((Context) this).c(this);
	  }	   
}
