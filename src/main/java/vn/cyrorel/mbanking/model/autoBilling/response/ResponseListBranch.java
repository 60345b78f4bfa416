package vn.cyrorel.mbanking.model.autoBilling.response;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.Branches;

/**
 * Public-field Gson target whose field names are its JSON keys; data becomes an ArrayList of
 * Branches, or null if the key is absent.
 */
public class ResponseListBranch {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public ArrayList<Branches> data;
    public String messageId;
}
