package com.torberio.scoop.activity;

import unnamed.DialogAction;
import unnamed.Intrinsics;
import unnamed.MaterialDialog;

/**
 * Shared stateless callback that only dismisses the dialog. It is used for cancel buttons.
 */
final class DismissClickListener implements MaterialDialog.SingleButtonCallback {
	public static final DismissClickListener INSTANCE = new DismissClickListener();

	 DismissClickListener() {
	}

	 @Override
	 public final void onClick(MaterialDialog dialog, DialogAction action) {
		 Intrinsics.b(dialog, "dialog");
		 Intrinsics.b(action, "<anonymous parameter 1>");
		 dialog.dismiss();
	 }
}
