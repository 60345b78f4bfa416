/*
 * Describes one passenger's seat-related ancillary line for a flight: seat location fields, price
 * and total, bag details and per-product purchase flags. Gson binds each private field to the JSON
 * key in its @SerializedName, working on the fields rather than the accessors, so renaming a field
 * or accessor is harmless while changing an annotation value changes the JSON keys. Accessors only
 * copy values in and out, and no field is derived from another.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJAncillarySeat {

    /**
     * The allowBuy flags are ints, not booleans: Gson parses JSON numbers into them and throws a
     * JsonSyntaxException if the payload sends true or false, while an absent key leaves 0.
     */
    @SerializedName("allowBuyDepartBag")
    private int allowBuyDepartBag;
    @SerializedName("allowBuyMeal")
    private int allowBuyMeal;
    @SerializedName("allowBuyPriority")
    private int allowBuyPriority;
    @SerializedName("allowBuyReturnBag")
    private int allowBuyReturnBag;
    @SerializedName("allowBuySeat")
    private int allowBuySeat;
    @SerializedName("bagType")
    private String bagType;
    /**
     * bagWeight is an int, so a fractional weight in the JSON fails to parse instead of being
     * rounded.
     */
    @SerializedName("bagWeight")
    private int bagWeight;
    @SerializedName("description")
    private String description;
    /**
     * Unlike VJAncillaryPurchase, the field keeps the JSON spelling flight_id, which is why its
     * accessors are getFlight_id and setFlight_id.
     */
    @SerializedName("flight_id")
    private int flight_id;
    /**
     * fullName and passengerFullName are separate keys stored independently; nothing here keeps
     * them in step.
     */
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("passengerFullName")
    private String passengerFullName;
    /**
     * A long, wider than the int passengerId in VJAncillaryPurchase, so values above
     * Integer.MAX_VALUE fit here but not there.
     */
    @SerializedName("passengerId")
    private long passengerId;
    /**
     * price and totalAmount are both taken as given from the JSON; this class never computes one
     * from the other.
     */
    @SerializedName("price")
    private double price;
    /**
     * rowIdentifier is the only numeric location field; seatCode, seatIdentifier and seatKey are
     * kept as separate strings with no checks on their format or on consistency between them.
     */
    @SerializedName("rowIdentifier")
    private int rowIdentifier;
    @SerializedName("seatCode")
    private String seatCode;
    @SerializedName("seatIdentifier")
    private String seatIdentifier;
    @SerializedName("seatKey")
    private String seatKey;
    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("typeOfJourney")
    private int typeOfJourney;
    @SerializedName("upgradable")
    private boolean upgradable;

    /**
     * No args constructor for use in serialization
     */
    public VJAncillarySeat() {
    }

    public int getAllowBuyDepartBag() {
        return allowBuyDepartBag;
    }

    public void setAllowBuyDepartBag(int allowBuyDepartBag) {
        this.allowBuyDepartBag = allowBuyDepartBag;
    }

    public int getAllowBuyMeal() {
        return allowBuyMeal;
    }

    public void setAllowBuyMeal(int allowBuyMeal) {
        this.allowBuyMeal = allowBuyMeal;
    }

    public int getAllowBuyPriority() {
        return allowBuyPriority;
    }

    public void setAllowBuyPriority(int allowBuyPriority) {
        this.allowBuyPriority = allowBuyPriority;
    }

    public int getAllowBuyReturnBag() {
        return allowBuyReturnBag;
    }

    public void setAllowBuyReturnBag(int allowBuyReturnBag) {
        this.allowBuyReturnBag = allowBuyReturnBag;
    }

    public int getAllowBuySeat() {
        return allowBuySeat;
    }

    public void setAllowBuySeat(int allowBuySeat) {
        this.allowBuySeat = allowBuySeat;
    }

    public String getBagType() {
        return bagType;
    }

    public void setBagType(String bagType) {
        this.bagType = bagType;
    }

    public int getBagWeight() {
        return bagWeight;
    }

    public void setBagWeight(int bagWeight) {
        this.bagWeight = bagWeight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFlight_id() {
        return flight_id;
    }

    public void setFlight_id(int flight_id) {
        this.flight_id = flight_id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPassengerFullName() {
        return passengerFullName;
    }

    public void setPassengerFullName(String passengerFullName) {
        this.passengerFullName = passengerFullName;
    }

    public long getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(long passengerId) {
        this.passengerId = passengerId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getRowIdentifier() {
        return rowIdentifier;
    }

    public void setRowIdentifier(int rowIdentifier) {
        this.rowIdentifier = rowIdentifier;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public String getSeatIdentifier() {
        return seatIdentifier;
    }

    public void setSeatIdentifier(String seatIdentifier) {
        this.seatIdentifier = seatIdentifier;
    }

    public String getSeatKey() {
        return seatKey;
    }

    public void setSeatKey(String seatKey) {
        this.seatKey = seatKey;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTypeOfJourney() {
        return typeOfJourney;
    }

    public void setTypeOfJourney(int typeOfJourney) {
        this.typeOfJourney = typeOfJourney;
    }

    /**
     * The boolean accessor uses the is prefix here, whereas VJAncillaryPurchase uses getUpgradable
     * for the same key, so code handling both types calls different method names.
     */
    public boolean isUpgradable() {
        return upgradable;
    }

    public void setUpgradable(boolean upgradable) {
        this.upgradable = upgradable;
    }

}
