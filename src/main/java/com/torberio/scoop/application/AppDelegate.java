/*
 * Sets up process-wide services at startup and keeps static handles that other code reads: the
 * application context, the activity most recently created, started or resumed, and a cache of
 * analytics trackers. onCreate stores the context first, because getTracker, isNetworkConnected
 * and getAppContext all read that static field. It then configures the local data store, the debug
 * inspector, the SQLite helper and Firebase, and installs the lifecycle callbacks. Last, it runs
 * version-based maintenance, which compares the version code saved in shared preferences with
 * fixed thresholds and then overwrites the saved values. The location listener callbacks do
 * nothing.
 */
package com.torberio.scoop.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.torberio.eperpuswl.id.btpn.R;
import com.facebook.stetho.Stetho;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import java.util.HashMap;

import unnamed.AppMaintenance;
import unnamed.AppUtilsKt;
import unnamed.DataStore;
import unnamed.DatabaseConfig;
import unnamed.DatabaseMigration;
import unnamed.FileUtils;
import unnamed.ScoopDatabaseHelper;
import unnamed.TrackerType;
import unnamed.UserStore;

public class AppDelegate extends Application implements LocationListener {
    /**
     * Null until onCreate runs.
     */
    public static Context appContext;
    public static String emptyString = "";
    /**
     * The lifecycle callbacks only overwrite it and never clear it, so it can still point at an
     * activity that has since stopped or been destroyed.
     */
    private static Activity currentActivity;
    /**
     * Holds one tracker per TrackerType, filled lazily. Only the synchronized getTracker touches
     * it.
     */
    private static HashMap<TrackerType, Tracker> trackers = new HashMap<>();

    /**
     * Returns the cached tracker for the type and builds it on the first request. The user id is
     * attached only when the tracker is built, so a tracker built before login has no id, and one
     * built during a session keeps its id afterwards.
     */
    public static synchronized Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(appContext);

            Tracker t;
            if (trackerType == TrackerType.APP_TRACKER) {
                // APP_TRACKER is built from a property id string, while every other type is
                // configured from the analytics XML resource.
                t = analytics.newTracker("UA-00000000-0");
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.analytics);
            } else {
                t = analytics.newTracker(R.xml.analytics);
            }
            t.enableAdvertisingIdCollection(true);
            UserStore user = UserStore.getInstance();
            if (user.isLoggedIn()) {
                t.set("&uid", String.valueOf(user.getUserId()));
            }
            trackers.put(trackerType, t);
        }
        return trackers.get(trackerType);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns true only when an active network exists and is connected. When there is no active
     * network, cm.getActiveNetworkInfo() gives null and the result is false.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This has to come first, because every static helper in this class reads appContext.
        appContext = this;
        AppUtilsKt.sendFirebaseEvent(this, "app_open", null);
        // DataStore is initialised before its default configuration is set on the next lines.
        DataStore.init(this);
        DatabaseConfig realmConfig = new DatabaseConfig.Builder()
                .name(String.format("%s.realm", "Example Reader"))
                .schemaVersion(6L)
                .migration(new DatabaseMigration())
                .build();
        DataStore.setDefaultConfig(realmConfig);
        // The Realm inspector module lists meta tables, caps shown rows at 10000, and may delete a
        // store that needs migration when it is opened for inspection.
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(RealmInspectorModulesProvider.builder(this)
                                .withDeleteIfMigrationNeeded(true)
                                .withMetaTables()
                                .withLimit(10000)
                                .build())
                        .build());
        initDatabase();
        FirebaseApp.initializeApp(this);
        // After these callbacks, currentActivity follows whichever activity was most recently
        // created, started or resumed. Pause, stop, destroy and save events leave it unchanged.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppDelegate.currentActivity = activity;
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                AppDelegate.currentActivity = activity;
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityStarted(Activity activity) {
                AppDelegate.currentActivity = activity;
            }

            public void onActivityStopped(Activity activity) {
            }
        });

        migrateIfNeeded();
    }

    /**
     * Opens a writable database and closes it again, so the helper's database is opened once at
     * startup. Any exception is printed and swallowed, and the no-media file is created either
     * way.
     */
    private void initDatabase() {
        try {
            ScoopDatabaseHelper dbHelper = new ScoopDatabaseHelper(this);
            dbHelper.getWritableDatabase();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileUtils.createNoMediaFile();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // MultiDex.install runs in attachBaseContext, which comes before onCreate, so classes in
        // secondary dex files can be loaded by the time onCreate uses them.
        MultiDex.install(this);
    }

    /**
     * A saved name of null together with code 0 means nothing was ever saved. That case is treated
     * as a clean install and only deletes the download folder. Otherwise the three threshold
     * checks are independent, so one launch can run all three steps, always in the order rename,
     * clear catalog, clear local data.
     */
    private void migrateIfNeeded() {
        AppMaintenance maintenance = AppMaintenance.getInstance();
        String lastVersionName = getSavedAppVersion();
        int lastVersionCode = getSavedVersionCode();
        if (lastVersionName == null && lastVersionCode == 0) {
            // clean instalation
            maintenance.deleteDownloadFolder();
        } else {
            if (AppMaintenance.compareInts(lastVersionCode, 109) == AppMaintenance.ComparisonResult.orderedAscending)
                maintenance.renameDownloadFolder();

            if (AppMaintenance.compareInts(lastVersionCode, 120) == AppMaintenance.ComparisonResult.orderedAscending)
                maintenance.clearSelectedCatalog();

            if (AppMaintenance.compareInts(lastVersionCode, 121) == AppMaintenance.ComparisonResult.orderedAscending)
                maintenance.clearLocalData();
        }

        // Saved on every launch, so the next launch compares against code 167.
        saveAppVersion();
    }

    private void saveAppVersion() {
        // apply() writes to disk asynchronously, but the in-memory preferences show the new values
        // at once.
        SharedPreferences.Editor editor = getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE).edit();
        editor.putString("Prefs.appVersion", "1.7.0");
        editor.putInt("Prefs.appVersionCode", 167);
        editor.apply();
    }

    /**
     * The null default is one half of the clean-install test in migrateIfNeeded.
     */
    private String getSavedAppVersion() {
        return getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE).getString("Prefs.appVersion", null);
    }

    /**
     * The default of 0 is the other half of that clean-install test.
     */
    private int getSavedVersionCode() {
        return getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE).getInt("Prefs.appVersionCode", 0);
    }

    public void onLocationChanged(Location location) {
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
