/*
 * Gson model of search suggestions: a list of strings, which is null when the key is absent.
 */
package com.torberio.scoop.model.organization;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionItem {
    @SerializedName("suggestions")
    public List<String> suggestion;
}
