/*
 * Carries one passenger's voucher-change data, which Gson reads and writes under keys such as
 * PassengerId, RedeemMiles, Fee and the nominee, voucher and itinerary keys. Its only constructor
 * copies identity and mileage values from a RedeemMilesEachSectorEntity. Fields such as
 * passengerType, excessBaggageAward, the nominee fields, voucherId, email and both lists stay
 * null, zero or false until they are set directly. PassengerObj can in turn be built from this
 * class, so values pass from RedeemMilesEachSectorEntity to this class and then to PassengerObj.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PassengerChangeVoucherEntity {

    /**
     * Unboxes every Long it reads from the source: redeemMile, deductRedeemMiles, milesDifference,
     * oldVoucherRedeemMiles, currentRedeemMiles and fee. A null in any of them throws
     * NullPointerException, and a null source throws at the first access.
     */
    public PassengerChangeVoucherEntity(RedeemMilesEachSectorEntity mPassengerEntity) {
        passengerId = mPassengerEntity.passengerId;
        passengerName = mPassengerEntity.passengerName;
        // The source's MobifoneNumber value is written out here under the MobilePhone key.
        mobilePhone= mPassengerEntity.mobifoneNumber;
        redeemMiles= mPassengerEntity.redeemMile;
        deductRedeemMiles= mPassengerEntity.deductRedeemMiles;
        MilesDifference= mPassengerEntity.milesDifference;
        oldVoucherRedeemMiles= mPassengerEntity.oldVoucherRedeemMiles;
        currentRedeemMiles= mPassengerEntity.currentRedeemMiles;
        // longValue unboxes the fee and the long then widens to double, so a fee of 1500 is stored
        // as 1500.0.
        fee = mPassengerEntity.fee.longValue();
        doB= mPassengerEntity.DoB;
        telecomAward= mPassengerEntity.TelecomAward;
        isOther= mPassengerEntity.IsOther;
        isYourSelf= mPassengerEntity.IsYourSelf;
        checked = mPassengerEntity.Checked;
    }

    @Expose
    @SerializedName("PassengerId")
    public String passengerId;
    @Expose
    @SerializedName("PassengerType")
    public String passengerType;
    @Expose
    @SerializedName("PassengerName")
    public String passengerName;
    @Expose
    @SerializedName("ExcessBaggageAward")
    public long excessBaggageAward;
    @Expose
    @SerializedName("RedeemMiles")
    public long redeemMiles;
    /**
     * These three keys begin lower-case here, while RedeemMilesEachSectorEntity reads capitalised
     * keys for the same values. The two classes therefore use different JSON names for them.
     */
    @Expose
    @SerializedName("deductRedeemMiles")
    public long deductRedeemMiles;
    @Expose
    @SerializedName("MilesDifference")
    public long MilesDifference;
    @Expose
    @SerializedName("oldVoucherRedeemMiles")
    public long oldVoucherRedeemMiles;
    @Expose
    @SerializedName("currentRedeemMiles")
    public long currentRedeemMiles;
    @Expose
    @SerializedName("MobilePhone")
    public String mobilePhone;
    @Expose
    @SerializedName("Fee")
    public double fee;
    @Expose
    @SerializedName("DoB")
    public String doB;
    @Expose
    @SerializedName("TelecomAward")
    public String telecomAward;
    @Expose
    @SerializedName("IsOther")
    public boolean isOther;
    @Expose
    @SerializedName("IsYourSelf")
    public boolean isYourSelf;

    @Expose
    @SerializedName("NomineeId")
    public String nomineeId;
    @Expose
    @SerializedName("NomineeName")
    public String nomineeName;
    @Expose
    @SerializedName("NomineeDoB")
    public String nomineeDoB;
    @Expose
    @SerializedName("Relationship")
    public String relationship;
    @Expose
    @SerializedName("NomineeDoBDisplay")
    public String NomineeDoBDisplay;

    @Expose
    @SerializedName("EconomyBookingClass")
    public String economyBookingClass;

    @Expose
    @SerializedName("DocumentAwardNumber")
    public String documentAwardNumber;

    @Expose
    @SerializedName("Address")
    public String address;
    @Expose
    @SerializedName("ExcessBaggageAwardDisplay")
    public String ExcessBaggageAwardDisplay;

    @Expose
    @SerializedName("EconomyTicketNumber")
    public String economyTicketNumber;
    @Expose
    @SerializedName("Checked")
    public boolean checked;



    @Expose
    @SerializedName("ListItineraryByPassengerRequestDetailModels")
    public ArrayList<com.brarador.ticketlib.Entity.PassengerRequestDetailModelEntity> listItineraryByPassengerRequestDetailModels;

    @Expose
    @SerializedName("VoucherId")
    public String voucherId;
    @Expose
    @SerializedName("VoucherCode")
    public int voucherCode;
    @Expose
    @SerializedName("Email")
    public String email;

    /**
     * PassengerObj's constructor takes this list by reference, so changes to its elements show in
     * both objects.
     */
    @Expose
    @SerializedName("ListItineraryTicket")
    public
    ArrayList<UpgradeInfoSegmentEntity> listItineraryTicket;
}
