/*
 * Public-field Gson target; with no annotations, each field name is its JSON key. The statusDetail
 * type is reused from LoanAmountApiService.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.Branches;

public class ResponseBranch {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public Branches data;
    public String messageId;
}
