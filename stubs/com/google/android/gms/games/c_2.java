// Stand-in for Google Play Games' entry class: its achievements entry is the project's own
// internal.a.a_2.
package com.google.android.gms.games;

import com.google.android.gms.common.api.i;
import com.google.android.gms.games.achievement.b;
import com.google.android.gms.games.internal.a.a_2;
import com.google.android.gms.games.internal.b_2;

public final class c_2 {
    public static final b d = new a_2();

    public static b_2 a(i client) {
        return client.getGamesClient();
    }
}
