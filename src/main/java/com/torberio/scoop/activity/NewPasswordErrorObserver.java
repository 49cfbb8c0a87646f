/*
 * Connects a Boolean error flag from ChangePasswordViewModel to the new-password input layout of
 * ChangePasswordActivity. Every change of the flag runs showNewPasswordError, which picks its
 * wording from the password value at that moment and then switches the error display. The view
 * model and activity come in through the constructor and are only read here.
 */
package com.torberio.scoop.activity;

import android.arch.lifecycle.Observer;
import android.support.design.widget.TextInputLayout;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.ChangePasswordViewModel;

import unnamed.AppResources;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides the new-password field error. The wording depends on what the field holds when
 * the flag changes.
 */
final class NewPasswordErrorObserver implements Observer<Boolean> {
    final ChangePasswordViewModel viewModel;
    final ChangePasswordActivity activity;

    @Override
    public void onChanged(Boolean value) {
        this.showNewPasswordError(value);
    }

    public final void showNewPasswordError(Boolean isError) {
        // A null flag, as before any value is set, changes nothing on screen.
        if (isError != null) {
            TextInputLayout layout = (TextInputLayout) this.activity.findCachedViewById(AppResources.Id.input_layout_new_password);
            // If the layout cannot be found, the flag has no effect.
            if (layout != null) {
                // Reads the field's value at the moment the flag changes; null counts as empty.
                String newPassword = this.viewModel.getNewPassword().getValue();
                // An empty password gets the "blank" message, anything else the length message.
                layout.setError(newPassword == null || newPassword.length() == 0
                        ? this.activity.getString(R.string.eperpus_message_error_blank_new_password)
                        : this.activity.getString(R.string.eperpus_message_error_minimum_characters));
                Intrinsics.checkExpressionValueIsNotNull(isError, "isError");
                // The message is set either way, and false hides it.
                layout.setErrorEnabled(isError);
            }
        }
    }

    NewPasswordErrorObserver(ChangePasswordViewModel viewModel, ChangePasswordActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
