/*
 * Gson model that adds these two fields to what BorrowedItemSummary parses.
 */
package com.torberio.scoop.model.user;

import com.google.gson.annotations.SerializedName;
import com.torberio.scoop.model.util.ImplicitHref;

/**
 * A borrowed item with its id and the link to its download.
 */
public class BorrowedItemExtended extends BorrowedItemSummary {
    @SerializedName("id")
    public long id;

    /**
     * Pre-filled, so a missing download key still gives an object.
     */
    @SerializedName("download")
    public ImplicitHref download = new ImplicitHref();
}
