/*
 * Groups a flight identifier with the list of VJAncillaryFlight options read from JSON.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VJAncillary {
    @SerializedName("ancillaryFlights")
    private List<VJAncillaryFlight> ancillaryFlights = null;
    @SerializedName("flight_id")
    private int flightId;

    public List<VJAncillaryFlight> getAncillaryFlights() {
        return ancillaryFlights;
    }

    public int getFlightId() {
        return flightId;
    }

    public void setAncillaryFlights(List<VJAncillaryFlight> ancillaryFlights) {
        this.ancillaryFlights = ancillaryFlights;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }
}
