/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): its copy of the platform AsyncTask.
 */
package com.artifex.mupdf;

public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
