package unnamed;

/**
 * Stands in for the Realm object database's generated accessor interface of the ItemSummary record
 * (the proxy interface of its fields).
 */
public interface ItemSummaryModel {
    int getId();
    void setId(int id);
    void setTitle(String title);
    void setInternal(boolean internal);
    String getTitle();
    void setHref(String href);
    String getHref();
    boolean isInternal();
}
