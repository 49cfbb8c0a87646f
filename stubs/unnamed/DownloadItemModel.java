package unnamed;

/**
 * Stands in for the Realm object database's generated accessor interface of the DownloadItem record
 * (the proxy interface of its fields).
 */
public interface DownloadItemModel {
    int getItemId();
    void setItemId(int itemId);
    int getDownloadStatus();
    void setDownloadStatus(int downloadStatus);
    int getBrandId();
    void setBrandId(int brandId);
    int getFileDownloaderId();
    void setFileDownloaderId(int fileDownloaderId);
}
