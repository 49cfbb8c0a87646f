/*
 * Gson model of one facet: the field it groups by and its values, which are null if the key is
 * absent.
 */
package com.torberio.scoop.model.util.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Facet {
    @SerializedName("field_name")
    public String fieldName;

    @SerializedName("values")
    public List<Value> values;
}
