// Stand-in for Google Mobile Ads' interstitial ad. No ad server can be had here: a load completes
// on the main thread's next turn, and a shown ad is logged and closed on the turn after.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class e {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a_2 listener = new a_2() { };
    private boolean loaded;

    public e(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad has loaded and not been shown yet. */
    public boolean a() {
        return loaded;
    }

    public void a(b_2 request) {
        mainThread.post(new Runnable() {
            @Override public void run() {
                loaded = true;
                listener.a();
            }
        });
    }

    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown: " + adUnitId);
        mainThread.post(new Runnable() {
            @Override public void run() {
                listener.c();
            }
        });
    }
}
