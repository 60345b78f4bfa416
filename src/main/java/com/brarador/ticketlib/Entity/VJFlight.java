/*
 * Holds one flight as read from JSON by Gson, each field bound to the key named in its
 * SerializedName annotation, with a plain getter and setter for every field. Keys absent from the
 * JSON leave Java defaults: null for strings and the menu enum, 0 for numbers, false for flags.
 * Only getDispDuration computes anything; the other methods pass values through unchanged, and
 * dates stay as unparsed strings.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Enums;

public class VJFlight {
    /**
     * Held as a long, while setFlightId accepts an int that is widened on assignment, so ids
     * beyond the int range can only arrive through deserialization.
     */
    @SerializedName("flight_id")
    private long flightId;
    @SerializedName("original")
    private String original;
    @SerializedName("originalName")
    private String originalName;
    @SerializedName("depart_date")
    private String departDate;
    @SerializedName("destination")
    private String destination;
    @SerializedName("destinationName")
    private String destinationName;
    @SerializedName("arrival_date")
    private String arrivalDate;
    @SerializedName("domestic")
    private boolean domestic;
    @SerializedName("duration")
    private long duration;
    @SerializedName("flightNo")
    private String flightNo;
    @SerializedName("carrierCode")
    private String carrierCode;
    /**
     * Gson maps this enum from the JSON value by constant name, or by a constant's own
     * SerializedName; a value that matches no constant leaves null.
     */
    @SerializedName("typeMenu")
    private Enums.MENUS typeMenu;
    @SerializedName("dateFlight")
    private String dateFlight;
    /**
     * The annotation applies to the public field below, so this flag can be changed directly as
     * well as through setShowDetail, and both paths write the same storage.
     */
    @SerializedName("isShowDetail")

    public boolean isShowDetail;
    @SerializedName("flightChanged")
    private boolean flightChanged;
    @SerializedName("type")
    private String type;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getDateFlight() {
        return dateFlight;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    /**
     * Splits duration into its quotient and remainder by 60 and concatenates each with the string
     * returned by the static setAdult call. For 135 the parts are 2 and 15; because Java division
     * truncates toward zero, -75 gives -1 and -15.
     */
    public String getDispDuration() {
        return (duration / 60) + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + (
                duration % 60) + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
    }

    public boolean getDomestic() {
        return this.domestic;
    }

    public long getDuration() {
        return duration;
    }

    public long getFlightId() {
        return flightId;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getOriginal() {
        return original;
    }

    public String getOriginalName() {
        return originalName;
    }

    public boolean getShowDetail() {
        return isShowDetail;
    }

    public String getType() {
        return type;
    }

    public Enums.MENUS getTypeMenu() {
        return typeMenu;
    }

    public boolean isFlightChanged() {
        return flightChanged;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setDateFlight(String dateFlight) {
        this.dateFlight = dateFlight;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setFlightChanged(boolean flightChanged) {
        this.flightChanged = flightChanged;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeMenu(Enums.MENUS typeMenu) {
        this.typeMenu = typeMenu;
    }
}
