/*
 * Gson target holding three nullable LoanAmount lists under keys loans, temps and ods, plus a
 * nullable odOfferAmount. A missing key leaves its field null, not empty.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class LoanAmountResponse {
    @SerializedName("loans") @Nullable
    public ArrayList<LoanAmount> loans;
    @SerializedName("temps") @Nullable
    public ArrayList<LoanAmount> temps;
    @SerializedName("ods") @Nullable
    public ArrayList<LoanAmount> ods;
    @SerializedName("odOfferAmount") @Nullable public Double odOfferAmount;


}
