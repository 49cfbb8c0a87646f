/*
 * Record of one downloaded item, mapped to JSON by the SerializedName keys. The ItemModel
 * accessors read and write the public fields directly. The getters at the end return the same
 * fields under other names: getId is itemId, getFileKey is fileVersion, getFileType is itemType
 * and getFilePath is itemPath. The fields are public, so writes need not pass through the setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The stored record of a downloaded item (the Item table): its name, file version and type, cover
 * and file paths, download status and the href it is returned by.
 */
@RealmClass(name = "Item")
public class Item extends ManagedObject implements ItemModel, Serializable {

    /**
     * A primitive long, so it is 0 until set or parsed; getId() returns it as well.
     */
    @SerializedName("itemId")
    public long itemId;
    @SerializedName("itemName")
    public String itemName;
    @SerializedName("brandId")
    public int brandId;
    /**
     * Null until set; getFileKey() returns this same value.
     */
    @SerializedName("fileVersion")
    public String fileVersion;
    @SerializedName("itemType")
    public int itemType;
    @SerializedName("coverPath")
    public String coverPath;
    /**
     * Null until set; getFilePath() returns this same value.
     */
    @SerializedName("itemPath")
    public String itemPath;
    /**
     * A primitive int, so a JSON record without this key leaves it at 0; this class gives the
     * values no meaning.
     */
    @SerializedName("downloadStatus")
    public int downloadStatus;
    @SerializedName("hrefReturn")
    public String hrefReturn;
    @SerializedName("editionCode")
    public String editionCode;
    @SerializedName("catalogId")
    public int catalogId;
    @SerializedName("organizationId")
    public int organizationId;

    /**
     * Set through setReviewStatus and read through isReviewStatus(); the field defaults to false.
     */
    @SerializedName("reviewStatus")
    public boolean reviewStatus;

    /**
     * Each ItemModel accessor reads or writes exactly one field, with no checks or conversion.
     */
    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public void setReviewStatus(boolean reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    @Override
    public String getItemName() {
        return itemName;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    @Override
    public int getBrandId() {
        return brandId;
    }

    @Override
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    @Override
    public String getFileVersion() {
        return fileVersion;
    }

    @Override
    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    @Override
    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public void setHrefReturn(String hrefReturn) {
        this.hrefReturn = hrefReturn;
    }

    @Override
    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public void setEditionCode(String editionCode) {
        this.editionCode = editionCode;
    }

    @Override
    public String getItemPath() {
        return itemPath;
    }

    @Override
    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public String getHrefReturn() {
        return hrefReturn;
    }

    @Override
    public String getEditionCode() {
        return editionCode;
    }

    @Override
    public int getCatalogId() {
        return catalogId;
    }

    @Override
    public int getOrganizationId() {
        return organizationId;
    }

    @Override
    public boolean isReviewStatus() {
        return reviewStatus;
    }

    // The names of UserItem, which the library and collection screens read.

    public long getId() {
        // Same value as getItemId(), so the two always agree.
        return itemId;
    }

    public String getName() {
        return itemName;
    }

    /**
     * Returns fileVersion; there is no separate key field.
     */
    public String getFileKey() {
        return fileVersion;
    }

    /**
     * Returns itemType under its other name.
     */
    public int getFileType() {
        return itemType;
    }

    public String getFilePath() {
        return itemPath;
    }

    /**
     * Returns the same field as isReviewStatus(), for callers that use the get prefix.
     */
    public boolean getReviewStatus() {
        return reviewStatus;
    }
}
