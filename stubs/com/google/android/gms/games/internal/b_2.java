// Stand-in for Google Play Games' games client: unlocks achievements for the signed-in player and
// keeps them on the device, where the service would keep them on its server.
package com.google.android.gms.games.internal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.f;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class b_2 implements f {
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String EXTRA_UNLOCKED = "unlocked";

    private final SharedPreferences store;

    public b_2(SharedPreferences store) {
        this.store = store;
    }

    public void a(Object callback, String achievementId) {
        Set<String> unlocked = new HashSet<>(store.getStringSet("achievements", new HashSet<String>()));
        if (unlocked.add(achievementId)) {
            store.edit().putStringSet("achievements", unlocked).commit();
            Log.i("PlayGames", "achievement unlocked: " + achievementId);
        }
    }

    /** The achievements screen, listing what the player has unlocked. */
    public Intent c() {
        return new Intent(ACTION_ACHIEVEMENTS).putStringArrayListExtra(EXTRA_UNLOCKED,
                new ArrayList<>(store.getStringSet("achievements", new HashSet<String>())));
    }
}
