package unnamed;

/**
 * Stands in for the Realm object database's generated accessor interface of the BorrowedItemLocalSave2 record
 * (the proxy interface of its fields).
 */
public interface BorrowedItemLocalSaveModel {
    long getExpires();
    void setDetailsId(int detailsId);
    void setExpires(long expires);
    void setCoverImageHref(String coverImageHref);
    void setLocal(boolean local);
    String getCoverImageHref();
    void setPageCount(int pageCount);
    void setDetailsHref(String detailsHref);
    int getDetailsId();
    void setReadingProgress(int readingProgress);
    void setNewTitle(String newTitle);
    String getDetailsHref();
    void setFileSize(int size);
    void setNewSubtitle(String newSubtitle);
    int getPageCount();
    void setVersion(int version);
    void setTitle(String title);
    String getNewTitle();
    void setHref(String href);
    String getNewSubtitle();
    int getReadingProgress();
    String getTitle();
    String getHref();
    int getFileSize();
    int getVersion();
    boolean isLocal();
}
