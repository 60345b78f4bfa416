package vn.cyrorel.mbanking.model.autoBilling.response;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.LoanAmount;

/**
 * Reply shape with field names as JSON keys; data becomes an ArrayList of LoanAmount and stays
 * null when missing from the JSON.
 */
public class ResponseLoanAmountWithPassBook {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public ArrayList<LoanAmount> data;
    public String messageId;
}
