/*
 * Gson model whose nested lists and holders are pre-filled. Callers can therefore read objects and
 * metadata.resultset.count without null checks when a response omits those keys.
 */
package com.torberio.scoop.model.organization;

import com.google.gson.annotations.SerializedName;
import com.torberio.scoop.model.util.list.Facet;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a catalog listing, with the facets and the total count of the whole result.
 */
public class CatalogItemList {
    @SerializedName("objects")
    public List<CatalogItem> objects = new ArrayList<CatalogItem>();

    @SerializedName("metadata")
    public Metadata metadata = new Metadata();

    /**
     * Returns the same instance that Gson filled, not a copy.
     */
    public Metadata getMetadata() {
        return metadata;
    }

    public static class Metadata {
        @SerializedName("facets")
        public List<Facet> facets = new ArrayList<Facet>();

        @SerializedName("resultset")
        public ResultSet resultset = new ResultSet();
    }

    public static class ResultSet {
        /**
         * Defaults to 0 when the key is absent.
         */
        @SerializedName("count")
        public int count;
    }
}
