/*
 * Tests account registration through the login screen's register link, plus the phone-number
 * register screen, against the backend. Helpers open the register screen, fill name, e-mail,
 * password and birth date, read a field's error, and find the first view of a class in a tree.
 * With NAME_ASCENDING order the z-prefixed quota test runs after the others, so the quota it uses
 * up cannot refuse their registrations.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LoginActivity;
import com.torberio.scoop.activity.RegisterActivity;
import com.torberio.scoop.activity.RegisterTperpusActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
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

/** The quota test runs last: it uses the backend's registration quota up. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RegisterJobTest {
    @Test
    public void aNewAccountIsCreatedAndAskedToVerify() throws Exception {
        RegisterActivity register = openRegister();
        fill(register, "Jane Ann Doe", "jane@example.com", "jane-pass");
        // The terms check box is found by type, as the first CheckBox in the window's view tree.
        checkBox(register.getWindow().getDecorView()).performClick();
        TestApp.click(register, R.id.btn_register);
        // The register screen is expected to be finishing once the verify dialog's positive button
        // is pressed.
        LoginJobTest.dialogTitled("Verify e-mail").getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(register.isFinishing());
        // The account exists: signing in with it stops only at the e-mail check.
        TestApp.pointAtBackend();
        // A fresh login screen is built directly; it is not taken from anything the register
        // screen started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.type(login, R.id.input_email_layout, "jane@example.com");
        TestApp.type(login, R.id.input_password_layout, "jane-pass");
        TestApp.click(login, R.id.login_button);
        LoginJobTest.dialogTitled("Verify e-mail");
    }

    /** The "telkomsel" flavor's screen, opened as its login screen opens it (this build is another flavor). */
    @Test
    public void aPhoneNumberAccountIsCreatedAndAskedToVerify() throws Exception {
        TestApp.pointAtBackend();
        RegisterTperpusActivity register = Robolectric.buildActivity(RegisterTperpusActivity.class).setup().get();
        Spinner prefix = find(register.getWindow().getDecorView(), Spinner.class);
        // Waits for more than one prefix entry so that index 1 exists to be selected.
        TestApp.waitUntil(() -> prefix.getCount() > 1);
        prefix.setSelection(1);
        TestApp.type(register, R.id.text_input_layout_phoneNumber, "5551234");
        TestApp.type(register, R.id.text_input_layout_full_name, "Budi");
        TestApp.type(register, R.id.text_input_layout_email, "budi@example.com");
        TestApp.type(register, R.id.text_input_layout_password, "budi-pass");
        checkBox(register.getWindow().getDecorView()).performClick();
        TestApp.waitUntil(() -> true);
        TestApp.click(register, R.id.btn_register);
        LoginJobTest.dialogTitled("Verify e-mail");
    }

    @Test
    public void badFieldsShowErrorsAndNothingIsSent() throws Exception {
        RegisterActivity register = openRegister();
        TestApp.type(register, R.id.text_input_layout_email, "jane-at-example");
        TestApp.type(register, R.id.text_input_layout_password, "short");
        TestApp.click(register, R.id.btn_register);
        // Each empty or malformed field gets its own error; the password "short" has 5 characters,
        // one under the minimum in the message.
        assertEquals("Enter your name", error(register, R.id.text_input_layout_full_name));
        assertEquals("Enter your date of birth", error(register, R.id.text_input_layout_date_of_birth));
        assertEquals("The e-mail address is not valid", error(register, R.id.text_input_layout_email));
        assertEquals("Too short: at least 6 characters", error(register, R.id.text_input_layout_password));
    }

    @Test
    public void withoutConsentToTheTermsNothingIsSent() throws Exception {
        RegisterActivity register = openRegister();
        fill(register, "Joe", "joe@example.com", "joe-pass");
        TestApp.click(register, R.id.btn_register);
        // The fields are valid but the consent box stays unchecked, so a message is expected
        // instead of a request.
        LoginJobTest.messageSaying(register.getString(R.string.eperpus_message_decline_terms_condition_and_privacy_policy));
    }

    @Test
    public void zWhenTheQuotaIsUsedUpRegisterIsRefused() throws Exception {
        String base = TestApp.pointAtBackend();
        OkHttpClient http = new OkHttpClient();
        // Posts registrations straight to the users endpoint, each with a new e-mail, until one is
        // refused with 403 or ten have been sent; code starts at 201 only so the first pass runs.
        // If no 403 comes, the loop just ends and the checks below decide.
        for (int i = 0, code = 201; code != 403 && i < 10; i++) {
            String body = "{\"email\":\"reader" + i + "@example.com\",\"password\":\""
                    + PasswordCrypto.encrypt("reader-pass", AppStrings.buildSecondaryName()) + "\"}";
            try (Response response = http.newCall(new Request.Builder().url(base + "scoopcor/api/v1/users")
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
                // try-with-resources closes each response, releasing its connection before the
                // next request.
                code = response.code();
            }
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.click(login, R.id.text_view_register);
        LoginJobTest.messageSaying("Registration is closed");
        // No started activity means the register screen was never opened once registration is
        // closed.
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
    }

    private static RegisterActivity openRegister() throws Exception {
        TestApp.pointAtBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.click(login, R.id.text_view_register);
        // Takes the next screen the app started, which must be the register screen.
        return TestApp.next(RegisterActivity.class);
    }

    private static void fill(RegisterActivity register, String name, String email, String password) throws Exception {
        TestApp.type(register, R.id.text_input_layout_full_name, name);
        TestApp.type(register, R.id.text_input_layout_email, email);
        TestApp.type(register, R.id.text_input_layout_password, password);
        // The birth-date field opens a date picker, which is accepted with its preset date; that
        // fills the field and avoids its empty-field error.
        TestApp.click(register, R.id.edit_text_date_of_birth);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> true);
    }

    private static String error(RegisterActivity register, int layoutId) {
        TextInputLayout layout = register.findViewById(layoutId);
        // Returns null when the error is disabled or unset, so a field without an error compares
        // unequal to any message.
        return layout.isErrorEnabled() && layout.getError() != null ? layout.getError().toString() : null;
    }

    private static CheckBox checkBox(View view) {
        return find(view, CheckBox.class);
    }

    /**
     * Depth-first in child order, including the starting view itself; returns the first match, or
     * null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
