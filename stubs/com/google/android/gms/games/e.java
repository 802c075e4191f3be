// Stand-in for Google Play Games' API call: runs on a connected client, or fails with a Status.
package com.google.android.gms.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.p;

public abstract class e {
    public e(i client) {
    }

    public abstract void b(f client) throws RemoteException;

    public abstract p b(Status status);
}
