/*
 * Holds one sector's route, times, carrier, flight, class, fare basis, itinerary identifier and a
 * Checked flag, each public and bound through @Expose to a capitalized JSON key.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeSectorEntity {

    @Expose
    @SerializedName("From")
    public String From;
    @Expose
    @SerializedName("To")
    public String To;
    /**
     * Dates and times stay raw strings, and nothing here parses or checks them.
     */
    @Expose
    @SerializedName("DepatureDate")
    public String DepatureDate;
    @Expose
    @SerializedName("Carrier")
    public String Carrier;
    @Expose
    @SerializedName("ArrivalTime")
    public String ArrivalTime;
    @Expose
    @SerializedName("FlightNumber")
    public String FlightNumber;
    @Expose
    @SerializedName("BookingClass")
    public String BookingClass;
    @Expose
    @SerializedName("FareBasis")
    public String FareBasis;
    @Expose
    @SerializedName("ItineraryId")
    public String ItineraryId;
    @Expose
    @SerializedName("Checked")
    public boolean Checked;
}
