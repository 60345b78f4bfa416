/*
 * Carries one seat of a seat map as read from JSON by Gson: price amounts, grid position, seat
 * codes, and passenger and flight identifiers, plus two view references that a screen can attach.
 * Each wire field is private and has a getter and a setter. The two view fields are public and
 * transient, so serialization skips them. No constructor is declared, so Gson builds the object
 * with the implicit no-argument constructor, and any key missing from the JSON leaves its field at
 * the Java default of 0, false or null.
 */
package com.brarador.ticketlib.Entity;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.annotations.SerializedName;

public class SeatMapVJ {
    @SerializedName("baseAmount")
    private double baseAmount;
    @SerializedName("col")
    private int col;
    @SerializedName("currency")
    private String currency;
    @SerializedName("discountAmount")
    private double discountAmount;
    @SerializedName("flight_id")
    private int flightId;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("isChoose")
    private boolean isChoose;
    @SerializedName("passengerId")
    private long passengerId;
    @SerializedName("pnrRequestId")
    private int pnrRequestId;
    /**
     * row and col give the seat's grid position as plain integers, with no range check here.
     */
    @SerializedName("row")
    private int row;
    @SerializedName("seatCode")
    private String seatCode;
    @SerializedName("seatId")
    private int seatId;
    @SerializedName("seatKey")
    private String seatKey;
    @SerializedName("seatType")
    private int seatType;
    @SerializedName("status")
    private int status;
    @SerializedName("taxAmount")
    private double taxAmount;
    @SerializedName("totalAmount")
    private double totalAmount;

    @SerializedName("typeOfJourney")
    private int typeOfJourney;

    /**
     * Transient, so Gson neither writes nor reads these views; they stay null after
     * deserialization until a screen assigns them, and holding them keeps those views reachable
     * for as long as this object is.
     */
    public transient AppCompatImageView imageView;
    public transient TextView tvSelectedIndex;

    public double getBaseAmount() {
        return baseAmount;
    }

    public int getCol() {
        return col;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getFlightId() {
        return flightId;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    public long getPassengerId() {
        return passengerId;
    }

    public int getPnrRequestId() {
        return pnrRequestId;
    }

    public int getRow() {
        return row;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public int getSeatId() {
        return seatId;
    }

    public String getSeatKey() {
        return seatKey;
    }

    public int getSeatType() {
        return seatType;
    }

    public int getStatus() {
        return status;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTypeOfJourney() {
        return typeOfJourney;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassengerId(long passengerId) {
        this.passengerId = passengerId;
    }

    public void setPnrRequestId(int pnrRequestId) {
        this.pnrRequestId = pnrRequestId;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setSeatKey(String seatKey) {
        this.seatKey = seatKey;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTypeOfJourney(int typeOfJourney) {
        this.typeOfJourney = typeOfJourney;
    }
}
