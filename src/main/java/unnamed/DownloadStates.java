/*
 * Enumerates an item's availability to the user and the stages of a download.
 */
package unnamed;

public class DownloadStates {


public enum ItemAvailability{
    BORROW,
    DOWNLOAD,
    DOWNLOADED,
    DOWNLOADING,
    NOT_AVAILABLE
}

public  enum DownloadState {
    START,
    DOWNLOADING,
    DOWNLOADED,
    PAUSE,
    RESUME,
    COMPLETED,
    ERROR

}
}
