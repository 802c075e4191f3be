// Stand-in for a Google Analytics tracker: each hit sent is kept with the screen name set before
// it, and logged, as no analytics server can be had here.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class u {
    private final int configXmlId;
    private final List<Map<String, String>> sent = new ArrayList<>();
    private String screenName;

    u(int configXmlId) {
        this.configXmlId = configXmlId;
    }

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<>(hit);
        kept.put("&cd", screenName);
        sent.add(kept);
        Log.i("Analytics", "tracker " + configXmlId + " sent " + kept);
    }
}
