/*
 * Response envelope whose statusDetail type is nested in LoanAmountApiService and whose data is a
 * LoanAmount. It has no SerializedName annotations, so its keys follow the field names.
 */
package vn.cyrorel.mbanking.model;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;

public class ResponseLoanAmount {

    public String status;
    public String error;
    public String messageId;
    public LoanAmountApiService.StatusDetail statusDetail;
    public LoanAmount data;

}
