/*
 * Robolectric tests of push handling for watchlist messages and of token refresh. push builds the
 * messaging-event intent with a watchlist id, body and item href, checks that the manifest routes
 * it to MessagingService and runs that service once. Whether the app's process is reported as
 * cached decides the path: in the background a notification with id 7 is posted; otherwise a
 * FirebaseSchedulerService start is queued, and running it shows a dialog. started drains the
 * queue of started services, so each call sees only the starts made since the last one.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.services.FirebaseSchedulerService;
import com.torberio.scoop.services.InstanceService;
import com.torberio.scoop.services.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.UserStore;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    /**
     * The action that the package's messaging services are resolved against.
     */
    static final String EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String BODY = "Laut Bercerita is available to borrow";

    /** Delivers a watchlist push to the service the manifest names for the messaging event. */
    static void push(String href) throws Exception {
        Intent intent = new Intent(EVENT).setPackage(TestApp.app().getPackageName())
                .putExtra("watchlist_id", "7").putExtra("body", BODY).putExtra("href", href);
        // Resolving through the package manager checks the manifest's filter, not just the service
        // class.
        ResolveInfo target = TestApp.app().getPackageManager().resolveService(intent, 0);
        assertEquals(MessagingService.class.getName(), target.serviceInfo.name);
        // startCommand runs one delivery on the freshly created service.
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
    }

    static String itemHref() throws Exception {
        return TestApp.pointAtBackend() + "scoopcor/api/v1/items/101";
    }

    static NotificationManager notifications() {
        return (NotificationManager) TestApp.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The started services of the given class, taken off the queue of started services. */
    static List<Intent> started(Class<?> cls) {
        List<Intent> out = new ArrayList<>();
        // Every started service is taken off the queue, other classes included, so a second call
        // sees only newer starts.
        for (Intent i; (i = shadowOf(TestApp.app()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                out.add(i);
            }
        }
        return out;
    }

    static void waitForTitle(DetailActivity detail) throws Exception {
        TestApp.waitUntil(() -> "Laut Bercerita".equals(
                ((TextView) detail.findViewById(R.id.text_view_title)).getText().toString()));
    }

    @Test
    public void inTheBackgroundAPushShowsANotificationThatOpensTheItem() throws Exception {
        TestApp.signIn();
        // Reporting the app's only process as cached makes the app look backgrounded.
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(TestApp.app().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) TestApp.app().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        push(itemHref());

        // Looked up by id 7, the watchlist_id the push carries.
        Notification shown = shadowOf(notifications()).getNotification(7);
        assertEquals("Waitlist", shown.getChannelId());
        assertEquals(BODY, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A background push posts only the notification; no scheduler job is started.
        assertTrue(started(FirebaseSchedulerService.class).isEmpty());
        // The notification's content intent, opened as an activity, must load the item's title.
        waitForTitle(TestApp.open(shadowOf(shown.contentIntent).getSavedIntent()));
    }

    @Test
    public void inFrontAPushShowsADialogWhoseViewOpensTheItem() throws Exception {
        TestApp.signIn();
        push(itemHref());
        // With no cached process set, the push queues exactly one scheduler job and posts no
        // notification.
        List<Intent> jobs = started(FirebaseSchedulerService.class);
        assertEquals(1, jobs.size());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        // The scheduler service is run by hand with the queued intent, since nothing else starts
        // it here.
        Robolectric.buildService(FirebaseSchedulerService.class, jobs.get(0)).create().startCommand(0, 1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(BODY, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitForTitle(TestApp.next(DetailActivity.class));
    }

    @Test
    public void afterSigningOutAPushDoesNothing() throws Exception {
        TestApp.signIn();
        // Signing out through the user store directly leaves the app running with no session.
        UserStore.getInstance().logout();
        push(itemHref());
        assertTrue(started(FirebaseSchedulerService.class).isEmpty());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void aNewTokenReachesTheBackendWhenSignedIn() throws Exception {
        TestApp.signIn();
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fresh-token-1");
        List<String> takers = new ArrayList<>();
        // Lists the package's services that take the messaging event; InstanceService must be
        // among them, and it is then run with the new-token intent.
        for (ResolveInfo info : TestApp.app().getPackageManager().queryIntentServices(
                new Intent(EVENT).setPackage(TestApp.app().getPackageName()), 0)) {
            takers.add(info.serviceInfo.name);
        }
        assertTrue(takers.contains(InstanceService.class.getName()));
        Robolectric.buildService(InstanceService.class, intent).create().startCommand(0, 1);
        // The new token must show up in the backend's notification record for user 1.
        TestApp.waitUntil(() -> TestApp.backendGet("scoopcor/api/v1/users/1/notification").contains("fresh-token-1"));
    }
}
