/*
 * Read-only summary of review ratings: a count for each star value from one to five, a nullable
 * average and a total. There is no constructor or setter, so the fields keep their defaults of 0
 * and null unless they are filled reflectively.
 */
package com.torberio.scoop.model;

public final class MetaReviews {
    private int one;
    private int two;
    private int three;
    private int four;
    private int five;
    private Float average;
    private int total;

    public final int getOne() {
        return this.one;
    }

    public final int getTwo() {
        return this.two;
    }

    public final int getThree() {
        return this.three;
    }

    public final int getFour() {
        return this.four;
    }

    public final int getFive() {
        return this.five;
    }

    public final Float getAverage() {
        return this.average;
    }

    public final int getTotal() {
        return this.total;
    }
}
