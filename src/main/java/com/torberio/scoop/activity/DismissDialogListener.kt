package com.torberio.scoop.activity

import unnamed.qe
import unnamed.qi

object DismissDialogListener : qi.j
{
    // This stateless shared instance closes the dialog whichever action fired.
    override fun a(dialog: qi, which: qe)
    {
        dialog.dismiss()
    }
}
