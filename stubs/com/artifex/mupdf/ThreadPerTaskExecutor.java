/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): runs each task on a thread of its own.
 */
package com.artifex.mupdf;

import java.util.concurrent.Executor;

public class ThreadPerTaskExecutor implements Executor {
    @Override
    public void execute(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        thread.start();
    }
}
