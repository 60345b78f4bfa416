/*
 * Carries one priced charge line from JSON: base, fare, tax, discount and total amounts with their
 * currency, the passenger and journey it applies to, a weight, a change-bag fee and amountDiff. It
 * declares no constructor, so Java supplies the no-argument one that Gson uses, and every field
 * absent from the payload keeps its Java default of 0, 0.0 or null. Getters and setters only read
 * and write fields, and no amount is recomputed from the others, so totalAmount need not equal
 * base plus tax minus discount.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJCharge {
    @SerializedName("amountDiff")
    private double amountDiff;
    @SerializedName("baseAmount")
    private double baseAmount;
    @SerializedName("changeBagFee")
    private double changeBagFee;
    /**
     * The amount fields are plain doubles; currencyCode is the only currency information in the
     * record, and nothing converts between currencies.
     */
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("discountValue")
    private double discountValue;
    @SerializedName("fareAmount")
    private double fareAmount;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    /**
     * paxId is an int and paxType a free string; nothing here checks that the type matches the
     * passenger or belongs to a fixed set of values.
     */
    @SerializedName("paxId")
    private int paxId;
    @SerializedName("paxType")
    private String paxType;
    @SerializedName("taxAmount")
    private double taxAmount;
    @SerializedName("totalAmount")
    private double totalAmount;
    /**
     * typeOfJourney is a bare int with no constants or validation here, so any integer in the JSON
     * is accepted.
     */
    @SerializedName("typeOfJourney")
    private int typeOfJourney;
    @SerializedName("weight")
    private int weight;

    public double getAmountDiff() {
        return amountDiff;
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public double getChangeBagFee() {
        return changeBagFee;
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

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getPaxId() {
        return paxId;
    }

    public String getPaxType() {
        return paxType;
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

    public int getWeight() {
        return weight;
    }

    public void setAmountDiff(double amountDiff) {
        this.amountDiff = amountDiff;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setChangeBagFee(double changeBagFee) {
        this.changeBagFee = changeBagFee;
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

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaxId(int paxId) {
        this.paxId = paxId;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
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

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
