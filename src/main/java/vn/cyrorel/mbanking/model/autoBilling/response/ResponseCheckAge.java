/*
 * Public-field reply shape whose field names double as JSON keys; data holds a single CheckAge and
 * stays null when absent.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.CheckAge;

public class ResponseCheckAge {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public CheckAge data;
    public String messageId;
}
