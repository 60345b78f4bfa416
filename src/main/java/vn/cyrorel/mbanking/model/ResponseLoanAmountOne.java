/*
 * Mirrors ResponseLoanAmount but holds LoanAmountOne data. Each field carries a SerializedName
 * equal to its own name, so a field can be renamed without changing the JSON keys it maps.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;

public class ResponseLoanAmountOne{
    @SerializedName("status")
    public String status;
    @SerializedName("error")
    public String error;
    @SerializedName("messageId")
    public String messageId;
    @SerializedName("statusDetail")
    public LoanAmountApiService.StatusDetail statusDetail;
    @Nullable
    @SerializedName("data")
    public LoanAmountOne data;

}
