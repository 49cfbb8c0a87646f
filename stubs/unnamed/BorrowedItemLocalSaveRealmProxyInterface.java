package unnamed;

import java.util.Date;

/**
 * Stands in for the Realm object database's generated accessor interface of the BorrowedItemLocalSave record
 * (the proxy interface of its fields).
 */
public interface BorrowedItemLocalSaveRealmProxyInterface {
    void storeCoverImageHref(String coverImageHref);
    void storeExpires(Date expires);
    void storeFileSize(String fileSize);
    void storeNewTitle(String newTitle);
    void storeNewSubtitle(String newSubtitle);
    void storeDetailsId(int detailsId);
    void storeDetailsHref(String detailsHref);
    void storeCatalogItemHref(String catalogItemHref);
    void storeTitle(String title);
    void storeHref(String href);
    String readCoverImageHref();
    Date readExpires();
    String readFileSize();
    String readNewTitle();
    String readNewSubtitle();
    int readDetailsId();
    String readDetailsHref();
    String readCatalogItemHref();
    String readTitle();
    String readHref();
}
