/*
 * Carries a fee breakdown for a flight change as Gson reads it from JSON: a charges list, three
 * fee figures for each of the ADT, CHD and INF suffixes, passenger counts in adult, child and
 * infant, plus currency, discount, vnpayFee, totalAmount, a request id and a response date. The
 * class only stores values in private fields behind plain getters and setters. It computes
 * nothing, so totalAmount is whatever the JSON or a caller set, not a sum of the other fields.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFeeChangeFlight {


    /**
     * Explicitly null, the same as the default; it stays null when the JSON has no charges key, so
     * callers must check it before iterating.
     */
    @SerializedName("charges")
    private List<VJCharge> charges = null;
    @SerializedName("feeMdINF")
    private double feeMdINF;
    @SerializedName("feeFaINF")
    private double feeFaINF;
    @SerializedName("vnpayFeeINF")
    private double vnpayFeeINF;
    @SerializedName("feeMdADT")
    private double feeMdADT;
    @SerializedName("feeFaADT")
    private double feeFaADT;
    @SerializedName("vnpayFeeADT")
    private double vnpayFeeADT;
    @SerializedName("feeMdCHD")
    private double feeMdCHD;
    @SerializedName("feeFaCHD")
    private double feeFaCHD;
    @SerializedName("vnpayFeeCHD")
    private double vnpayFeeCHD;
    /**
     * Passenger counts are ints and are not tied to the per-type fee fields; nothing here
     * multiplies a fee by its count.
     */
    @SerializedName("adult")
    private int adult;
    @SerializedName("child")
    private int child;
    @SerializedName("infant")
    private int infant;
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("discount")
    private double discount;
    @SerializedName("vnpayFee")
    private double vnpayFee;
    @SerializedName("totalAmount")
    private double totalAmount;
    /**
     * Stored as an int, so a JSON pnrRequestId with a fraction or beyond the int range fails Gson
     * parsing.
     */
    @SerializedName("pnrRequestId")
    private int pnrRequestId;
    /**
     * The JSON key is response_date while the Java field is responseDate; the date is kept as raw
     * text and not parsed.
     */
    @SerializedName("response_date")
    private String responseDate;

    public int getAdult() {
        return adult;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object;
     * setCharges likewise keeps the caller's list reference.
     */
    public List<VJCharge> getCharges() {
        return charges;
    }

    public int getChild() {
        return child;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getDiscount() {
        return discount;
    }

    public double getFeeFaADT() {
        return feeFaADT;
    }

    public double getFeeFaCHD() {
        return feeFaCHD;
    }

    public double getFeeFaINF() {
        return feeFaINF;
    }

    public double getFeeMdADT() {
        return feeMdADT;
    }

    public double getFeeMdCHD() {
        return feeMdCHD;
    }

    public double getFeeMdINF() {
        return feeMdINF;
    }

    public int getInfant() {
        return infant;
    }

    public int getPnrRequestId() {
        return pnrRequestId;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getVnpayFee() {
        return vnpayFee;
    }

    public double getVnpayFeeADT() {
        return vnpayFeeADT;
    }

    public double getVnpayFeeCHD() {
        return vnpayFeeCHD;
    }

    public double getVnpayFeeINF() {
        return vnpayFeeINF;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setCharges(List<VJCharge> charges) {
        this.charges = charges;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setFeeFaADT(double feeFaADT) {
        this.feeFaADT = feeFaADT;
    }

    public void setFeeFaCHD(double feeFaCHD) {
        this.feeFaCHD = feeFaCHD;
    }

    public void setFeeFaINF(double feeFaINF) {
        this.feeFaINF = feeFaINF;
    }

    public void setFeeMdADT(double feeMdADT) {
        this.feeMdADT = feeMdADT;
    }

    public void setFeeMdCHD(double feeMdCHD) {
        this.feeMdCHD = feeMdCHD;
    }

    public void setFeeMdINF(double feeMdINF) {
        this.feeMdINF = feeMdINF;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    public void setPnrRequestId(int pnrRequestId) {
        this.pnrRequestId = pnrRequestId;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVnpayFee(double vnpayFee) {
        this.vnpayFee = vnpayFee;
    }

    public void setVnpayFeeADT(double vnpayFeeADT) {
        this.vnpayFeeADT = vnpayFeeADT;
    }

    public void setVnpayFeeCHD(double vnpayFeeCHD) {
        this.vnpayFeeCHD = vnpayFeeCHD;
    }

    public void setVnpayFeeINF(double vnpayFeeINF) {
        this.vnpayFeeINF = vnpayFeeINF;
    }
}
