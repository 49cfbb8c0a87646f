package unnamed;

/**
 * Stands in for the Realm object database's generated accessor interface of the Item record
 * (the proxy interface of its fields).
 */
public interface ItemModel {
    long getItemId();
    void setBrandId(int brandId);
    void setItemId(long itemId);
    void setItemName(String itemName);
    void setReviewStatus(boolean reviewStatus);
    String getItemName();
    void setItemType(int itemType);
    void setFileVersion(String fileVersion);
    int getBrandId();
    void setDownloadStatus(int downloadStatus);
    void setCoverPath(String coverPath);
    String getFileVersion();
    void setCatalogId(int catalogId);
    void setItemPath(String itemPath);
    int getItemType();
    void setOrganizationId(int organizationId);
    void setHrefReturn(String hrefReturn);
    String getCoverPath();
    void setEditionCode(String editionCode);
    String getItemPath();
    int getDownloadStatus();
    String getHrefReturn();
    String getEditionCode();
    int getCatalogId();
    int getOrganizationId();
    boolean isReviewStatus();
}
