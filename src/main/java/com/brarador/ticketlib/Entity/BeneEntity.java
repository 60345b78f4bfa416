/*
 * Holds one beneficiary's date of birth, in raw and display form, full name, and two boolean
 * flags. When a key is absent, the strings stay null and the flags stay false.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class BeneEntity {

    /**
     * DoB
     */
    @SerializedName("DoB")

    public String DoB;
    /**
     * DoBDisplay
     */
    @SerializedName("DoBDisplay")

    public String DoBDisplay;
    /**
     * FullName
     */
    @SerializedName("FullName")


    public String FullName;
    /**
     * IsOther
     */
    @SerializedName("IsOther")


    public boolean IsOther;
    /**
     * IsYourSelf
     */
    @SerializedName("IsYourSelf")


    public boolean IsYourSelf;

}
