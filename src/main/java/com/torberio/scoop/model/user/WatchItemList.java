/*
 * Gson model of the watch list; objects starts empty, so a missing key gives an empty list.
 */
package com.torberio.scoop.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WatchItemList {
    @SerializedName("objects")
    public List<WatchlistItemSummary> objects = new ArrayList<WatchlistItemSummary>();
}
