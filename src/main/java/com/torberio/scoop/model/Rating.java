/*
 * Immutable pair of a nullable average and a nullable total, with value equality. The no-argument
 * constructor goes through the mask constructor, so both values default to zero instead of null.
 */
package com.torberio.scoop.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Rating {
    private final Float average;
    private final Integer total;

    public Rating(Float average, Integer total) {
        this.average = average;
        this.total = total;
    }

    public final Float getAverage() {
        return this.average;
    }

    public final Integer getTotal() {
        return this.total;
    }

    // Fills in 0 for each argument whose bit is set in the mask
    public Rating(Float average, Integer total, int mask, DefaultConstructorMarker marker) {
        // Bit 1 picks the average and bit 2 picks the total. Example: mask 3 gives Rating(0.0f,
        // 0), and mask 1 keeps the passed total but zeroes the average.
        this((mask & 1) != 0 ? Float.valueOf(0.0F) : average, (mask & 2) != 0 ? Integer.valueOf(0) : total);
    }

    public Rating() {
        // Because of mask 3, new Rating() equals new Rating(0.0f, 0) and not a rating of two
        // nulls.
        this(null, null, 3, null);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Rating) {
                Rating other = (Rating)o;
                if (Intrinsics.areEqual(this.average, other.average) && Intrinsics.areEqual(this.total, other.total)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Float average = this.average;
        // Example: a null average and a total of 4 hash to 0*31 + 4 = 4.
        int result = (average != null ? average.hashCode() : 0) * 31;
        Integer total = this.total;
        return result + (total != null ? total.hashCode() : 0);
    }

    public String toString() {
        return "Rating(average=" + this.average + ", total=" + this.total + ")";
    }
}
