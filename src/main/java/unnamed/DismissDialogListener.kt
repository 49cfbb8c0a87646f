package unnamed

/**
 * A single stateless instance, shared by every dialog, that only dismisses it.
 */
object DismissDialogListener : qi.j {
    override fun a(dialog: qi, which: qe) {
        dialog.dismiss()
    }
}
