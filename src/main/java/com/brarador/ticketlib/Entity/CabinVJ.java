/*
 * Holds one flight's seat-selection data: aircraft, cabin index, flight id, a fee value, a
 * two-level seat map of SeatMapVJ and a list of seat keys. The fields are private and reached
 * through getters and setters.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CabinVJ {
    @SerializedName("aircraft")
    private String aircraft;
    @SerializedName("cabin_index")
    private int cabinIndex;
    @SerializedName("flight_id")
    private int flightId;
    /**
     * Kept as an int read from the "vnpayFee" key. A missing key gives 0.
     */
    @SerializedName("vnpayFee")
    private int vnpayFee;
    /**
     * Starts as null. With no "seat_map" key it stays null, so callers must check before iterating
     * rows.
     */
    @SerializedName("seat_map")
    private List<List<SeatMapVJ>> seatMap = null;
    /**
     * Also starts as null, and it stays null when the "seatKeys" key is absent.
     */
    @SerializedName("seatKeys")
    private List<String> seatKeys = null;

    public String getAircraft() {
        return aircraft;
    }

    public int getCabinIndex() {
        return cabinIndex;
    }

    public int getFlightId() {
        return flightId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this object.
     */
    public List<String> getSeatKeys() {
        return seatKeys;
    }

    /**
     * Returns the same nested list reference that Gson or setSeatMap stored.
     */
    public List<List<SeatMapVJ>> getSeatMap() {
        return seatMap;
    }

    public int getVnpayFee() {
        return vnpayFee;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    public void setCabinIndex(int cabinIndex) {
        this.cabinIndex = cabinIndex;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }

    /**
     * Stores the caller's list by reference, without copying it.
     */
    public void setSeatKeys(List<String> seatKeys) {
        this.seatKeys = seatKeys;
    }

    public void setSeatMap(List<List<SeatMapVJ>> seatMap) {
        this.seatMap = seatMap;
    }

    public void setVnpayFee(int vnpayFee) {
        this.vnpayFee = vnpayFee;
    }
}
