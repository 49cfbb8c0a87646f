/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): the file picker a form field asks for.
 */
package com.artifex.mupdf;

public abstract class FilePicker {
    public interface FilePickerSupport {
        void performPickFor(FilePicker picker);
    }
}
