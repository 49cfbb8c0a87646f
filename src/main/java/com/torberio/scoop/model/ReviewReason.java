/*
 * Read-only pair of name and value strings, with equals, hashCode and toString over both fields;
 * either field may be null.
 */
package com.torberio.scoop.model;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewReason {
    private String name;
    private String value;

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReviewReason) {
                ReviewReason other = (ReviewReason)o;
                // Both strings must match, and null matches only null.
                if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.value, other.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String name = this.name;
        // Example: a name hash of 2 and a value hash of 5 give 2*31 + 5 = 67, so swapping the two
        // strings usually changes the hash.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String value = this.value;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "ReviewReason(name=" + this.name + ", value=" + this.value + ")";
    }
}
