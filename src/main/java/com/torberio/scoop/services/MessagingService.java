/*
 * Receives Firebase push messages about watchlist items and delivers them only to a logged-in
 * user, in one of two ways. When no process of this package is in the foreground, it posts a
 * system notification that opens the detail screen. Otherwise it schedules an immediate
 * FirebaseSchedulerService job that carries the body and href, and that job shows an in-app
 * dialog. The data map is expected to hold watchlist_id, body and href; watchlist_id is parsed as
 * an int only on the notification path.
 */
package com.torberio.scoop.services;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import unnamed.CatalogConstants;
import android.support.v4.content.ContextCompat;
import com.firebase.jobdispatcher.GooglePlayDriver;
import android.support.v4.app.NotificationCompat;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import unnamed.UserStore;

public class MessagingService extends FirebaseMessagingService {

    public MessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (UserStore.getInstance().isLoggedIn()) {

            // Integer.parseInt throws NumberFormatException when watchlist_id is missing or not a
            // whole number, so such a message posts nothing.
            if (!isAppInForeground()) {
                //Show notification
                showNotification(Integer.parseInt(remoteMessage.getData().get("watchlist_id")),
                        remoteMessage.getData().get("body"),
                        remoteMessage.getData().get("href"));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("body", remoteMessage.getData().get("body"));
                bundle.putString("href", remoteMessage.getData().get("href"));

                // The job is tagged with the item's href. mustSchedule throws instead of returning
                // a failure code when scheduling fails.
                FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(MessagingService.this));
                dispatcher.mustSchedule(dispatcher.newJobBuilder()
                        .setService(FirebaseSchedulerService.class)
                        .setTag(remoteMessage.getData().get("href"))
                        .setLifetime(2)
                        .setTrigger(Trigger.NOW)
                        .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
                        .setConstraints(new int[]{2})
                        .setExtras(bundle)
                        .build());
            }
        }

    }

    /**
     * A missing activity manager or process list counts as background, so the message falls back
     * to a notification. Each process name is compared case-insensitively with the package name,
     * so a secondary process whose name has a suffix such as ":remote" never matches.
     */
    private boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager == null
                ? null : activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (packageName.equalsIgnoreCase(appProcess.processName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * The watchlist id is both the pending-intent request code and the notification id. A new
     * message for the same watchlist therefore replaces its notification and, through
     * FLAG_UPDATE_CURRENT, the href extra, while different ids stay separate. FLAG_ONE_SHOT lets
     * the intent fire only once, and the catalogItemType parameter carries the href.
     */
    private void showNotification(int  id, String message, String catalogItemType) {

        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra(CatalogConstants.CatalogKeys.catalogItemType, catalogItemType);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = "Waitlist";
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_stat_ic_notification)
                        .setColor(ContextCompat.getColor(this, R.color.themeColor))
                        .setContentTitle("Example e-Library")
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values does nothing, so this
            // can run before every notification.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Waitlist",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(id /* ID of notification */, notificationBuilder.build());
    }
}
