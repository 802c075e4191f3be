/*
 * Implements two achievement methods for a client: one returns the Intent that c_2.a(client).c()
 * gives, and the other hands the client a b call that carries an achievement ID.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.common.api.i;
import com.google.android.gms.games.c_2;

public final class a_2 implements com.google.android.gms.games.achievement.b {

    @Override
    public final Intent a(i client) {
        return c_2.a(client).c();
    }

    @Override
    public final void a(i client, String achievementId) {
        // The ID goes in twice, because c's constructor takes the first and drops it, and b keeps
        // only the second.
        client.a(new b(this, achievementId, client, achievementId));
    }
}
