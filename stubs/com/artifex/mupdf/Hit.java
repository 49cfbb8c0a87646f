/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): what a tap on a page hit.
 */
package com.artifex.mupdf;

public enum Hit { Nothing, Widget, Annotation }
