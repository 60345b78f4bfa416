/*
 * Describes one flight option as received from JSON: route codes and names, departure and arrival
 * dates, passenger counts, per-passenger-type prices, taxes and fees, a total, its segments, and a
 * nested newFlight of the same type. Apart from plain accessors, getMinutes derives the departure
 * time of day in minutes by reformatting departDate with Utils_Date and splitting the result. Gson
 * fills the fields by reflection, so the annotations, not the accessors, define the JSON keys.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.List;

public class VJDepartureFlight {

    /**
     * The passenger counts adult, child and infant are stored as given; the per-type price, tax
     * and fee fields are never multiplied by them here, and totalPrice is read from JSON rather
     * than computed.
     */
    @SerializedName("adult")
    private int adult;

    /**
     * Departure time of day in minutes (first part * 60 + second part), or 0 if unavailable.
     */
    public int getMinutes() {
        // minutes starts at 0 and is returned unchanged when departDate is null or empty, when the
        // reformatted text is null or empty, or when the split yields fewer than two parts.
        int minutes = 0;
        if (!Utils_String.isNullOrEmpty(departDate)) {
            // Both format arguments to Utils_Date.getDate come from helper calls evaluated on
            // every invocation; the code then treats the first two separated parts of the result
            // as hours and minutes.
            String time_of_day = Utils_Date.getDate(departDate,
                    LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""),
                    LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
            if (!Utils_String.isNullOrEmpty(time_of_day)) {
                // String.split treats its argument as a regular expression, so a separator
                // containing regex metacharacters splits differently from a literal match.
                String[] split = time_of_day.split(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                if (split != null && split.length > 1) {
                    // Only the first two parts are used, so any third part such as seconds is
                    // ignored; for parts 8 and 30 the result is 8 * 60 + 30 = 510. A part that
                    // isn't a decimal integer makes Integer.parseInt throw NumberFormatException,
                    // which propagates to the caller.
                    minutes = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                }
            }
        }
        return minutes;
    }

    @SerializedName("airlineCode")
    private String airlineCode;
    @SerializedName("arrival_date")
    private String arrivalDate;
    @SerializedName("child")
    private int child;
    @SerializedName("currency")
    private String currency;
    /**
     * getMinutes reads this field on every call and caches nothing, so setDepartDate immediately
     * changes what getMinutes returns.
     */
    @SerializedName("depart_date")
    private String departDate;
    @SerializedName("destination")
    private String destination;
    @SerializedName("destination_name")
    private String destinationName;
    /**
     * duration is an int stored as given; getMinutes does not use it, and no arrival time is
     * derived from it.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("feeAdult")
    private double feeAdult;
    @SerializedName("feeChild")
    private double feeChild;
    @SerializedName("feeInfant")
    private double feeInfant;
    @SerializedName("feeSevAdult")
    private double feeSevAdult;
    @SerializedName("feeSevChild")
    private double feeSevChild;
    @SerializedName("feeSevInfant")
    private double feeSevInfant;
    @SerializedName("flight_fare_id")
    private long flightFareId;
    /**
     * Starts as null and stays null when the JSON has no flightSegments key, so callers iterating
     * getFlightSegments must handle null.
     */
    @SerializedName("flightSegments")
    private List<VJFlightSegment> flightSegments = null;
    @SerializedName("infant")
    private int infant;
    /**
     * isDeparture is an int flag rather than a boolean; its value comes straight from the JSON
     * without checks.
     */
    @SerializedName("isDeparture")
    private int isDeparture;
    @SerializedName("original")
    private String original;
    @SerializedName("original_name")
    private String originalName;
    @SerializedName("pay_now")
    private int payNow;
    @SerializedName("pnrCode")
    private String pnrCode;
    @SerializedName("priceAdult")
    private double priceAdult;
    @SerializedName("priceChild")
    private double priceChild;
    @SerializedName("priceInfant")
    private double priceInfant;
    @SerializedName("stops")
    private int stops;
    @SerializedName("taxAdult")
    private double taxAdult;
    @SerializedName("taxChild")
    private double taxChild;
    @SerializedName("taxInfant")
    private double taxInfant;
    @SerializedName("totalPrice")
    private double totalPrice;
    /**
     * A nested instance of this same type under the key newFlight; Gson builds it recursively with
     * the same rules, and it is null when the key is absent.
     */
    @SerializedName("newFlight")
    private VJDepartureFlight newFlight;

    public int getAdult() {
        return adult;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public int getChild() {
        return child;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public int getDuration() {
        return duration;
    }

    public double getFeeAdult() {
        return feeAdult;
    }

    public double getFeeChild() {
        return feeChild;
    }

    public double getFeeInfant() {
        return feeInfant;
    }

    public double getFeeSevAdult() {
        return feeSevAdult;
    }

    public double getFeeSevChild() {
        return feeSevChild;
    }

    public double getFeeSevInfant() {
        return feeSevInfant;
    }

    public long getFlightFareId() {
        return flightFareId;
    }

    /**
     * Returns the list reference itself, so changes made through it change this object's segments.
     */
    public List<VJFlightSegment> getFlightSegments() {
        return flightSegments;
    }

    public int getInfant() {
        return infant;
    }

    public int getIsDeparture() {
        return isDeparture;
    }

    public String getOriginal() {
        return original;
    }

    public String getOriginalName() {
        return originalName;
    }

    public int getPayNow() {
        return payNow;
    }

    public String getPnrCode() {
        return pnrCode;
    }

    public double getPriceAdult() {
        return priceAdult;
    }

    public double getPriceChild() {
        return priceChild;
    }

    public double getPriceInfant() {
        return priceInfant;
    }

    public int getStops() {
        return stops;
    }

    public double getTaxAdult() {
        return taxAdult;
    }

    public double getTaxChild() {
        return taxChild;
    }

    public double getTaxInfant() {
        return taxInfant;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The amount setters from here on take int while their fields are double, so the value is
     * widened on assignment and a fractional amount can't be passed through them. Gson bypasses
     * these setters and still reads fractions from JSON.
     */
    public void setFeeAdult(int feeAdult) {
        this.feeAdult = feeAdult;
    }

    public void setFeeChild(int feeChild) {
        this.feeChild = feeChild;
    }

    public void setFeeInfant(int feeInfant) {
        this.feeInfant = feeInfant;
    }

    public void setFeeSevAdult(int feeSevAdult) {
        this.feeSevAdult = feeSevAdult;
    }

    public void setFeeSevChild(int feeSevChild) {
        this.feeSevChild = feeSevChild;
    }

    public void setFeeSevInfant(int feeSevInfant) {
        this.feeSevInfant = feeSevInfant;
    }

    public void setFlightFareId(long flightFareId) {
        this.flightFareId = flightFareId;
    }

    public void setFlightSegments(List<VJFlightSegment> flightSegments) {
        this.flightSegments = flightSegments;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    public void setIsDeparture(int isDeparture) {
        this.isDeparture = isDeparture;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setPayNow(int payNow) {
        this.payNow = payNow;
    }

    public void setPnrCode(String pnrCode) {
        this.pnrCode = pnrCode;
    }

    public void setPriceAdult(int priceAdult) {
        this.priceAdult = priceAdult;
    }

    public void setPriceChild(int priceChild) {
        this.priceChild = priceChild;
    }

    public void setPriceInfant(int priceInfant) {
        this.priceInfant = priceInfant;
    }

    public void setStops(int stops) {
        this.stops = stops;
    }

    public void setTaxAdult(int taxAdult) {
        this.taxAdult = taxAdult;
    }

    public void setTaxChild(int taxChild) {
        this.taxChild = taxChild;
    }

    public void setTaxInfant(int taxInfant) {
        this.taxInfant = taxInfant;
    }

    /**
     * totalPrice is stored as given and is not checked against the per-type prices, taxes and
     * fees.
     */
    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
