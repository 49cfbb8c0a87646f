/*
 * Robolectric tests of the login screen against the backend that TestApp points the app at. login
 * builds a fresh LoginActivity, types the e-mail and password into their input layouts and taps
 * the button. error reads a layout's inline error. dialogTitled and messageSaying wait until the
 * latest shown MaterialDialog matches, and MustUpdateJobTest uses dialogTitled too. post calls the
 * auth routes straight through OkHttp, with the password encrypted by PasswordCrypto, to set up
 * the device-limit case without the app.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TextInputLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.AppStrings;
import unnamed.PasswordCrypto;
import unnamed.UserStore;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Test
    public void signingInOpensTheHomeScreen() throws Exception {
        LibraryActivity home = TestApp.signIn();
        assertNotNull(home);
        // Besides the home screen opening, the user store must report a session.
        assertTrue(UserStore.getInstance().isLoggedIn());
    }

    @Test
    public void blankFieldsShowInlineErrors() throws Exception {
        // The errors are read right after the click, without waiting on any request.
        LoginActivity login = login("", "");
        assertEquals("Enter your e-mail", error(login, R.id.input_email_layout));
        assertEquals("Enter your password", error(login, R.id.input_password_layout));
        TestApp.type(login, R.id.input_email_layout, "reader@example.com");
        TestApp.click(login, R.id.login_button);
        // With the e-mail typed and the button tapped again, only the e-mail error clears; the
        // password error stays.
        assertEquals(null, error(login, R.id.input_email_layout));
        assertEquals("Enter your password", error(login, R.id.input_password_layout));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = login("reader@example.com", "wrong-one");
        // The wait scans every text in the login window for the server's message.
        TestApp.waitUntil(() -> TestApp.texts(login.getWindow().getDecorView()).contains("Wrong e-mail or password"));
    }

    @Test
    public void anUnverifiedAccountCanResendTheVerificationMail() throws Exception {
        LoginActivity login = login("newbie@example.com", "welcome1");
        MaterialDialog verify = dialogTitled("Verify e-mail");
        String message = login.getString(R.string.eperpus_message_resend_email);
        assertEquals(message, verify.getContentView().getText().toString());
        // No % is left in the message, so the string resource has no unfilled format placeholder.
        assertFalse(message.contains("%"));
        // The negative button of the verify dialog resends the mail, and the confirmation dialog
        // then shows the same text.
        verify.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(message, dialogTitled("Confirm e-mail").getContentView().getText().toString());
        // The verification went through: the same account now signs in.
        TestApp.click(login, R.id.login_button);
        assertNotNull(TestApp.next(LibraryActivity.class));
    }

    @Test
    public void atTheDeviceLimitRemovingTheOtherDevicesSignsIn() throws Exception {
        // Signed out everywhere, then in on two other devices: the device limit of the seed.
        post("auth/deauthorize", "other");
        // Each login from a new device id returns 200 while there is room; tablet-1 and phone-2
        // fill the seed's limit.
        assertEquals(200, post("auth/login", "tablet-1"));
        assertEquals(200, post("auth/login", "phone-2"));
        // The app's own login is then over the limit and gets a Warning dialog, whose positive
        // button removes the other devices.
        login("reader@example.com", "secret123");
        dialogTitled("Warning").getActionButton(DialogAction.POSITIVE).performClick();
        assertNotNull(TestApp.next(LibraryActivity.class));
    }

    private static int post(String route, String device) throws Exception {
        // The JSON body is built by hand from the seed reader's credentials and the given device
        // id, with the password passed through PasswordCrypto.encrypt and
        // AppStrings.buildSecondaryName.
        String body = "{\"username\":\"reader@example.com\",\"password\":\""
                + PasswordCrypto.encrypt("secret123", AppStrings.buildSecondaryName())
                + "\",\"device_id\":\"" + device + "\"}";
        Request request = new Request.Builder().url(TestApp.pointAtBackend() + "scoopcor/api/v1/" + route)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // try-with-resources closes the response; only its status code is returned.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    private static LoginActivity login(String email, String password) throws Exception {
        // Called first so the activity built next talks to the backend.
        TestApp.pointAtBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.type(login, R.id.input_email_layout, email);
        TestApp.type(login, R.id.input_password_layout, password);
        TestApp.click(login, R.id.login_button);
        return login;
    }

    private static String error(LoginActivity login, int layoutId) {
        TextInputLayout layout = login.findViewById(layoutId);
        // Returns null when the error is switched off or has no text, so a cleared field compares
        // equal to null.
        return layout.isErrorEnabled() && layout.getError() != null ? layout.getError().toString() : null;
    }

    /** Waits for a shown message dialog whose text starts with the given words. */
    static void messageSaying(String words) throws Exception {
        TestApp.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog without a content view is skipped rather than read, so only dialogs with a
            // message can match.
            return d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getContentView() != null
                    && ((MaterialDialog) d).getContentView().getText().toString().startsWith(words);
        });
    }

    static MaterialDialog dialogTitled(String title) throws Exception {
        TestApp.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // String.valueOf turns a missing title text into "null" instead of throwing.
            return d instanceof MaterialDialog && d.isShowing()
                    && title.equals(String.valueOf(((MaterialDialog) d).getTitleView().getText()));
        });
        // The dialog is read again after the wait; it is the one that matched unless a newer
        // dialog appeared in between.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
