package unnamed;

/**
 * Stands in for the Realm object database's generated accessor interface of the ItemSummary record
 * (the proxy interface of its fields).
 */
public interface ItemSummaryModel {
    int getItemId();
    void setItemId(int itemId);
    void setItemName(String itemName);
    void setReviewStatus(boolean reviewStatus);
    String getItemName();
    void setCoverPath(String coverPath);
    String getCoverPath();
    boolean isReviewStatus();
}
