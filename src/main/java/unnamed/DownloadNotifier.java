/*
 * Posts download notifications on a low-importance channel, using the item id as the notification
 * id so each new state replaces the previous one for that item. It remembers which ids ended in
 * completion or failure, so removeDownloadedItem cancels only those and leaves running progress
 * notifications alone. The public methods are synchronized because download threads and the main
 * thread both call them.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.application.AppDelegate;

import java.util.HashSet;
import java.util.Set;

/**
 * The local notifications of book downloads, one per item id: progress while downloading, then
 * done or failed. Opening a downloaded book removes the finished ones.
 */
public class DownloadNotifier {

    private static final String CHANNEL_ID = "download";
    private static DownloadNotifier instance;
    /**
     * Ids whose latest notification is completed or failed; showProgress removes an id again when
     * a new download for it reports.
     */
    private final Set<Integer> finished = new HashSet<>();

    public static synchronized DownloadNotifier getInstance() {
        if (instance == null) {
            instance = new DownloadNotifier();
        }
        return instance;
    }

    private NotificationManager manager() {
        Context context = AppDelegate.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on API 26 and later; the channel is created on first use and found
        // again on later calls.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.eperpus_btn_download), NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    private NotificationCompat.Builder builder(String title) {
        return new NotificationCompat.Builder(AppDelegate.getAppContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download)
                .setContentTitle(title);
    }

    public synchronized void showProgress(int itemId, String title, int percent) {
        finished.remove(itemId);
        // A determinate bar out of 100 showing the manager's percent; ongoing keeps it from being
        // swiped away while the download runs.
        manager().notify(itemId, builder(title)
                .setContentText(AppDelegate.getAppContext().getString(R.string.eperpus_btn_downloading))
                .setProgress(100, percent, false)
                .setOngoing(true)
                .build());
    }

    public synchronized void showCompleted(int itemId, String title) {
        finished.add(itemId);
        // Auto-cancel dismisses the notification when tapped; otherwise it stays until
        // removeDownloadedItem cancels it.
        manager().notify(itemId, builder(title)
                .setContentText(AppDelegate.getAppContext().getString(R.string.eperpus_btn_read))
                .setAutoCancel(true)
                .build());
    }

    public synchronized void showFailed(int itemId, String title) {
        finished.add(itemId);
        manager().notify(itemId, builder(title)
                .setContentText(AppDelegate.getAppContext().getString(R.string.eperpus_message_download_failed))
                .setAutoCancel(true)
                .build());
    }

    public synchronized void removeDownloadedItem() {
        for (int itemId : finished) {
            manager().cancel(itemId);
        }
        finished.clear();
    }
}
