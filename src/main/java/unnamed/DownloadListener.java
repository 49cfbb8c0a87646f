/*
 * Three callbacks that DownloadManager posts to the main thread for one download tag.
 */
package unnamed;

/**
 * Hears a download task: progress in percent, a stop on failure, and completion once the book is
 * unpacked and recorded. Called on the main thread.
 */
public interface DownloadListener {

    void onProgress(int progress, DownloadStates.DownloadState state);

    void onStopped();

    void onCompleted();
}
