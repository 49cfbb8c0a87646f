/*
 * Robolectric test of the profile screen reached from the home screen's drawer. It checks the seed
 * reader's name, e-mail and number, then signs out through the confirmation dialog and expects the
 * login screen with no session left.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LoginActivity;
import com.torberio.scoop.activity.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserStore;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    /** Signs the seed reader in and opens the profile from the home screen's drawer. */
    static ProfileActivity profile() throws Exception {
        TestApp.drawer(TestApp.signIn(), R.id.nav_profile);
        return TestApp.next(ProfileActivity.class);
    }

    /**
     * Reads a TextView's text as a String; an id missing from the screen makes the cast's result
     * null and the call throws, failing the test.
     */
    static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheReaderAndSigningOutOpensLogin() throws Exception {
        ProfileActivity profile = profile();
        assertEquals("Rina Putri", text(profile, R.id.tv_name));
        assertEquals("reader@example.com", text(profile, R.id.tv_email));
        assertEquals("1", text(profile, R.id.tv_no_induk));
        TestApp.click(profile, R.id.logout_layout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(UserStore.getInstance().isLoggedIn());
        // The login screen must follow the sign-out.
        TestApp.next(LoginActivity.class);
    }
}
