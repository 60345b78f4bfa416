/*
 * Describes one seat by a seat string and derives display text, a three-character row prefix and
 * two flags from that string. The image and text views are transient, so Gson skips them.
 */
package com.brarador.ticketlib.Entity;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.EncodingHelpers;

public class SeatObj {
    @SerializedName("STT")
    public int STT = 0;
    @SerializedName("seatType")
    public int seatType = 0;
    @SerializedName("col")
    public int col = 0;
    @SerializedName("row")
    public int row = 0;
    @SerializedName("seat")
    public String seat;
    @SerializedName("ticket_no")
    public String ticket_no;

    /**
     * Defaults to -1 when the JSON has no pax_index key, because the implicit constructor runs the
     * field initializers.
     */
    @SerializedName("pax_index")
    public long pax_index = -1;
    @SerializedName("imageView")
    public transient AppCompatImageView imageView;
    @SerializedName("tvSelectedIndex")
    public transient TextView tvSelectedIndex;

    @SerializedName("isChoose")
    public boolean isChoose = false;

    /**
     * Only strings longer than three characters are rebuilt: the first three characters and the
     * fourth go to EncodingHelpers.concatStrings, so for "012AB" the inputs are "012" and "A" and
     * the trailing "B" is dropped; null, empty or shorter strings come back unchanged.
     */
    public String getDisplaySeat() {
        if (!Utils_String.isNullOrEmpty(seat) && seat.length() > 3) {
            return EncodingHelpers.concatStrings(seat.substring(0, 3), seat.substring(3, 4));
        }
        return seat;
    }

    public String getRow() {
        if (!Utils_String.isNullOrEmpty(seat) && seat.length() > 3) {
            return seat.substring(0, 3);
        }
        return "";
    }

    /**
     * Both flags compare against the string returned by the setAdult call; isExitWD also needs
     * more than five characters.
     */
    public boolean isAvailable() {
        return !Utils_String.isNullOrEmpty(seat)
                && seat.contains(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
    }

    public boolean isExitWD() {
        return !Utils_String.isNullOrEmpty(seat) && seat.length() > 5
                && seat.endsWith(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
    }
}
