/*
 * Holds the result of a booking request: carrier and booking codes, amount, status, transaction
 * id, request and booking dates, and a numeric type. Instances are built through the
 * seven-argument constructor and can then be changed through setters. The @SerializedName values
 * match the field names, so Gson uses the same keys.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJBook {

    @SerializedName("carrierCode")
    private String carrierCode;
    @SerializedName("bookCode")
    private String bookCode;
    @SerializedName("amount")
    private double amount;
    @SerializedName("status")
    private String status;
    @SerializedName("txnId")
    private String txnId;
    /**
     * requestDate and bookDate are kept as raw strings; no date format is parsed or checked here.
     */
    @SerializedName("requestDate")
    private String requestDate;
    @SerializedName("type")
    private int type;
    @SerializedName("bookDate")
    private String bookDate;

    /**
     * Every field except carrierCode is set here, so carrierCode stays null until setCarrierCode
     * is called or Gson fills it from JSON. Arguments are stored as given, with no null or range
     * checks.
     */
    public VJBook(String bookCode, double amount, String status, String txnId, String requestDate, int type, String bookDate) {
        super();
        this.bookCode = bookCode;
        this.amount = amount;
        this.status = status;
        this.txnId = txnId;
        this.requestDate = requestDate;
        this.type = type;
        this.bookDate = bookDate;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }
}
