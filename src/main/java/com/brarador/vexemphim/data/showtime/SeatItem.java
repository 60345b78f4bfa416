/*
 * Pairs a seat id with its display code; TicketInfo keeps a list of these for the chosen seats.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

public class SeatItem {
    @SerializedName("seatId")
    public String seatId;

    @SerializedName("code")
    public String code;

    public SeatItem(String seatId, String code) {
        this.seatId = seatId;
        this.code = code;
    }
}
