// Stand-in for Google Analytics' entry class: builds trackers and hears of activity starts and
// stops. No analytics server can be had here, so what it is told is logged.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class l {
    private static l instance;

    public static synchronized l a(Context context) {
        if (instance == null) {
            instance = new l();
        }
        return instance;
    }

    /** A tracker set up by the given tracker config (an xml resource id). */
    public u a(int configXmlId) {
        return new u(configXmlId);
    }

    public void a(Activity activity) {
        Log.i("Analytics", "activity start: " + activity.getClass().getName());
    }

    public void c(Activity activity) {
        Log.i("Analytics", "activity stop: " + activity.getClass().getName());
    }
}
