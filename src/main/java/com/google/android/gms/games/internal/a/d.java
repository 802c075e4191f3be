/*
 * A result that holds only the Status it was built with and returns it from b(); the c argument is
 * unused.
 */
package com.google.android.gms.games.internal.a;

import com.google.a.a.h;
import com.google.android.gms.common.api.Status;

final class d implements h {
    private Status a;

    d(c resultCall, Status status) {
        this.a = status;
    }

    @Override
    public final Status b() {
       return this.a;
    }
}
