// Stand-in for Firebase Analytics (com.google.firebase.analytics): events and screen views are only
// written to the log, nothing is sent outward.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Firebase checks event names and parameters and drops bad ones; this stub logs any name
     * unchecked.
     */
    public void logEvent(String name, Bundle params) {
        Log.v("FirebaseAnalytics", "event " + name + " " + params);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.v("FirebaseAnalytics", "screen " + screenName + " "
                + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()));
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
