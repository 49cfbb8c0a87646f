/*
 * Gson model of the catalog list; objects has no default and stays null if the key is absent.
 */
package com.torberio.scoop.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribedCatalogList {
    @SerializedName("objects")
    public List<SubscribedCatalog> objects;
}
