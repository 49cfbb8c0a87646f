/*
 * Value holder for a list of reviews plus its rating summary, read through getters only. equals,
 * hashCode and toString cover both fields and accept null in either.
 */
package com.torberio.scoop.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemReviewsResponse {
    private List<Review> data;
    private MetaReviews metadata;

    public final List<Review> getData() {
        return this.data;
    }

    public final MetaReviews getMetadata() {
        return this.metadata;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ItemReviewsResponse) {
                ItemReviewsResponse other = (ItemReviewsResponse)o;
                // Review and MetaReviews do not override equals, so this matches only when both
                // lists hold the same Review objects in the same order and both use the same
                // metadata object.
                if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.metadata, other.metadata)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List data = this.data;
        // Example: a data hash of 7 and null metadata give 7*31 + 0 = 217.
        int result = (data != null ? data.hashCode() : 0) * 31;
        MetaReviews metadata = this.metadata;
        return result + (metadata != null ? metadata.hashCode() : 0);
    }

    public String toString() {
        return "ItemReviewsResponse(data=" + this.data + ", metadata=" + this.metadata + ")";
    }
}
