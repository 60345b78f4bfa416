package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * An airport of the airport list (mid 9): its IATA code and name.
 */
public class AirportEntity {
    @SerializedName("airportCode")
    private String airportCode;
    @SerializedName("airportName")
    private String airportName;

    public String getAirportCode() {
        return airportCode;
    }

    public String getAirportName() {
        return airportName;
    }
}
