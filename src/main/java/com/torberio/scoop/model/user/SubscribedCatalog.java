/*
 * Gson model of one catalog entry; isInternalCatalog reads false when the key is absent.
 */
package com.torberio.scoop.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * A catalog the user may browse; the internal one is the organization's own collection.
 */
public class SubscribedCatalog {
    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("href")
    public String href;

    @SerializedName("is_internal_catalog")
    public boolean isInternalCatalog;
}
