/*
 * Gson model that inherits href and title from ImplicitHref and adds subtitles, a cover link,
 * stock counts and a rating.
 */
package com.torberio.scoop.model.organization;

import com.google.gson.annotations.SerializedName;
import com.torberio.scoop.model.Rating;
import com.torberio.scoop.model.util.ImplicitHref;

/**
 * One entry of a catalog listing or search result.
 */
public class CatalogItem extends ImplicitHref {
    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("new_title")
    public String newTitle;

    @SerializedName("new_subtitle")
    public String newSubtitle;

    /**
     * Pre-filled, so a response without a cover still gives an object whose href is null.
     */
    @SerializedName("cover_image")
    public ImplicitHref coverImage = new ImplicitHref();

    @SerializedName("currently_available")
    public int currentlyAvailable;

    /**
     * Both counts are ints, so a missing key reads as 0.
     */
    @SerializedName("total_in_collection")
    public int totalInCollection;

    @SerializedName("rating")
    public Rating rating;
}
