/*
 * Plain data record that Gson reads from or writes to JSON, one per purchased ancillary item for a
 * passenger on a flight. Each private field is bound to a JSON key by @SerializedName and exposed
 * through a getter/setter pair with no logic, so values pass through unchanged.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJAncillaryPurchase {

    /**
     * Gson matches the key flight_id, not the field name, so the field can be renamed freely while
     * the annotation value must stay as the JSON spells it.
     */
    @SerializedName("flight_id")
    private int flightId;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("name")
    private String name;
    /**
     * Held as int here while VJAncillarySeat stores passengerId as long, so copying a seat's
     * passenger id into a purchase needs an explicit narrowing cast.
     */
    @SerializedName("passengerId")
    private int passengerId;
    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("type")
    private String type;
    @SerializedName("typeOfJourney")
    private int typeOfJourney;
    @SerializedName("upgradable")
    private boolean upgradable;
    @SerializedName("weight")
    private int weight;

    /**
     * No args constructor for use in serialization
     */
    public VJAncillaryPurchase() {
    }

    public int getFlightId() {
        return flightId;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeOfJourney() {
        return typeOfJourney;
    }

    public void setTypeOfJourney(int typeOfJourney) {
        this.typeOfJourney = typeOfJourney;
    }

    /**
     * Gson reads and writes the field itself, so using the get prefix here rather than is has no
     * effect on the JSON.
     */
    public boolean getUpgradable() {
        return upgradable;
    }

    public void setUpgradable(boolean upgradable) {
        this.upgradable = upgradable;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
