package com.torberio.scoop.activity;

import com.afollestad.materialdialogs.internal.MDButton;

import unnamed.AppUtilsKt;
import unnamed.DialogAction;
import unnamed.Intrinsics;
import unnamed.MaterialDialog;

/**
 * Input callback for the forgot-password dialog, shared as one stateless INSTANCE.
 */
final class EmailInputValidator implements MaterialDialog.d {

    public static final EmailInputValidator INSTANCE = new EmailInputValidator();

    EmailInputValidator() {
    }

    @Override
    public final void a(MaterialDialog dialog, CharSequence input) {
        Intrinsics.b(dialog, "dialog");
        // Disables the send button only when the text fails containsKeyword; nothing in this
        // method enables it again.
        if (!AppUtilsKt.containsKeyword(input.toString())) {
            MDButton positiveButton = dialog.a(DialogAction.POSITIVE);
            Intrinsics.a(positiveButton, "dialog.getActionButton(DialogAction.POSITIVE)");
            positiveButton.setEnabled(false);
        }
    }
}
