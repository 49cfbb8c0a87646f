/*
 * Gson model of one page of borrowed items, with the total count under metadata.resultset.
 */
package com.torberio.scoop.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BorrowedItemList {
    /**
     * Gson parses each entry as the declared summary type, so the fields of BorrowedItemExtended
     * are not read here.
     */
    @SerializedName("objects")
    public List<BorrowedItemSummary> objects = new ArrayList<BorrowedItemSummary>();

    @SerializedName("metadata")
    public Metadata metadata = new Metadata();

    public static class Metadata {
        @SerializedName("resultset")
        public ResultSet resultset = new ResultSet();
    }

    public static class ResultSet {
        @SerializedName("count")
        public int count;
    }
}
