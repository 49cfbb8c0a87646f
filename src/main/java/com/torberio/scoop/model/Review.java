/*
 * Read-only review entry. Its date getter reformats the stored string on every call and does not
 * return the raw value.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import unnamed.AppUtilsKt;

public final class Review {
    private long id;
    private String email;
    private float rating;
    private String review;
    @SerializedName("report_href")
    private String reportUrl;
    @SerializedName("review_date")
    private String reviewDate;

    public final String getEmail() {
        return this.email;
    }

    public final long getId() {
        return this.id;
    }

    public final float getRating() {
        return this.rating;
    }

    public final String getReview() {
        return this.review;
    }

    public final String getReviewDate() {
        // The two patterns pair a day, month-name and year display form with an ISO-style form
        // that has six fraction digits and a zone offset. formatFromIsoDate decides which one is
        // parsed and which one is produced.
        return AppUtilsKt.formatFromIsoDate(this.reviewDate, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ");
    }
}
