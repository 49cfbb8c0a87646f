/*
 * Stores a borrowed item's href and detailsHref strings; the migration makes href the primary key
 * of the BorrowedItem table, so each href names one row.
 */
package unnamed;

public class BorrowedItem extends ManagedObject implements BorrowedItemModel {

    public String href;
    public String detailsHref;

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public String getDetailsHref() {
        return detailsHref;
    }

    @Override
    public void setDetailsHref(String detailsHref) {
        this.detailsHref = detailsHref;
    }
}
