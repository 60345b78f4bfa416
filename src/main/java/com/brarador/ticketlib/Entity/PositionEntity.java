package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * A position of a tracked flight on its way.
 */
public class PositionEntity {
    /**
     * A field missing from the reply leaves lat and lon at 0.0 and time null.
     */
    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;
    @SerializedName("time")
    public String time;
}
