/*
 * Author name, which Gson reads from the title key of each entry in an item's authors list.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

public class Author {
    @SerializedName("title")
    public String title;
}
