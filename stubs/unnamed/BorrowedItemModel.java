package unnamed;

/**
 * Stands in for the Realm object database's generated accessor interface of the BorrowedItem record
 * (the proxy interface of its fields).
 */
public interface BorrowedItemModel {
    String getHref();
    void setHref(String href);
    String getDetailsHref();
    void setDetailsHref(String detailsHref);
}
