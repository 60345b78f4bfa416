/*
 * Groups a list of departure flights with an airline code and aircraft model, filled by Gson from
 * the annotated keys and exposed through plain accessors.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VJFlightDataEntity {
    @SerializedName("departureFlights")
    private ArrayList<VJDepartureFlight> departureFlights;
    @SerializedName("airlineCode")
    private String airlineCode;
    @SerializedName("aircraftModel")
    private String aircraftModel;

    public String getAircraftModel() {
        return aircraftModel;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen here; null when the
     * JSON had no departureFlights key.
     */
    public ArrayList<VJDepartureFlight> getDepartureFlights() {
        return departureFlights;
    }

    public void setAircraftModel(String aircraftModel) {
        this.aircraftModel = aircraftModel;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setDepartureFlights(ArrayList<VJDepartureFlight> departureFlights) {
        this.departureFlights = departureFlights;
    }
}
