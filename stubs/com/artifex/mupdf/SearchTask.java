/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): looks for text page by page, off the
 * main thread, and reports the first page that has it.
 */
package com.artifex.mupdf;

import android.content.Context;
import android.graphics.RectF;

public abstract class SearchTask {
    private final MuPDFCore core;
    private AsyncTask<Void, Void, SearchTaskResult> task;

    public SearchTask(Context context, MuPDFCore core) {
        this.core = core;
    }

    protected abstract void onTextFound(SearchTaskResult result);

    public void stop() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /** direction is 1 or -1; the search starts after searchPage, or at displayPage when that is -1. */
    public void go(final String text, final int direction, int displayPage, int searchPage) {
        if (core == null) return;
        stop();
        final int startIndex = searchPage == -1 ? displayPage : searchPage + direction;
        task = new AsyncTask<Void, Void, SearchTaskResult>() {
            @Override
            protected SearchTaskResult doInBackground(Void... params) {
                for (int index = startIndex; index >= 0 && index < core.countPages() && !isCancelled(); index += direction) {
                    RectF[] boxes = core.searchPage(index, text);
                    if (boxes.length > 0) return new SearchTaskResult(text, index, boxes);
                }
                return null;
            }

            @Override
            protected void onPostExecute(SearchTaskResult result) {
                // When no page has the text nothing is shown, unlike MuPDF's SearchTask, which
                // shows a progress dialog while it searches and a toast when nothing is found.
                if (result != null) onTextFound(result);
            }
        };
        task.executeOnExecutor(new ThreadPerTaskExecutor());
    }
}
