/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): the outline state kept across
 * documents.
 */
package com.artifex.mupdf;

public class OutlineActivityData {
    private static OutlineActivityData singleton;

    public static void set(OutlineActivityData data) {
        singleton = data;
    }

    public static OutlineActivityData get() {
        return singleton;
    }
}
