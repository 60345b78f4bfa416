package vn.cyrorel.mbanking.model.autoBilling.response;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.LoanDetails;

/**
 * Public-field Gson target whose field names are its JSON keys; data holds one LoanDetails. Only
 * status has accessor methods, and they read or overwrite the same public field.
 */
public class ResponseLoanDetails {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public LoanDetails data;
    public String messageId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
