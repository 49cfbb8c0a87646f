// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): runs a job by starting its
// JobService with the job in the intent, once the trigger's window opens. The lifetime and the
// constraints are not watched: the job runs in this process as soon as it may.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class GooglePlayDriver {

    static final String EXTRA_TAG = "com.firebase.jobdispatcher.tag";
    static final String EXTRA_EXTRAS = "com.firebase.jobdispatcher.extras";
    static final String EXTRA_TRIES = "com.firebase.jobdispatcher.tries";

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    boolean schedule(Job job) {
        return start(context, job, 0, job.trigger.windowStartSeconds);
    }

    static boolean start(final Context context, Job job, int tries, int delaySeconds) {
        final Intent intent = new Intent(context, job.service)
                .putExtra(EXTRA_TAG, job.tag)
                .putExtra(EXTRA_EXTRAS, job.extras)
                .putExtra(EXTRA_TRIES, tries);
        if (delaySeconds > 0) {
            // The delayed start lives only in this process's main-thread queue, so it is lost if
            // the process dies, unlike the Google Play scheduler, which keeps jobs outside the
            // app.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    context.startService(intent);
                }
            }, delaySeconds * 1000L);
            return true;
        }
        return context.startService(intent) != null;
    }
}
