/*
 * Reply shape whose field names are its JSON keys; data here is a plain String, not a nested
 * object.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;

public class ResponseConfirmOtp {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public String data;
    public String messageId;
}
