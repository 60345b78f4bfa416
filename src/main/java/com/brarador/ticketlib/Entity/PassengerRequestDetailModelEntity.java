/*
 * Maps one itinerary entry of a passenger request from JSON, using capitalised keys such as
 * ItineraryId, FlightNumber and TotalRedeemMiles, onto public fields; the class has no behaviour
 * of its own. It is the element type of listItineraryByPassengerRequestDetailModels in
 * PassengerChangeVoucherEntity. Booleans absent from the JSON stay false, and totalRedeemMiles
 * stays 0.0.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerRequestDetailModelEntity {

    @Expose
    @SerializedName("ItineraryId")
    public String itineraryId;
    @Expose
    @SerializedName("PassengerId")
    public String passengerId;
    @Expose
    @SerializedName("PassengerName")
    public String passengerName;
    @Expose
    @SerializedName("FlightNumber")
    public String flightNumber;
    @Expose
    @SerializedName("FlightType")
    public String flightType;
    @Expose
    @SerializedName("Carrier")
    public String carrier;
    @Expose
    @SerializedName("OriginalAirportCode")
    public String originalAirportCode;
    @Expose
    @SerializedName("DestinationAirportCode")
    public String destinationAirportCode;
    @Expose
    @SerializedName("Relationship")
    public String relationship;
    /**
     * The JSON key is spelled DepatureDate, so the payload must use exactly that key for this
     * value to load.
     */
    @Expose
    @SerializedName("DepatureDate")
    public String depatureDate;
    @Expose
    @SerializedName("TotalRedeemMiles")
    public double totalRedeemMiles;
    @Expose
    @SerializedName("IsFly")
    public boolean isFly;
    @Expose
    @SerializedName("FromTo")
    public String fromTo;
    @Expose
    @SerializedName("FareBasis")
    public String fareBasis;
    @Expose
    @SerializedName("IsDomestic")
    public boolean isDomestic;
    @Expose
    @SerializedName("IsPeakSeason")
    public boolean isPeakSeason;
    @Expose
    @SerializedName("Checked")
    public boolean checked;
    @Expose
    @SerializedName("IsAwardFlight")
    public boolean isAwardFlight;
    @Expose
    @SerializedName("Transis")
    public boolean transis;
    @Expose
    @SerializedName("IsAvailableSeat")
    public boolean isAvailableSeat;
}
