/*
 * Describes one flight segment as read from or written to JSON: carrier, flight number, dates,
 * fares, airports, identifiers and several yes-or-no flags. Each field carries @Expose, so it
 * takes part even when Gson excludes fields lacking that annotation, and dates stay strings
 * without parsing.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeInfoSegmentEntity {
    @Expose
    @SerializedName("Carrier")
    public String carrier;
    @Expose
    @SerializedName("FlightNumber")
    public String flightNumber;
    @Expose
    @SerializedName("ArrivalDate")
    public String arrivalDate;
    /**
     * The key is spelled DepatureDate, the same as in the other upgrade entities, so they all bind
     * to the same JSON key.
     */
    @Expose
    @SerializedName("DepatureDate")
    public String depatureDate;
    @Expose
    @SerializedName("FareBasis")
    public String fareBasis;
    @Expose
    @SerializedName("BookingClass")
    public String bookingClass;
    @Expose
    @SerializedName("ItineraryId")
    public String itineraryId;
    @Expose
    @SerializedName("Transis")
    public boolean transis;
    @Expose
    @SerializedName("IsDomestic")
    public boolean isDomestic;
    @Expose
    @SerializedName("OriginalAirportCode")
    public String originalAirportCode;
    @Expose
    @SerializedName("DestinationAirportCode")
    public String destinationAirportCode;
    @Expose
    @SerializedName("IsAwardFlight")
    public boolean isAwardFlight;
    @Expose
    @SerializedName("IsPeakSeason")
    public boolean isPeakSeason;
    @Expose
    @SerializedName("OperatingAirline")
    public String operatingAirline;
    @Expose
    @SerializedName("UpgradeTicketId")
    public String upgradeTicketId;
    @Expose
    @SerializedName("PassengerId")
    public String passengerId;
    /**
     * FromId and ToId start with capitals, unlike most fields here; the JSON keys come from
     * SerializedName, so renaming these fields does not change the wire format.
     */
    @Expose
    @SerializedName("FromId")
    public String FromId;
    @Expose
    @SerializedName("ToId")
    public String ToId;
    @Expose
    @SerializedName("FromTo")
    public String fromTo;
    @Expose
    @SerializedName("ItineraryCode")
    public String itineraryCode;
    @Expose
    @SerializedName("FlightType")
    public String flightType;
    @Expose
    @SerializedName("IsAvailableSeat")
    public boolean isAvailableSeat;
    @Expose
    @SerializedName("TotalRedeemMiles")
    public int totalRedeemMiles;
    @Expose
    @SerializedName("BookingStatus")
    public String bookingStatus;
    @Expose
    @SerializedName("IsFly")
    public boolean isFly;
    /**
     * Checked and IsChecked are separate keys bound to separate fields, so setting one does not
     * change the other.
     */
    @Expose
    @SerializedName("Checked")
    public boolean checked;
    @Expose
    @SerializedName("IsChecked")
    public boolean IsChecked;
}
