/*
 * Holds the result of a check-in call: an error code and description, a bar code, the check-in
 * request id, the origin and destination, the flight and passenger ids, a checked-in flag, a seat
 * value, a status and a boarding pass string. Each field is public, marked @Expose and bound to a
 * snake_case key.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckinFlyEntity {
    @SerializedName("err_code")
    @Expose
    public String errCode;

    @SerializedName("err_desc")
    @Expose
    public String errDesc;

    @SerializedName("bar_code")
    @Expose
    public String barCode;

    /**
     * Read as an int from "ckin_req_id", whereas CheckinChooseSeatRq sends its own ckin_req_id as
     * a String.
     */
    @SerializedName("ckin_req_id")
    @Expose
    public int ckinReqId;

    @SerializedName("destination")
    @Expose
    public String destination;

    @SerializedName("flight_id")
    @Expose
    public int flightId;

    @SerializedName("original")
    @Expose
    public String original;

    @SerializedName("pax_id")
    @Expose
    public int paxId;

    /**
     * A boolean, so a missing key reads as false.
     */
    @SerializedName("sab_checked_in")
    @Expose
    public boolean sabCheckedIn;

    @SerializedName("seat_value")
    @Expose
    public String seatValue;

    /**
     * Held as a raw string next to err_code. Nothing in this class combines the two into a success
     * flag.
     */
    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Bound to the JSON key exactly as spelled, "broading_pass", so renaming the key here would
     * stop it matching.
     */
    @SerializedName("broading_pass")
    @Expose
    public String broadingPass;
}
