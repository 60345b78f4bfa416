/*
 * Holds one passenger's name, birthday (JSON key birthday) and price figures price, feeTax and
 * vnpayFeeADT, all as strings. It is built through the five-argument constructor, bound to JSON
 * keys by @SerializedName, and its accessors only copy values.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJFeeTaxEntity {

    @SerializedName("fullName")
    private String fullName;
    @SerializedName("birthday")
    private String birthDay;
    /**
     * The constructor sits between field declarations, but field order doesn't matter: all five
     * fields are assigned from the arguments as given, with no parsing or checking of the string
     * amounts.
     */
    public VJFeeTaxEntity(String fullName, String birthDay, String price, String feeTax, String vnpayFeeADT) {
        this.fullName = fullName;
        this.birthDay = birthDay;
        this.price = price;
        this.feeTax = feeTax;
        this.vnpayFeeADT = vnpayFeeADT;
    }

    @SerializedName("price")
    private String price;
    @SerializedName("feeTax")
    private String feeTax;
    @SerializedName("vnpayFeeADT")
    private String vnpayFeeADT;

    public String getBirthDay() {
        return birthDay;
    }

    public String getFeeTax() {
        return feeTax;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPrice() {
        return price;
    }

    public String getVnpayFeeADT() {
        return vnpayFeeADT;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setFeeTax(String feeTax) {
        this.feeTax = feeTax;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVnpayFeeADT(String vnpayFeeADT) {
        this.vnpayFeeADT = vnpayFeeADT;
    }
}
