/*
 * Reply shape whose annotated fields use the same JSON keys as their names; data is read as one
 * SavingDrop. It adds a success flag to the usual five fields. The setter lets callers overwrite
 * status after parsing.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.SavingDrop;

public class ResponseSavingDetails {
    @SerializedName("status")
    public String status;
    @SerializedName("error")
    public String error;
    @SerializedName("statusDetail")
    public LoanAmountApiService.StatusDetail statusDetail;
    @SerializedName("data")
    public SavingDrop data;
    @SerializedName("messageId")
    public String messageId;
    /**
     * Primitive boolean, so it is false whenever the reply omits success.
     */
    @SerializedName("success")
    public boolean success;

    public void setStatus(String status){
        this.status = status;
    }
}
