/*
 * Holds one leg of a flight as deserialized by Gson: endpoints, dates as unparsed strings,
 * duration, flight number, remaining seats, a classification string and an id. It shares the
 * original, destination, depart_date, arrival_date and flight_id keys with VJFlight, but names the
 * flight number flightNumber and keeps duration as an int. Every accessor reads or writes its
 * field directly.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJFlightSegment {
    @SerializedName("original")
    private String original;
    @SerializedName("destination")
    private String destination;
    @SerializedName("depart_date")
    private String departDate;
    @SerializedName("arrival_date")
    private String arrivalDate;
    @SerializedName("duration")
    private int duration;
    @SerializedName("flightNumber")
    private String flightNumber;
    /**
     * Stays 0 both when the JSON sends 0 and when the key is missing, so the two cases cannot be
     * told apart here.
     */
    @SerializedName("seatsRemaining")
    private int seatsRemaining;
    @SerializedName("classify")
    private String classify;
    @SerializedName("flight_id")
    private long flightId;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getClassify() {
        return classify;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * Returned as stored; unlike VJFlight, this class offers no hours-and-minutes form.
     */
    public int getDuration() {
        return duration;
    }

    public long getFlightId() {
        return flightId;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getOriginal() {
        return original;
    }

    public int getSeatsRemaining() {
        return seatsRemaining;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFlightId(long flightId) {
        this.flightId = flightId;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setSeatsRemaining(int seatsRemaining) {
        this.seatsRemaining = seatsRemaining;
    }
}
