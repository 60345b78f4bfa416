/*
 * Describes one ancillary option for a flight as read from JSON by Gson: its identifier, name,
 * type, status, currency, fare, tax, discount and total amounts, weight and journey type. Each
 * field is private behind a plain getter and setter. There are no derived values or checks, so
 * values are stored exactly as given.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJAncillaryFlight {
    @SerializedName("ancillaryId")
    private int ancillaryId;
    @SerializedName("currencyCode")
    private String currencyCode;
    /**
     * Amounts are doubles, so adding them can give floating-point rounding; totalAmount comes from
     * the JSON and is not recomputed here from fareAmount, taxAmount and discountValue.
     */
    @SerializedName("discountValue")
    private double discountValue;
    @SerializedName("fareAmount")
    private double fareAmount;
    @SerializedName("flightId")
    private int flightId;
    @SerializedName("name")
    private String name;
    /**
     * status and type are free strings rather than enums, so callers compare text, and an absent
     * key leaves them null.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("taxAmount")
    private double taxAmount;
    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("type")
    private String type;
    @SerializedName("typeOfJourney")
    private int typeOfJourney;
    /**
     * weight is an int and reads as 0 when the key is absent, the same as the other numeric
     * fields.
     */
    @SerializedName("weight")
    private int weight;

    public int getAncillaryId() {
        return ancillaryId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public double getFareAmount() {
        return fareAmount;
    }

    public int getFlightId() {
        return flightId;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }

    public int getTypeOfJourney() {
        return typeOfJourney;
    }

    public int getWeight() {
        return weight;
    }

    public void setAncillaryId(int ancillaryId) {
        this.ancillaryId = ancillaryId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public void setFareAmount(double fareAmount) {
        this.fareAmount = fareAmount;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeOfJourney(int typeOfJourney) {
        this.typeOfJourney = typeOfJourney;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
