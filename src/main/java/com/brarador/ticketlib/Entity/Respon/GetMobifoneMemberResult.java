/*
 * Carries a member profile under data, alongside BaseFlightEntity's fields. GetMobifoneData can be
 * filled in two ways. Gson can fill it from capitalized JSON keys. Its constructor can copy it
 * from a MemberModelEntity, mapping several fields under other names.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.MemberModelEntity;

public class GetMobifoneMemberResult extends BaseFlightEntity {

    @SerializedName("data")
    private GetMobifoneData data;

    public GetMobifoneData getData() {
        return data;
    }

    public void setData(GetMobifoneData data) {
        this.data = data;
    }

    /**
     * Has no no-argument constructor, so Gson creates it without running the copy constructor, and
     * only the JSON sets its fields.
     */
    public static class GetMobifoneData {
        @Expose
        @SerializedName("AvailableRedeemMiles")
        public double AvailableRedeemMiles;

        @Expose
        @SerializedName("ExpiredDateMilesDisplay")
        public String ExpiredDateMilesDisplay;

        @Expose
        @SerializedName("ExpiredDateMiles")
        public String ExpiredDateMiles;

        @Expose
        @SerializedName("Tier")
        public String Tier;

        @Expose
        @SerializedName("Dob")
        public String Dob;

        @Expose
        @SerializedName("Email")
        public String Email;

        public String OtherPhoneNumber;

        public String OtherMail;

        @Expose
        @SerializedName("EmbossName")
        public String EmbossName;

        @Expose
        @SerializedName("IdNumber")
        public String IdNumber;

        @Expose
        @SerializedName("ExpiryAmount")
        public double ExpiryAmount;

        @Expose
        @SerializedName("PhoneNumber")
        public String PhoneNumber;

        @Expose
        @SerializedName("CountryCode")
        public String CountryCode;

        @Expose
        @SerializedName("DoBDisplay")
        public String DoBDisplay;

        /**
         * Copies field by field, renaming OtherEmail to OtherMail, MemberName to EmbossName and
         * MemberNumber to IdNumber. ExpiredDateMilesDisplay is not copied and stays null. A null
         * memberModel throws NullPointerException at the first read.
         */
        public GetMobifoneData(MemberModelEntity memberModel) {
            AvailableRedeemMiles = memberModel.AvailableRedeemMiles;
            ExpiredDateMiles = memberModel.ExpiredDateMiles;
            Tier = memberModel.Tier;
            Dob = memberModel.Dob;
            Email = memberModel.Email;
            OtherMail = memberModel.OtherEmail;
            OtherPhoneNumber = memberModel.OtherPhoneNumber;
            EmbossName = memberModel.MemberName;
            IdNumber = memberModel.MemberNumber;
            ExpiryAmount = memberModel.ExpiryAmount;
            PhoneNumber = memberModel.PhoneNumber;
            CountryCode = memberModel.CountryCode;
            DoBDisplay = memberModel.DoBDisplay;
        }
    }
}
