package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of the airport list reply.
 */
public class DataAirport {
    @SerializedName("airports")
    private List<AirportEntity> airports = new ArrayList<>();

    public List<AirportEntity> getAirports() {
        return airports;
    }
}
