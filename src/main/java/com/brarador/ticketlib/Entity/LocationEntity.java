/*
 * Name and value pair that Gson can fill from JSON or callers can build through the constructor.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class LocationEntity {
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public LocationEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
