/*
 * Writes and deletes page bookmarks for an item in CacheStore. When the reader shows double pages,
 * a spread number is mapped to its two pages. setPageCount must be called first, or the last
 * spread is not recognised.
 */
package unnamed;

public class PageSaver {
    private int pageCount;

    public void savePages(boolean doublePage, long itemID, int pageNumber) {
        log("page Number to save :" + pageNumber);
        log("Total page to save :" + pageCount);
        if (doublePage) {
            // Spread 3 covers pages 5 and 6; spread 0 gives left -1 and right 0.
            int leftPage = getLeftPage(pageNumber);
            int rightPage = leftPage + 1;
            log("save Page : " + leftPage);
            // The first spread has only a right page, so only page 0 is replaced.
            if (pageNumber == 0) {
                log("page number == 0 : " + pageNumber);
                removeRecord(itemID, pageNumber);
                saveRecord(itemID, rightPage);
            } else if (pageNumber == pageCount - 1) {
                removeRecord(itemID, leftPage);
                saveRecord(itemID, leftPage);
            } else {
                removeRecord(itemID, leftPage);
                removeRecord(itemID, rightPage);
                saveRecord(itemID, leftPage);
                saveRecord(itemID, rightPage);
                log("save left page : " + leftPage);
                log("save right page : " + rightPage);
            }
        } else {
            saveRecord(itemID, pageNumber);
        }
    }

    /**
     * In double-page mode both pages of the spread are removed, with no special case for the first
     * or last spread.
     */
    public void removePages(boolean doublePage, long itemID, int pageNumber){
        if (doublePage){
            int leftPage = getLeftPage(pageNumber);
            removeRecord(itemID, leftPage);
            removeRecord(itemID, leftPage + 1);
        }else{
            removeRecord(itemID, pageNumber);
        }
    }

    private void saveRecord(long itemID, int page) {
        Bookmark bookmark = new Bookmark();
        // Item ids above the int range lose their high bits here and in removeRecord.
        bookmark.setItemId((int) itemID);
        bookmark.setPageNumber(page);
        CacheStore.getInstance().savePage(bookmark);
    }

    private void removeRecord(long itemID, int pageNumber){
        CacheStore.getInstance().deletePage((int) itemID, pageNumber);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    // Logging is disabled.
    private void log(String message){
    }

    public int getLeftPage(int number) {
        return (number * 2) - 1;
    }
}
