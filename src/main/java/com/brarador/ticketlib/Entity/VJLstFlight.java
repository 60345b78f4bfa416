/*
 * Holds one flight in a list as deserialized by Gson: flight number, origin and destination codes
 * and names, departure and arrival times as strings, a duration, a booking reference, a segment
 * count, airline details and a return marker. Apart from getDispDuration, each method only reads
 * or writes one field, and a missing JSON key leaves null or 0.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJLstFlight {
    @SerializedName("flightNo")
    private String flightNo;
    @SerializedName("origCode")
    private String origCode;
    @SerializedName("destCode")
    private String destCode;
    @SerializedName("deptTime")
    private String deptTime;
    @SerializedName("arriveTime")
    private String arriveTime;
    /**
     * An int here, so getDispDuration uses int division and splits the value the same way VJFlight
     * does.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("pnrCode")
    private String pnrCode;
    @SerializedName("segmentSize")
    private int segmentSize;
    @SerializedName("airlineCode")
    private String airlineCode;
    @SerializedName("airlinePlaneName")
    private String airlinePlaneName;
    @SerializedName("origName")
    private String origName;
    @SerializedName("destName")
    private String destName;
    /**
     * Kept as a String rather than a boolean, so callers compare its text instead of testing a
     * flag; null when the key is absent.
     */
    @SerializedName("isReturn")
    private String isReturn;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlinePlaneName() {
        return airlinePlaneName;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getDeptTime() {
        return deptTime;
    }

    public String getDestCode() {
        return destCode;
    }

    public String getDestName() {
        return destName;
    }

    /**
     * Joins duration / 60 and duration % 60, each followed by the string that the static setAdult
     * call returns. A duration of 90 yields the parts 1 and 30, and 45 yields 0 and 45, since a
     * zero quotient is still included.
     */
    public String getDispDuration() {
        return (duration / 60) + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + (duration % 60) + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
    }

    public int getDuration() {
        return duration;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public String getOrigCode() {
        return origCode;
    }

    public String getOrigName() {
        return origName;
    }

    public String getPnrCode() {
        return pnrCode;
    }

    public int getSegmentSize() {
        return segmentSize;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlinePlaneName(String airlinePlaneName) {
        this.airlinePlaneName = airlinePlaneName;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setDeptTime(String deptTime) {
        this.deptTime = deptTime;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setIsReturn(String aReturn) {
        isReturn = aReturn;
    }

    public void setOrigCode(String origCode) {
        this.origCode = origCode;
    }

    public void setOrigName(String origName) {
        this.origName = origName;
    }

    public void setPnrCode(String pnrCode) {
        this.pnrCode = pnrCode;
    }

    public void setSegmentSize(int segmentSize) {
        this.segmentSize = segmentSize;
    }
}
