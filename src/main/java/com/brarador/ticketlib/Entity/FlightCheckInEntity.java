/*
 * Holds one flight for check-in as Gson reads it from JSON with snake_case keys, plus
 * seat-selection fields that carry no key annotation. Fields are private and reached through plain
 * getters and setters; Gson fills them by reflection, so parsing does not go through the setters.
 * cabin has a key but no @Expose, and seatSelected, seatSelectedCount and seats have neither, so a
 * Gson built to honour @Expose only skips those four.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An entity that represents a check-in flight information.
 */
public class FlightCheckInEntity {
    @SerializedName("cabin")
    private ArrayList<CabinEntity.Cabin> cabin;

    @Expose
    @SerializedName("sab_seg_id")
    private String sabSegId;

    @Expose
    @SerializedName("airline_code")
    private String airlineCode;

    @Expose
    @SerializedName("arrival_date")
    private String arrivalDate;

    @Expose
    @SerializedName("checkin_status")
    private String checkinStatus;

    @Expose
    @SerializedName("classify")
    private String classify;

    @Expose
    @SerializedName("departure_date")
    private String departureDate;

    @Expose
    @SerializedName("destination")
    private String destination;

    @Expose
    @SerializedName("destination_name")
    private String destinationName;

    /**
     * Parsed as an int; an absent key leaves 0 and a non-integer value makes Gson throw
     * JsonSyntaxException.
     */
    @Expose
    @SerializedName("flight_id")
    private int flightId;

    @Expose
    @SerializedName("flight_number")
    private String flightNumber;

    /**
     * Stored as a primitive int, so it defaults to 0 when absent and can never hold null.
     */
    @Expose
    @SerializedName("is_domestic")
    private int isDomestic;

    @Expose
    @SerializedName("original")
    private String original;

    @Expose
    @SerializedName("original_name")
    private String originalName;

    @Expose
    @SerializedName("sab_fli_id")
    private String sabFliId;

    private String seatSelected;

    /**
     * Public count with no accessor; this class does not keep it in step with seats or
     * seatSelected.
     */
    public int seatSelectedCount;
    /**
     * Public list of seat requests; it stays null until assigned, since no constructor or
     * initialiser creates it.
     */
    public ArrayList<CheckinChooseSeatRq.SeatRqEntity> seats;

    /**
     * @return cabin
     */
    public ArrayList<CabinEntity.Cabin> getCabin() {
        // Returns the stored list itself, so changes made through it show up in this entity.
        return cabin;
    }

    /**
     * @return airlineCode
     */
    public String getAirlineCode() {
        return airlineCode;
    }

    /**
     * @return arrivalDate
     */
    public String getArrivalDate() {
        return arrivalDate;
    }

    /**
     * @return checkinStatus
     */
    public String getCheckinStatus() {
        return checkinStatus;
    }

    /**
     * @return classify
     */
    public String getClassify() {
        return classify;
    }

    /**
     * @return departureDate
     */
    public String getDepartureDate() {
        return departureDate;
    }

    /**
     * @return destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * @return destinationName
     */
    public String getDestinationName() {
        return destinationName;
    }

    /**
     * @return flightId
     */
    public int getFlightId() {
        return flightId;
    }

    /**
     * @return flightNumber
     */
    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * @return isDomestic
     */
    public Integer getIsDomestic() {
        // Autoboxes the int field, so the returned Integer is never null.
        return isDomestic;
    }

    /**
     * @return original
     */
    public String getOriginal() {
        return original;
    }

    /**
     * @return originalName
     */
    public String getOriginalName() {
        return originalName;
    }

    /**
     * @return sabFliId
     */
    public String getSabFliId() {
        return sabFliId;
    }

    /**
     * @return sabSegId
     */
    public String getSabSegId() {
        return sabSegId;
    }

    /**
     * @return seatSelected
     */
    public String getSeatSelected() {
        return seatSelected;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setCabin(ArrayList<CabinEntity.Cabin> cabin) {
        this.cabin = cabin;
    }

    public void setCheckinStatus(String checkinStatus) {
        this.checkinStatus = checkinStatus;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException.
     */
    public void setIsDomestic(Integer isDomestic) {
        this.isDomestic = isDomestic;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setSabFliId(String sabFliId) {
        this.sabFliId = sabFliId;
    }

    public void setSabSegId(String sabSegId) {
        this.sabSegId = sabSegId;
    }

    public void setSeatSelected(String seatSelected) {
        this.seatSelected = seatSelected;
    }
}
