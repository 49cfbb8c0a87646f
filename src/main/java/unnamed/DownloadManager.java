/*
 * Runs book downloads on background threads, at most one task per tag, and reports progress and
 * outcome to per-tag listeners on the main thread. A caller gets a task from getOrCreateTask,
 * registers listeners with addListener, then calls start; the task's thread streams the file to a
 * zip beside the item folder, extracts it through FileUtils.extractZip with metaDownload.key, and
 * deletes the zip. The tasks and listeners maps are shared by caller, download and main threads
 * and are touched only inside synchronized manager methods. On any failure the partial files are
 * removed, a failed notification is shown and listeners get onStopped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.MetaDownload;

import net.lingala.zip4j.core.ZipFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads borrowed books, one task per tag (the item id). A task fetches the file from the
 * download href, unpacks it into the folder the reader reads (<root>.eperpus_btpn_android/<itemId>/
 * magazine.pdf with thumbs/), records the item in the store as COMPLETED and tells the tag's
 * listeners and the notification on the way.
 */
public class DownloadManager {

    /**
     * Created lazily; getInstance is synchronized, so two threads cannot create two managers.
     */
    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * An entry exists from getOrCreateTask until finish, so isTaskRunning is true even before
     * start has been called.
     */
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    /**
     * Kept apart from tasks so listeners can be added before a task exists; finish removes them
     * together with the task.
     */
    private final Map<String, List<DownloadListener>> listeners = new HashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized boolean isTaskRunning(String tag) {
        return tasks.containsKey(tag);
    }

    public synchronized void addListener(String tag, DownloadListener listener) {
        List<DownloadListener> list = listeners.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(tag, list);
        }
        // A listener added twice for one tag is kept once, so it hears each event once.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeListener(String tag, DownloadListener listener) {
        List<DownloadListener> list = listeners.get(tag);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * A second call for a tag that is still present returns the existing task and ignores the new
     * arguments.
     */
    public synchronized DownloadTask getOrCreateTask(String url, String tag, DetailItem detailItem, MetaDownload metaDownload, String returnHref) {
        DownloadTask task = tasks.get(tag);
        if (task == null) {
            task = new DownloadTask(url, tag, detailItem, metaDownload, returnHref);
            tasks.put(tag, task);
        }
        return task;
    }

    private synchronized List<DownloadListener> listenersOf(String tag) {
        List<DownloadListener> list = listeners.get(tag);
        // Returns a copy, so delivery can loop over it while listeners are added or removed.
        return list == null ? new ArrayList<DownloadListener>() : new ArrayList<>(list);
    }

    /** Ends the task: its listeners hear the end once and are dropped. */
    private synchronized List<DownloadListener> finish(String tag) {
        tasks.remove(tag);
        List<DownloadListener> list = listeners.remove(tag);
        return list == null ? new ArrayList<DownloadListener>() : list;
    }

    public class DownloadTask {
        private final String url;
        private final String tag;
        private final DetailItem detailItem;
        private final MetaDownload metaDownload;
        private final String returnHref;
        /**
         * Read and written only inside start, which holds the task's own monitor.
         */
        private boolean started;

        DownloadTask(String url, String tag, DetailItem detailItem, MetaDownload metaDownload, String returnHref) {
            this.url = url;
            this.tag = tag;
            this.detailItem = detailItem;
            this.metaDownload = metaDownload;
            this.returnHref = returnHref;
        }

        /** A task runs once; starting it again while it runs does nothing. */
        public synchronized void start() {
            if (started) {
                return;
            }
            started = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            }, "download-" + tag).start();
        }

        private void download() {
            // For example, item id 42 gives the folder <root>.eperpus_btpn_android/42 and the
            // archive 42.zip beside it.
            String folder = AppStorage.appStorageRoot + ".eperpus_btpn_android/" + detailItem.id;
            File zip = new File(folder + ".zip");
            try {
                fetch(zip);
                boolean extracted = FileUtils.extractZip(new ZipFile(zip), folder, metaDownload.key, false, AppDelegate.getAppContext());
                // The zip is deleted whether or not extraction worked; the check that follows
                // treats a failed extraction or a missing magazine.pdf as a failure.
                FileUtils.deleteFile(zip);
                if (!extracted || !new File(folder, "magazine.pdf").exists()) {
                    throw new IOException("nothing extracted from " + url);
                }
                FileUtils.createNoMediaFile();
            } catch (Exception e) {
                AppLogger.log(AppLogger.LogLevel.error, "", "download " + url, e);
                FileUtils.deleteFile(zip);
                FileUtils.deleteRecursively(new File(folder));
                DownloadNotifier.getInstance().showFailed(detailItem.id, detailItem.title);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // finish runs on the main thread, so isTaskRunning stays true until this
                        // posted runnable has run.
                        for (DownloadListener listener : finish(tag)) {
                            listener.onStopped();
                        }
                    }
                });
                return;
            }
            final String path = folder + "/magazine.pdf";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The record is written before the completed notification and before listeners
                    // hear onCompleted.
                    record(path);
                    DownloadNotifier.getInstance().showCompleted(detailItem.id, detailItem.title);
                    for (DownloadListener listener : finish(tag)) {
                        listener.onCompleted();
                    }
                }
            });
        }

        private void fetch(File zip) throws IOException {
            // Creates the storage folder so FileOutputStream can open the zip inside it.
            zip.getParentFile().mkdirs();
            Request request = new Request.Builder().url(url)
                    .header("authorization", UserStore.getInstance().getAccessToken())
                    .header("accept", "application/zip")
                    .build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                // contentLength is -1 when the server sends no length; the percent then stays 0
                // for the whole download.
                long total = body.contentLength();
                long read = 0;
                int percent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zip)) {
                    for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                        read += n;
                        // For example, 3,000 of 12,000 bytes gives 25. Progress is reported only
                        // when the whole percent changes, so a known length yields at most 101
                        // reports.
                        int now = total > 0 ? (int) (read * 100 / total) : 0;
                        if (now != percent) {
                            percent = now;
                            progress(percent);
                        }
                    }
                }
            }
        }

        private void progress(final int percent) {
            // The notification is updated from the download thread, while listeners get the same
            // value through the main handler.
            DownloadNotifier.getInstance().showProgress(detailItem.id, detailItem.title, percent);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener list is copied when the runnable runs, so a listener added
                    // after the post still hears this value.
                    for (DownloadListener listener : listenersOf(tag)) {
                        listener.onProgress(percent, DownloadStates.DownloadState.DOWNLOADING);
                    }
                }
            });
        }

        /** The item record the collection, detail and reader screens read back. */
        private void record(String path) {
            Item item = new Item();
            item.setItemId(detailItem.id);
            item.setItemName(detailItem.title);
            item.setFileVersion(metaDownload.key);
            item.setItemType(metaDownload.getFileTypeCode());
            item.setCoverPath("");
            item.setItemPath(path);
            // The state is stored as its enum ordinal, so the stored number depends on the order
            // of DownloadState's constants.
            item.setDownloadStatus(DownloadStates.DownloadState.COMPLETED.ordinal());
            item.setHrefReturn(returnHref);
            item.setEditionCode(String.valueOf(detailItem.id));
            // Any earlier record for this id is deleted before the new one is saved.
            CacheStore.getInstance().deleteBorrowed(detailItem.id);
            CacheStore.getInstance().saveBorrowedItem(item);
        }
    }
}
