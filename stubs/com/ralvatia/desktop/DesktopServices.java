// Stand-in for the phone's platform services (Play Games, Analytics, the ad) in the desktop
// start: it prints each call with what it was given.
package com.ralvatia.desktop;

import com.ralvatia.core.PlatformServices;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DesktopServices implements PlatformServices {
    private final Set<String> unlocked = new LinkedHashSet<>();
    private boolean signedIn;

    @Override public void signIn() {
        signedIn = true;
        System.out.println("[platform] signed in");
    }

    @Override public void showInterstitial() {
        System.out.println("[platform] interstitial ad (load, or show once loaded)");
    }

    @Override public boolean isSignedIn() {
        return signedIn;
    }

    @Override public void trackScreen(String screenName) {
        System.out.println("[platform] screen view: " + screenName);
    }

    @Override public void showAchievements() {
        System.out.println("[platform] achievements: " + unlocked);
    }

    @Override public void unlockAchievement(String achievementId) {
        unlocked.add(achievementId);
        System.out.println("[platform] achievement unlocked: " + achievementId);
    }
}
