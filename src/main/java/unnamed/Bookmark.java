/*
 * Stores one bookmark as an item id and a page number, the two int fields of the Bookmark table
 * that the migration creates; the class is also Serializable.
 */
package unnamed;

import java.io.Serializable;

public class Bookmark extends ManagedObject implements BookmarkModel, Serializable {

    public int itemId;
    public int pageNumber;


    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
