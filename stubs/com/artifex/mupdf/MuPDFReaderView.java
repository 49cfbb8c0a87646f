/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): the reader view with the hooks the
 * activity overrides.
 */
package com.artifex.mupdf;

import android.content.Context;
import android.view.MotionEvent;

public class MuPDFReaderView extends ReaderView {
    private boolean linksEnabled;

    public MuPDFReaderView(Context context) {
        super(context);
    }

    public void setLinksEnabled(boolean enabled) {
        // The flag is kept but nothing here reads it; in MuPDF's reader, enabling links makes the
        // pages show them and a tap on one follows it.
        linksEnabled = enabled;
    }

    protected void onTapMainDocArea() {
    }

    protected void onDocMotion() {
    }

    protected void onHit(Hit item) {
    }

    /** A page here has no links or annotations, so a tap hits nothing. */
    @Override
    protected void onTapMiddle(MotionEvent e) {
        onHit(Hit.Nothing);
        onTapMainDocArea();
    }

    @Override
    protected void onScrollMotion() {
        onDocMotion();
    }

    /** A search result is highlighted only while its page is shown. */
    @Override
    protected void onMoveToChild(int i) {
        if (SearchTaskResult.get() != null && SearchTaskResult.get().pageNumber != i) {
            SearchTaskResult.set(null);
            resetupChildren();
        }
    }
}
