package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A locally saved copy of a borrowed item. Besides the item's details, it holds page count,
 * reading progress, version and whether it is local.
 */
@RealmClass(name = "Item")
public class BorrowedItemLocalSave2 extends ManagedObject implements BorrowedItemLocalSaveModel, Serializable {

    /**
     * Stored as a raw long; the class applies no unit or range to it.
     */
    @SerializedName("itemId")
    public long expires;
    @SerializedName("itemName")
    public String coverImageHref;
    @SerializedName("brandId")
    public int detailsId;
    @SerializedName("fileVersion")
    public String detailsHref;
    @SerializedName("itemType")
    public int pageCount;
    @SerializedName("coverPath")
    public String newTitle;
    @SerializedName("itemPath")
    public String newSubtitle;
    @SerializedName("downloadStatus")
    public int readingProgress;
    @SerializedName("hrefReturn")
    public String title;
    @SerializedName("editionCode")
    public String href;
    /**
     * File size as an int count, set through setFileSize(int size).
     */
    @SerializedName("catalogId")
    public int fileSize;
    @SerializedName("organizationId")
    public int version;

    /**
     * Set through setLocal and read through isLocal(); the field defaults to false.
     */
    @SerializedName("reviewStatus")
    public boolean isLocal;

    @Override
    public long getExpires() {
        return expires;
    }

    @Override
    public void setDetailsId(int detailsId) {
        this.detailsId = detailsId;
    }

    @Override
    public void setExpires(long expires) {
        this.expires = expires;
    }

    @Override
    public void setCoverImageHref(String coverImageHref) {
        this.coverImageHref = coverImageHref;
    }

    @Override
    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    public String getCoverImageHref() {
        return coverImageHref;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void setDetailsHref(String detailsHref) {
        this.detailsHref = detailsHref;
    }

    @Override
    public int getDetailsId() {
        return detailsId;
    }

    @Override
    public void setReadingProgress(int readingProgress) {
        this.readingProgress = readingProgress;
    }

    @Override
    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    @Override
    public String getDetailsHref() {
        return detailsHref;
    }

    @Override
    public void setFileSize(int size) {
        this.fileSize = size;
    }

    @Override
    public void setNewSubtitle(String newSubtitle) {
        this.newSubtitle = newSubtitle;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getNewTitle() {
        return newTitle;
    }

    @Override
    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public String getNewSubtitle() {
        return newSubtitle;
    }

    @Override
    public int getReadingProgress() {
        return readingProgress;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public int getFileSize() {
        return fileSize;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isLocal() {
        return isLocal;
    }

    // The names of the Item table (the legacy-data migration's setters) and of UserItem (the
    // library and collection screens' getters), in the field order above.

    public void setItemId(long itemId) {
        this.expires = itemId;
    }

    public void setItemName(String itemName) {
        this.coverImageHref = itemName;
    }

    public void setBrandId(int brandId) {
        this.detailsId = brandId;
    }

    public void setFileVersion(String fileVersion) {
        this.detailsHref = fileVersion;
    }

    public void setItemType(int itemType) {
        this.pageCount = itemType;
    }

    public void setCoverPath(String coverPath) {
        this.newTitle = coverPath;
    }

    public void setItemPath(String itemPath) {
        this.newSubtitle = itemPath;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.readingProgress = downloadStatus;
    }

    public void setHrefReturn(String hrefReturn) {
        this.title = hrefReturn;
    }

    public void setEditionCode(String editionCode) {
        this.href = editionCode;
    }

    public long getId() {
        return expires;
    }

    public String getName() {
        return coverImageHref;
    }

    public int getBrandId() {
        return detailsId;
    }

    public String getFileKey() {
        return detailsHref;
    }

    public int getFileType() {
        return pageCount;
    }

    public String getCoverPath() {
        return newTitle;
    }

    public String getFilePath() {
        return newSubtitle;
    }

    public int getDownloadStatus() {
        return readingProgress;
    }

    public String getHrefReturn() {
        return title;
    }

    public String getEditionCode() {
        return href;
    }

    public boolean getReviewStatus() {
        return isLocal;
    }
}
