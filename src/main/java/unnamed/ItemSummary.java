package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A stored catalog the user subscribes to: its id, title, href and whether it is an internal
 * catalog.
 */
public class ItemSummary extends ManagedObject implements ItemSummaryModel, Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("href")
    public String href;
    @SerializedName("isInternalCatalog")
    public boolean isInternalCatalog;

    /**
     * Shows the title. The result is null when no title has been set.
     */
    @Override
    public String toString() {
        return getTitle();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setInternal(boolean internal) {
        this.isInternalCatalog = internal;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public boolean isInternal() {
        return isInternalCatalog;
    }
}
