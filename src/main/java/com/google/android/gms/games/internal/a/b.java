/*
 * A c subclass that keeps one achievement ID and, when b(f) runs, casts the f to b_2 and calls its
 * a with null and that ID; the cast fails with ClassCastException for any other f.
 */
package com.google.android.gms.games.internal.a;

import android.os.RemoteException;

import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.i;
import com.google.android.gms.games.internal.b_2;

final class b extends c {

    private String a;

    b(a_2 achievements, String achievementId, i client, String achievementId2) {
        super(achievementId, client);
        this.a = achievementId2;
    }

    @Override
    public final void b(f client) throws RemoteException {

        ((b_2)client).a(null, a);
    }
}
