package com.ralvatia.core;

public interface PlatformServices {
    
    void signIn();

    void signOut();

    boolean isSignedIn();

    void unlockAchievement(String achievementId);

    void showAchievements();

    /**
     * The score is passed as a String, not a number.
     */
    void submitScore(String highScore);
}
