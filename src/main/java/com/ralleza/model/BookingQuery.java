/*
 * Holds the fields of a booking lookup for Gson under the annotated keys; strings start empty, and
 * the status filter starts from a shared constant and its matching string resource.
 */
package com.ralleza.model;

import androidx.annotation.StringRes;

import com.ralleza.R;
import com.ralleza.common.VNPConstants;
import com.google.gson.annotations.SerializedName;

public class BookingQuery {

    @SerializedName("transactionCode")
    public String transactionCode = "";

    @SerializedName("roomCode")
    public String roomCode = "";

    @SerializedName("hotelName")
    public String hotelName = "";

    @SerializedName("checkindate")
    public String checkinDate = "";

    @SerializedName("checkoutdate")
    public String checkoutDate = "";

    /**
     * This default is the constant array itself, not a copy, so changing its elements changes the
     * default for every query.
     */
    @SerializedName("statusKey")
    public String[] statusKey = VNPConstants.HOTEL_STATUS.ALL;

    @SerializedName("statusStringRes")
    @StringRes
    public int statusStringRes = R.string.bh_tat_ca;
}
