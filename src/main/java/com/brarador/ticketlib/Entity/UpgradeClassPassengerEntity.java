/*
 * Holds a passenger identifier and one flight's carrier, class, number, dates, fare basis and
 * route fields, all as strings except the IsChecked flag. Each field carries @Expose, so it is
 * still written and read when Gson is built to exclude fields without that annotation.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeClassPassengerEntity {
    @Expose
    @SerializedName("PassengerId")
    public String passengerId;
    @Expose
    @SerializedName("Carrier")
    public String carrier;
    @Expose
    @SerializedName("BookingClass")
    public String bookingClass;
    @Expose
    @SerializedName("FlightNumber")
    public String flightNumber;
    /**
     * Dates stay raw strings, and the key spelling DepatureDate must match the JSON exactly for
     * the field to bind.
     */
    @Expose
    @SerializedName("DepatureDate")
    public String depatureDate;
    @Expose
    @SerializedName("ArrivalDate")
    public String arrivalDate;
    @Expose
    @SerializedName("FareBasis")
    public String fareBasis;
    @Expose
    @SerializedName("FromId")
    public String fromId;
    @Expose
    @SerializedName("ToId")
    public String toId;
    @Expose
    @SerializedName("FromTo")
    public String fromTo;
    @Expose
    @SerializedName("UpgradeTicketId")
    public String upgradeTicketId;
    @Expose
    @SerializedName("IsChecked")
    public boolean isChecked;
}
