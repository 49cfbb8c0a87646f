/*
 * Stores one item's download record: item id, download status, brand id and file downloader id,
 * all plain ints. The static key strings are the column names the migration uses for this table,
 * with itemId as the primary key. Changing a key constant renames the column the migration
 * creates.
 */
package unnamed;

import java.io.Serializable;

public class DownloadItem extends ManagedObject implements DownloadItemModel, Serializable {

    public static String itemIdKey = "itemId";
    public static String downloadStatusKey = "downloadStatus";
    public static String brandIdKey = "brandId";
    public static String fileDownloaderIdKey = "fileDownloaderId";

    /**
     * Field names match the key constants, e.g. itemIdKey is "itemId".
     */
    public int itemId;
    public int downloadStatus;
    public int brandId;
    public int fileDownloaderId;

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public int getBrandId() {
        return brandId;
    }

    @Override
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    @Override
    public int getFileDownloaderId() {
        return fileDownloaderId;
    }

    @Override
    public void setFileDownloaderId(int fileDownloaderId) {
        this.fileDownloaderId = fileDownloaderId;
    }
}
