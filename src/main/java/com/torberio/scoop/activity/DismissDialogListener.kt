/*
 * A shared dialog button callback that only dismisses the dialog it was pressed in.
 */
package com.torberio.scoop.activity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogListener : MaterialDialog.SingleButtonCallback
{
    override fun onClick(dialog: MaterialDialog, which: DialogAction)
    {
        dialog.dismiss()
    }
}
