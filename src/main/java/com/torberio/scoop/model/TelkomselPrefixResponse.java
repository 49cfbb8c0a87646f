/*
 * Gson model for a list of mobile number prefixes read from the mobile_prefix key. The main
 * constructor rejects a null list. The no-argument constructor passes mask 1, so it supplies a
 * fresh empty list, and either constructor path leaves the object with a non-null list.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TelkomselPrefixResponse {
    @SerializedName("mobile_prefix")
    private final ArrayList<String> listPrefix;

    public TelkomselPrefixResponse(ArrayList<String> listPrefix) {
        // Throws before the field is assigned if the list is null.
        Intrinsics.checkNotNullParameter(listPrefix, "listPrefix");
        this.listPrefix = listPrefix;
    }

    public final  ArrayList<String> getListPrefix() {
        return this.listPrefix;
    }

    // Uses an empty list when bit 1 of the mask is set
    public TelkomselPrefixResponse( ArrayList list, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the list argument is ignored, so the null passed by the no-argument
        // constructor never reaches the null check.
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public TelkomselPrefixResponse() {
        this(null, 1, null);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof  TelkomselPrefixResponse) {
                 TelkomselPrefixResponse other = ( TelkomselPrefixResponse)o;
                if (Intrinsics.areEqual(this.listPrefix, other.listPrefix)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ArrayList listPrefix = this.listPrefix;
        // ArrayList.hashCode hashes the contents in order, so two responses with the same prefixes
        // in the same order hash alike.
        return listPrefix != null ? listPrefix.hashCode() : 0;
    }

    public String toString() {
        return "TelkomselPrefixResponse(listPrefix=" + this.listPrefix + ")";
    }
}
