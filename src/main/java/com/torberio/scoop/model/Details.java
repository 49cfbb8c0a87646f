/*
 * Gson model of a bare resource reference: a numeric id and its href.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

public class Details {
    @SerializedName("id")
    public int id;

    @SerializedName("href")
    public String href;
}
