/*
 * A shared dialog button callback that only dismisses the dialog it is given; AddReviewActivity's
 * confirm dialog uses its INSTANCE for the cancel button, and the parameter checks throw on a null
 * dialog or action.
 */
package com.torberio.scoop.activity;

import com.afollestad.materialdialogs.DialogAction;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;

final class DismissClickListener implements MaterialDialog.SingleButtonCallback {
	public static final DismissClickListener INSTANCE = new DismissClickListener();

	 DismissClickListener() {
	}

	 @Override
	 public final void onClick(MaterialDialog dialog, DialogAction action) {
		 Intrinsics.checkParameterIsNotNull(dialog, "dialog");
		 Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
		 dialog.dismiss();
	 }
}
