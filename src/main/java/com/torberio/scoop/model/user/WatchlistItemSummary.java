/*
 * Gson model of a watch list entry that inherits href and title from ImplicitHref.
 */
package com.torberio.scoop.model.user;

import com.google.gson.annotations.SerializedName;
import com.torberio.scoop.model.util.ImplicitHref;

/**
 * A watch list entry: href is the catalog item, delete the link that removes the entry.
 */
public class WatchlistItemSummary extends ImplicitHref {
    @SerializedName("id")
    public int id;

    @SerializedName("delete")
    public String delete;

    @SerializedName("subtitle")
    public String subtitle;

    /**
     * Pre-filled, so a missing cover still yields an object.
     */
    @SerializedName("cover_image")
    public ImplicitHref coverImage = new ImplicitHref();

    /**
     * This count and totalInCollection are ints, so each reads 0 when its key is absent.
     */
    @SerializedName("currently_available")
    public int currentlyAvailable;

    @SerializedName("total_in_collection")
    public int totalInCollection;
}
