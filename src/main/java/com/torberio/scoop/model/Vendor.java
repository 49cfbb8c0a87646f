/*
 * Gson model of an item's vendor, read from the title key.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

public class Vendor {
    @SerializedName("title")
    public String title;
}
