// Stand-in for Google Play services' result status; no registry here serves Play services.
package com.google.android.gms.common.api;

public final class Status {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;

    final int code;

    public Status(int code) {
        this.code = code;
    }
}
