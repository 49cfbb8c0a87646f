/*
 * Start-up job tests on Robolectric. Each test launches the app as a user or an update would, then
 * checks what the splash screen, the shared preferences and the cache store hold afterwards. The
 * first and last tests run against the local backend that TestApp points the app at. The update
 * test instead builds an older database file by hand and then restarts the application.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.activity.LoginActivity;
import com.torberio.scoop.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Test
    public void aFirstStartRegistersTheDeviceAndOpensLogin() throws Exception {
        TestApp.pointAtBackend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 1.7.0", ((TextView) splash.findViewById(R.id.version_name)).getText().toString());
        assertNotNull(TestApp.next(LoginActivity.class));
        SharedPreferences prefs = TestApp.app().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        // Device registration finishes asynchronously, so the test polls until the device data
        // string is stored instead of reading it at once.
        TestApp.waitUntil(() -> !prefs.getString("unique_device_data", "").isEmpty());
        // Version maintenance ran at the application's start and kept the running version.
        assertEquals(167, prefs.getInt("Prefs.appVersionCode", 0));
        // The update check kept the client record; the running version is supported.
        TestApp.waitUntil(() -> "1.5.0".equals(prefs.getString(com.torberio.scoop.model.key.Preferences.keyClientLowestVersion, null)));
        // The default passed here is true, so the assertion holds only if the flag was actually
        // written as false; an absent key fails it.
        assertFalse(prefs.getBoolean(com.torberio.scoop.model.key.Preferences.keyHasMustUpdateAlertBeingShowed, true));
    }

    @Test
    public void anUpdateKeepsTheBooksOfTheOldDatabase() throws Exception {
        TestApp.app().deleteDatabase("scoop.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(TestApp.app().getDatabasePath("scoop.db"), null);
        // The book's name lives only in item and its brand only in download_item, so the brand
        // check at the end passes only if the upgrade carried download_item's brand_id over to the
        // cached item.
        old.execSQL("CREATE TABLE item (item_id INTEGER, item_name TEXT, download_status INTEGER)");
        old.execSQL("INSERT INTO item VALUES (7, 'Old Book', 2)");
        old.execSQL("CREATE TABLE download_item (item_id INTEGER, download_status INTEGER, brand_id INTEGER)");
        old.execSQL("INSERT INTO download_item VALUES (7, 2, 3)");
        // The stored schema version marks the file as an older database, the one the restart's
        // upgrade starts from.
        old.setVersion(21);
        old.close();
        SharedPreferences prefs = TestApp.app().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        // Version values older than the running ones make the restart behave as after an update;
        // afterwards the stored code must be 167 again.
        prefs.edit().putString("Prefs.appVersion", "1.5.0").putInt("Prefs.appVersionCode", 150).commit();

        TestApp.app().onCreate(); // the application starts again, as after the update

        assertEquals("Old Book", CacheStore.getInstance().findBorrowed(7).getName());
        assertEquals(3, CacheStore.getInstance().findItem(7).getBrandId());
        assertEquals(167, prefs.getInt("Prefs.appVersionCode", 0));
    }

    @Test
    public void aSignedInUserStartsOnTheHomeScreen() throws Exception {
        TestApp.signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(TestApp.next(LibraryActivity.class));
    }
}
