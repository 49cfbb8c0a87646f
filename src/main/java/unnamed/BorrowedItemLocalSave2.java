package unnamed;

import java.io.Serializable;

/**
 * A locally saved copy of a borrowed item. Besides the item's details, it holds page count,
 * reading progress, version and whether it is local.
 */
public class BorrowedItemLocalSave2 extends ManagedObject implements BorrowedItemLocalSaveModel, Serializable {

    /**
     * Stored as a raw long; the class applies no unit or range to it.
     */
    public long expires;
    public String coverImageHref;
    public int detailsId;
    public String detailsHref;
    public int pageCount;
    public String newTitle;
    public String newSubtitle;
    public int readingProgress;
    public String title;
    public String href;
    /**
     * File size as an int count, set through setFileSize(int size).
     */
    public int fileSize;
    public int version;

    /**
     * Set through setLocal and read through isLocal(); the field defaults to false.
     */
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
}
