/*
 * Robolectric tests of the start-up check that asks the user to update when the backend's client
 * record no longer supports the running version. unsupported writes a copy of the seed with a
 * raised lowest supported version and points the backend at it. Each case then starts
 * SplashActivity and waits for the Update required dialog: on the login screen for a signed-out
 * start, on the home screen for a signed-in one.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.activity.LoginActivity;
import com.torberio.scoop.activity.SplashActivity;
import com.torberio.scoop.model.key.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import unnamed.ClientManager;

/** App start against a backend whose client record no longer supports the running version. */
@RunWith(RobolectricTestRunner.class)
public class MustUpdateJobTest {
    /** Starts the backend with a client record whose lowest supported version is above 1.7.0. */
    static void unsupported() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        Path file = Files.createTempFile("seed", ".json");
        // The replace changes the copy only if the seed holds this exact text, spacing included;
        // otherwise the copy equals the seed.
        Files.write(file, seed.replace("\"lowest_supported_version\": \"1.5.0\"", "\"lowest_supported_version\": \"1.8.0\"")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.seed", file.toString());
        // Called after the property is set, so the backend started here loads the changed seed.
        TestApp.pointAtBackend();
    }

    @Test
    public void anUnsupportedVersionIsAskedToUpdate() throws Exception {
        unsupported();
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = TestApp.next(LoginActivity.class);
        // The positive button is the one that sends the user to the store.
        LoginJobTest.dialogTitled("Update required").getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(login).getNextStartedActivity();
        // The started intent is a view of the market link for this package.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torberio.eperpuswl.id.btpn", store.getDataString());
    }

    @Test
    public void aSignedInStartAsksOnTheHomeScreen() throws Exception {
        unsupported();
        TestApp.signIn();
        // The app is started anew: no screen is left, and no check has answered yet.
        ClientManager.getInstance().resetClientLoaded();
        // The preference stored under keyHasMustUpdateAlertBeingShowed is removed too, so the new
        // start begins without it.
        TestApp.app().getSharedPreferences("com.torberio.eperpuswl.id.btpn", 0).edit()
                .remove(Preferences.keyHasMustUpdateAlertBeingShowed).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        LibraryActivity home = TestApp.next(LibraryActivity.class);
        // The dialog's owner must be the home screen, not the splash screen that led there.
        assertEquals(home, LoginJobTest.dialogTitled("Update required").getOwnerActivity());
    }
}
