/*
 * Maps a passenger's per-sector mileage figures from JSON, under keys such as RedeemMile,
 * DeductRedeemMiles and Fee, together with a phone number, a birth date and three flags. It feeds
 * the PassengerChangeVoucherEntity constructor, which unboxes every mileage Long and the fee.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemMilesEachSectorEntity {
    @Expose
    @SerializedName("PassengerId")
    public String passengerId;
    @Expose
    @SerializedName("PassengerName")
    public String passengerName;
    @Expose
    @SerializedName("MobifoneNumber")
    public String mobifoneNumber;
    /**
     * Boxed Long, so a key missing from the JSON leaves null here, and the
     * PassengerChangeVoucherEntity constructor then throws NullPointerException when it unboxes
     * the value.
     */
    @Expose
    @SerializedName("RedeemMile")
    public Long redeemMile;
    @Expose
    @SerializedName("DeductRedeemMiles")
    public Long deductRedeemMiles;
    @Expose
    @SerializedName("MilesDifference")
    public Long milesDifference;
    @Expose
    @SerializedName("OldVoucherRedeemMiles")
    public Long oldVoucherRedeemMiles;
    @Expose
    @SerializedName("CurrentRedeemMiles")
    public Long currentRedeemMiles;
    @Expose
    @SerializedName("Fee")
    public Long fee;
    @Expose
    @SerializedName("DoB")
    public String DoB;
    @Expose
    @SerializedName("TelecomAward")
    public String TelecomAward;
    @Expose
    @SerializedName("IsOther")
    public boolean IsOther;
    @Expose
    @SerializedName("IsYourSelf")
    public boolean IsYourSelf;
    @Expose
    @SerializedName("Checked")
    public boolean Checked;

}
