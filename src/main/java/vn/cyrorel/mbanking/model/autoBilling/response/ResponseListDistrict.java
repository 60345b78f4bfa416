package vn.cyrorel.mbanking.model.autoBilling.response;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.Districts;

/**
 * Reply shape with field names as JSON keys; data becomes an ArrayList of Districts, left null
 * when the reply omits it.
 */
public class ResponseListDistrict {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public ArrayList<Districts> data;
    public String messageId;
}
