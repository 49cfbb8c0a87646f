/*
 * Gson model of an item's full detail. The nested lists and objects are pre-filled, so a response
 * that omits them gives an empty value instead of null. Previews, rating and watchlist have no
 * default.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;
import com.torberio.scoop.model.util.ImplicitHref;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog item detail. The whole object is also the body of a borrow request.
 */
public class DetailItem {
    @SerializedName("id")
    public int id;

    @SerializedName("href")
    public String href;

    /**
     * The JSON key is name, but it is mapped onto the title field.
     */
    @SerializedName("name")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("authors")
    public List<Author> authors = new ArrayList<Author>();

    @SerializedName("vendor")
    public Vendor vendor = new Vendor();

    @SerializedName("categories")
    public List<ImplicitHref> categories = new ArrayList<ImplicitHref>();

    /**
     * Unlike categories, previews has no default and stays null when the response omits it.
     */
    @SerializedName("previews")
    public List<ImplicitHref> previews;

    @SerializedName("high_res_image")
    public ImplicitHref highResImage = new ImplicitHref();

    @SerializedName("file_size")
    public String fileSize = "";

    @SerializedName("page_count")
    public int pageCount;

    @SerializedName("rating")
    public Rating rating;

    @SerializedName("own_by_organization")
    public boolean ownByOrganization;

    /**
     * This is a count, not a flag: it is an int that stays 0 when the key is missing.
     */
    @SerializedName("currently_available")
    public int currentlyAvailable;

    /**
     * Null while the item is not on the user's watch list.
     */
    @SerializedName("watchlist")
    public Watchlist watchlist;

    /**
     * Names the watch list entry for this item by its id and its link.
     */
    public static class Watchlist {
        @SerializedName("id")
        public int id;

        @SerializedName("href")
        public String href;
    }
}
