/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): a document alert. The stand-in core
 * never raises one.
 */
package com.artifex.mupdf;

public class MuPDFAlert {
    public enum ButtonGroupType { Ok, OkCancel, YesNo, YesNoCancel }

    public enum ButtonPressed { None, Ok, Cancel, No, Yes }

    public final String message;
    public final ButtonGroupType buttonGroupType;
    public final String title;
    public ButtonPressed buttonPressed;

    MuPDFAlert(String message, ButtonGroupType buttonGroupType, String title, ButtonPressed buttonPressed) {
        this.message = message;
        this.buttonGroupType = buttonGroupType;
        this.title = title;
        this.buttonPressed = buttonPressed;
    }
}
