/*
 * Holds memberId, memberAirline and ffpClass strings, each exposed to Gson for reading and writing
 * under a JSON key equal to its field name.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FFPInfoEntity {

    @Expose
    @SerializedName("memberId")
    public String memberId;

    @Expose
    @SerializedName("memberAirline")
    public String memberAirline;

    @Expose
    @SerializedName("ffpClass")
    public String ffpClass;
}
