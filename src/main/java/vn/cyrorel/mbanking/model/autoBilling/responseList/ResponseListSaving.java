/*
 * Gson-mapped response whose data array becomes SavingDrop objects; the fields are public, and
 * status is the only one with a setter.
 */
package vn.cyrorel.mbanking.model.autoBilling.responseList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.SavingDrop;

public class ResponseListSaving {
    @SerializedName("status")
    public String status;

    /**
     * Typed with the StatusDetail nested in LoanAmountApiService, not the class of the same name
     * in this package.
     */
    @SerializedName("statusDetail")
    public LoanAmountApiService.StatusDetail statusDetail;

    @SerializedName("messageId")
    public String messageId;

    @SerializedName("error")
    public String error;


    @SerializedName("data")
    public ArrayList<SavingDrop> data;


    public void setStatus(String status) {
        this.status = status;
    }
}
