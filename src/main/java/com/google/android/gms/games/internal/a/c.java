/*
 * Abstract base for calls like b: it hands the client to games.e, discards the achievement ID it
 * is given, and wraps any Status it receives in a d result.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.p;

abstract class c extends com.google.android.gms.games.e {

    public c(String achievementId, i client) {
        super(client);
    }

    @Override
    public final p b(Status status) {
        return new d(this, status);
    }
}
