/*
 * Runs the job that MessagingService schedules while the app is in the foreground. When there is a
 * current activity and the user is logged in, it shows a dialog that must be answered, with the
 * pushed body as its text. View opens the detail screen for the pushed href, and Dismiss just
 * closes the dialog. The job is finished inside onStartJob, and it asks for a retry when there was
 * no activity or anything threw.
 */
package com.torberio.scoop.services;

import android.app.Activity;
import android.content.Intent;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.application.AppDelegate;
import com.firebase.jobdispatcher.JobService;

import unnamed.CatalogConstants;
import com.afollestad.materialdialogs.DialogAction;
import com.firebase.jobdispatcher.JobParameters;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.UserStore;

public class FirebaseSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters job) {

        try {

            Activity activity = AppDelegate.getCurrentActivity();

            // A logged-out user with a current activity gets no dialog and no retry.
            if (activity != null && UserStore.getInstance().isLoggedIn()) {
                new MaterialDialog.Builder(AppDelegate.getCurrentActivity())
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .title(AppDelegate.getCurrentActivity().getString(R.string.eperpus_title_watchlist_item_available))
                        .content(job.getExtras().getString("body"))
                        .positiveText(AppDelegate.getCurrentActivity().getString(R.string.eperpus_btn_view))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Intent intent = new Intent(AppDelegate.getAppContext(), DetailActivity.class);
                                // The href travels under the catalog-item-type key, the same key
                                // MessagingService's notification path uses.
                                intent.putExtra(CatalogConstants.CatalogKeys.catalogItemType,
                                        job.getExtras().getString("href"));

                                // Needed because the activity is started from the application
                                // context, not from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppDelegate.getAppContext().startActivity(intent);
                            }
                        }).negativeText(AppDelegate.getCurrentActivity().getString(R.string.eperpus_btn_dismiss))
                        .show();
            }

            jobFinished(job, AppDelegate.getCurrentActivity() == null);

        } catch (Exception e) {
            e.printStackTrace();
            // A failure above, such as the activity going away, finishes the job and asks for it
            // to be rescheduled.
            jobFinished(job, true);
        }
        // True tells the dispatcher that work may still be running; jobFinished has ended it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning true asks the dispatcher to retry a job that was stopped before it finished.
        return true;
    }
}
