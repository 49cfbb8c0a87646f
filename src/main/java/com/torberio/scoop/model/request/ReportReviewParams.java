/*
 * Request body holding one report reason string. The constructor rejects a null reason, and
 * equality is by that string.
 */
package com.torberio.scoop.model.request;

import kotlin.jvm.internal.Intrinsics;

public final class ReportReviewParams {
    private final String reason;

    public ReportReviewParams(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReportReviewParams) {
                ReportReviewParams other = (ReportReviewParams)o;
                if (Intrinsics.areEqual(this.reason, other.reason)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String reason = this.reason;
        // The constructor refuses null, so for any object built through it the hash is the reason
        // string's own hash.
        return reason != null ? reason.hashCode() : 0;
    }

    public String toString() {
        return "ReportReviewParams(reason=" + this.reason + ")";
    }
}
