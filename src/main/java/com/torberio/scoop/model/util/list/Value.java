/*
 * Holds one value string and its count from JSON; count has no accessor, so only the value is
 * readable here.
 */
package com.torberio.scoop.model.util.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("count")
    @Expose
    private Integer count;

    public String getValue() {
        return value;
    }

}
