package unnamed;

/**
 * Stands in for the Realm object database's generated accessor interface of the Bookmark record
 * (the proxy interface of its fields).
 */
public interface BookmarkModel {
    int getItemId();
    void setItemId(int itemId);
    int getPageNumber();
    void setPageNumber(int pageNumber);
}
