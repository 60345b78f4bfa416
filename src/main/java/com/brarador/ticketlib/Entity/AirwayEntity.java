/*
 * Models one route between an origin and a destination airport: codes, names, an integer domestic
 * flag for each end, a priority, a type and an identifier. Every field is private, marked @Expose
 * and mapped from a snake_case JSON key. Callers use the getters and setters, which only store or
 * return the value.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirwayEntity {
    /**
     * If the dest_code key is missing, this field stays null. The other string fields behave the
     * same way.
     */
    @Expose
    @SerializedName("dest_code")
    private String destCode;
    /**
     * This is an int, so a missing dest_domestic key leaves 0. Gson rejects a JSON value that it
     * cannot read as an integer.
     */
    @Expose
    @SerializedName("dest_domestic")
    private int destDomestic;
    @Expose
    @SerializedName("dest_name")
    private String destName;
    @Expose
    @SerializedName("orig_code")
    private String origCode;
    /**
     * The origin flag is read the same way as destDomestic. A missing orig_domestic key also gives
     * 0, so an absent value looks the same as an explicit 0.
     */
    @Expose
    @SerializedName("orig_domestic")
    private int origDomestic;
    @Expose
    @SerializedName("orig_name")
    private String origName;
    /**
     * The JSON priority is stored as received. Nothing in this class sorts or compares entries by
     * it.
     */
    @Expose
    @SerializedName("priority")
    private int priority;
    @Expose
    @SerializedName("type_way")
    private String typeWay;
    /**
     * Read from the "way_id" key. A missing key leaves 0.
     */
    @Expose
    @SerializedName("way_id")
    private int wayID;

    /**
     * Every getter returns its field exactly as Gson or a setter stored it.
     */
    public String getDestCode() {
        return destCode;
    }

    public int getDestDomestic() {
        return destDomestic;
    }

    public String getDestName() {
        return destName;
    }

    public String getOrigCode() {
        return origCode;
    }

    public int getOrigDomestic() {
        return origDomestic;
    }

    public String getOrigName() {
        return origName;
    }

    public int getPriority() {
        return priority;
    }

    public String getTypeWay() {
        return typeWay;
    }

    public int getWayID() {
        return wayID;
    }

    /**
     * The setters replace the field with no range or null checks.
     */
    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }

    public void setDestDomestic(int destDomestic) {
        this.destDomestic = destDomestic;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setOrigCode(String origCode) {
        this.origCode = origCode;
    }

    public void setOrigDomestic(int origDomestic) {
        this.origDomestic = origDomestic;
    }

    public void setOrigName(String origName) {
        this.origName = origName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTypeWay(String typeWay) {
        this.typeWay = typeWay;
    }

    public void setWayID(int wayID) {
        this.wayID = wayID;
    }
}
