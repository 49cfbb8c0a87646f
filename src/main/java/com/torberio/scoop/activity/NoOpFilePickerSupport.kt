/*
 * Gives the page adapter a file picker hook that does nothing.
 */
package com.torberio.scoop.activity

import com.artifex.mupdf.FilePicker

object NoOpFilePickerSupport : FilePicker.FilePickerSupport {
    override fun performPickFor(filePicker: FilePicker) {
    }
}
