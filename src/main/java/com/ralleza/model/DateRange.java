/*
 * Pairs two Date bounds stored as given, with no order or null check.
 */
package com.ralleza.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DateRange {

    @SerializedName("from")
    public Date from;

    @SerializedName("to")
    public Date to;

    public DateRange(Date from, Date to) {
        this.from = from;
        this.to = to;
    }
}
