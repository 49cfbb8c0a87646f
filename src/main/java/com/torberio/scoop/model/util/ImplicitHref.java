/*
 * Base Gson model that catalog, watch list and download entries reuse for their link fields.
 */
package com.torberio.scoop.model.util;

import com.google.gson.annotations.SerializedName;

/**
 * A linked resource: its href and, where the server sends one, its title.
 */
public class ImplicitHref {
    @SerializedName("href")
    public String href;

    @SerializedName("title")
    public String title;
}
