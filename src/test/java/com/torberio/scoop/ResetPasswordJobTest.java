/*
 * Tests the forgot-password dialog on the login screen. forgotPassword opens it and types an
 * e-mail. Each test then either sends it and checks the message shown, or checks that the send
 * button follows whether the text is a valid e-mail.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {
    @Test
    public void aKnownEmailGetsAResetLink() throws Exception {
        MaterialDialog ask = forgotPassword("reader@example.com");
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        LoginJobTest.messageSaying("A link to reset your password has been sent to your e-mail.");
    }

    @Test
    public void anUnknownEmailShowsTheServersMessage() throws Exception {
        forgotPassword("nobody@example.com").getActionButton(DialogAction.POSITIVE).performClick();
        LoginJobTest.messageSaying("No account uses this e-mail");
    }

    @Test
    public void textThatIsNoEmailCannotBeSent() throws Exception {
        MaterialDialog ask = forgotPassword("reader-at-example");
        // The send button is disabled while the text is not an e-mail and becomes enabled as soon
        // as it is one, without reopening the dialog.
        assertFalse(ask.getActionButton(DialogAction.POSITIVE).isEnabled());
        ask.getInputEditText().setText("reader@example.com");
        assertTrue(ask.getActionButton(DialogAction.POSITIVE).isEnabled());
    }

    private static MaterialDialog forgotPassword(String email) throws Exception {
        TestApp.pointAtBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.click(login, R.id.forgot_password_button);
        // The dialog is found by its title, which comes from the same string resource as the
        // forgot-password button.
        MaterialDialog ask = LoginJobTest.dialogTitled(login.getString(R.string.eperpus_btn_forgot_password));
        ask.getInputEditText().setText(email);
        return ask;
    }
}
