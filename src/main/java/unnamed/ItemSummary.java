package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A short view of an item with its id, name, cover path and review flag.
 */
public class ItemSummary extends ManagedObject implements ItemSummaryModel, Serializable {

    @SerializedName("id")
    public int itemId;
    @SerializedName("title")
    public String itemName;
    @SerializedName("href")
    public String coverPath;
    @SerializedName("isInternalCatalog")
    public boolean reviewStatus;

    /**
     * Shows the item name. The result is null when no name has been set.
     */
    @Override
    public String toString() {
        return getItemName();
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(int itemId) {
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
    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    @Override
    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public boolean isReviewStatus() {
        return reviewStatus;
    }

    // The catalog record's own names, as the store's callers use them.

    public int getId() {
        return itemId;
    }

    public void setId(int id) {
        this.itemId = id;
    }

    public void setTitle(String title) {
        this.itemName = title;
    }

    public String getHref() {
        return coverPath;
    }

    public void setHref(String href) {
        this.coverPath = href;
    }

    public void setInternal(boolean internal) {
        this.reviewStatus = internal;
    }
}
