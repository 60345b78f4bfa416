/*
 * Holds the common envelope of a flight service response: status and error codes, the error
 * message, request and message ids, descriptions, a test OTP and a password policy. Every field
 * starts as an empty string.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class BaseFlightEntity {

    /**
     * code
     */
    @SerializedName("code")


    public String code = "";
    /**
     * errorCode
     */
    @SerializedName("errorCode")


    public String errorCode = "";
    /**
     * errorMessage
     */
    @SerializedName("errorMessage")


    public String errorMessage = "";
    /**
     * mid
     */
    @SerializedName("mid")

    public String mid = "";
    /**
     * requestId
     */
    @SerializedName("requestId")


    public String requestId = "";
    /**
     * status
     */
    @SerializedName("status")


    public String status = "";
    /**
     * OTP để test
     */
    @SerializedName("otpTest")


    public String otpTest = "";

    /**
     * des
     */
    @SerializedName("des")


    public String des = "";

    /**
     * "desc" and "des" are separate keys stored in separate fields. Reading one never fills the
     * other.
     */
    @SerializedName("desc")


    public String desc = "";

    /**
     * Stored as a raw string. This class does not parse the policy.
     */
    @SerializedName("passwordPolicy")


    public String passwordPolicy = "";
}
