package vn.cyrorel.mbanking.model.autoBilling.response;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.autoBilling.OTPLoanAmount;

/**
 * Gson target with public fields. Each annotation repeats its field name, so the JSON keys match
 * those of the unannotated reply classes. The only difference is data, which is read as an
 * OTPLoanAmount. Renaming a field here would keep its key; in the sibling classes it would not.
 */
public class ResponseOTPLoanAmount {
    @SerializedName("status")
    public String status;
    @SerializedName("error")
    public String error;
    @SerializedName("statusDetail")
    public LoanAmountApiService.StatusDetail statusDetail;
    @SerializedName("data")
    public OTPLoanAmount data;
    @SerializedName("messageId")
    public String messageId;
}
