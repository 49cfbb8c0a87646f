// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): the service that runs jobs. Each
// start brings one job (from GooglePlayDriver) to onStartJob on the main thread; a job stays running
// until jobFinished, or onStartJob returns false. A job asked to be rescheduled, by jobFinished or by
// onStopJob when the service goes away first, starts again after its retry strategy's backoff.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {

    private final Map<JobParameters, Integer> running = new HashMap<>();
    private final Map<JobParameters, Integer> tries = new HashMap<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Job job = new Job(getClass(), intent.getStringExtra(GooglePlayDriver.EXTRA_TAG),
                intent.getBundleExtra(GooglePlayDriver.EXTRA_EXTRAS), Trigger.NOW,
                RetryStrategy.DEFAULT_LINEAR, 0, new int[0]);
        running.put(job, startId);
        tries.put(job, intent.getIntExtra(GooglePlayDriver.EXTRA_TRIES, 0));
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        Integer startId = running.remove(job);
        if (startId == null) {
            return;
        }
        finish((Job) job, needsReschedule);
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<JobParameters, Integer> entry : new HashMap<>(running).entrySet()) {
            running.remove(entry.getKey());
            finish((Job) entry.getKey(), onStopJob(entry.getKey()));
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void finish(Job job, boolean needsReschedule) {
        int tried = tries.remove(job);
        if (needsReschedule) {
            GooglePlayDriver.start(this, job, tried + 1, job.retryStrategy.backoffSeconds(tried));
        }
    }
}
