// Stand-in for Google Analytics (com.google.android.gms.analytics): makes trackers; hits are only
// written to the log, nothing is sent outward, so the tracker configuration resource is not read.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(this, null);
    }

    void dispatch(Map<String, String> hit) {
        Log.v("GoogleAnalytics", "hit " + hit);
    }
}
