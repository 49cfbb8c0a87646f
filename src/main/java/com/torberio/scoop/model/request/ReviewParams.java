/*
 * Immutable review submission body: a borrowing id serialized as borrowing_id, a float rating and
 * an optional review text. No argument is null-checked, and equality, hashing and printing cover
 * all three fields.
 */
package com.torberio.scoop.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewParams {
    @SerializedName("borrowing_id")
    private final long borrowingId;
    private final float rating;
    private final String review;

    public ReviewParams(long borrowingId,
                        float rating,
                        String review)
    {

        this.borrowingId = borrowingId;
        this.rating = rating;
        this.review = review;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReviewParams) {
                ReviewParams other = (ReviewParams)o;
                // Float.compare is used in place of ==, so NaN ratings equal each other and 0.0f
                // differs from -0.0f.
                if (this.borrowingId == other.borrowingId && Float.compare(this.rating, other.rating) == 0 && Intrinsics.areEqual(this.review, other.review)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        long borrowingId = this.borrowingId;
        // Folds the long into an int by XORing its upper and lower halves, as Long.hashCode does,
        // and uses floatToIntBits for the rating. Example: id 1 and rating 0.0f give (1*31 + 0)*31
        // = 961 before the review hash is added.
        int result = ((int)(borrowingId ^ borrowingId >>> 32) * 31 + Float.floatToIntBits(this.rating)) * 31;
        String review = this.review;
        return result + (review != null ? review.hashCode() : 0);
    }

    public String toString() {
        return "ReviewParams(borrowingId=" + this.borrowingId + ", rating=" + this.rating + ", review=" + this.review + ")";
    }
}
