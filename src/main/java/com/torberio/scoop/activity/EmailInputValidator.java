/*
 * Checks the forgot-password email field as the user types. The dialog passes the current text to
 * onInput, and text that fails isValidEmail turns the dialog's positive button off. One shared
 * instance serves every dialog.
 */
package com.torberio.scoop.activity;

import com.afollestad.materialdialogs.internal.MDButton;

import unnamed.AppUtilsKt;
import com.afollestad.materialdialogs.DialogAction;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;

final class EmailInputValidator implements MaterialDialog.InputCallback {

    /**
     * Every forgot-password dialog shares this instance; the class has no fields, so no state
     * passes between dialogs.
     */
    public static final EmailInputValidator INSTANCE = new EmailInputValidator();

    EmailInputValidator() {
    }

    @Override
    public final void onInput(MaterialDialog dialog, CharSequence input) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        // Disables the send button only when the text fails isValidEmail; nothing in this
        // method enables it again.
        if (!AppUtilsKt.isValidEmail(input.toString())) {
            MDButton positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
            Intrinsics.checkExpressionValueIsNotNull(positiveButton, "dialog.getActionButton(DialogAction.POSITIVE)");
            positiveButton.setEnabled(false);
        }
    }
}
