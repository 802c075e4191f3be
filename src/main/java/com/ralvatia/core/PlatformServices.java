/*
 * Platform hooks for sign-in, interstitials, screen tracking and achievements, which WaveJumpGame
 * stores and exposes statically.
 */
package com.ralvatia.core;

public interface PlatformServices {
    
    void signIn();

    void showInterstitial();

    boolean isSignedIn();

    void trackScreen(String screenName);

    void showAchievements();

    void unlockAchievement(String achievementId);
}
