/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): a page view of the reader.
 */
package com.artifex.mupdf;

public interface MuPDFView {
    void setPage(int page);

    void update();

    void deselectAnnotation();

    void releaseBitmaps();
}
