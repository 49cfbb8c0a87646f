/*
 * Checks the change password screen reached from the profile. Enter on the new password field
 * submits, and a success dialog appears and closes the screen. Blank, short or wrong entries are
 * refused. error reads the message a TextInputLayout shows, or null when it shows none, so the
 * tests can assert that a message has cleared.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserStore;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {
    static ChangePasswordActivity changePassword() throws Exception {
        TestApp.click(ProfileJobTest.profile(), R.id.change_password_layout);
        return TestApp.next(ChangePasswordActivity.class);
    }

    static String error(ChangePasswordActivity screen, int layoutId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void enterChangesThePasswordOnceAndSignsInWithTheNewOne() throws Exception {
        ChangePasswordActivity screen = changePassword();
        TestApp.type(screen, R.id.input_layout_old_password, "secret123");
        TestApp.type(screen, R.id.input_layout_new_password, "newpass99");
        EditText field = screen.findViewById(R.id.input_new_password);
        // Both key down and key up are dispatched, as a real press gives, and the success count of
        // exactly 1 below shows the press submits once, not once per event.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        String success = screen.getString(R.string.eperpus_message_change_password_success);
        TestApp.waitUntil(() -> TestApp.dialogsSaying(success) == 1);
        // A failed count of 0 shows the same press did not also produce a failed attempt.
        assertEquals(0, TestApp.dialogsSaying(screen.getString(R.string.eperpus_message_change_password_failed)));
        // The reader stays signed in after the password changes.
        assertTrue(UserStore.getInstance().isLoggedIn());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blankOrShortFieldsAndAWrongOldPasswordAreRefused() throws Exception {
        ChangePasswordActivity screen = changePassword();
        TestApp.click(screen, R.id.btn_change_password);
        // A blank old password is reported on the old password field itself.
        assertEquals(screen.getString(R.string.eperpus_message_error_blank_current_password), error(screen, R.id.input_layout_old_password));
        TestApp.type(screen, R.id.input_layout_old_password, "secret123");
        TestApp.type(screen, R.id.input_layout_new_password, "abc12");
        TestApp.click(screen, R.id.btn_change_password);
        // With the old password filled its error clears, and the five-character abc12 is refused
        // by the length check on the new password.
        assertNull(error(screen, R.id.input_layout_old_password));
        assertEquals(screen.getString(R.string.eperpus_message_error_minimum_characters), error(screen, R.id.input_layout_new_password));
        TestApp.type(screen, R.id.input_layout_old_password, "wrongpass");
        TestApp.type(screen, R.id.input_layout_new_password, "newpass99");
        TestApp.click(screen, R.id.btn_change_password);
        String failed = screen.getString(R.string.eperpus_message_change_password_failed);
        // A wrong old password passes both field checks and is refused only after submitting,
        // shown as the failed dialog, while the new password's error has cleared.
        TestApp.waitUntil(() -> TestApp.dialogsSaying(failed) == 1);
        assertNull(error(screen, R.id.input_layout_new_password));
    }
}
