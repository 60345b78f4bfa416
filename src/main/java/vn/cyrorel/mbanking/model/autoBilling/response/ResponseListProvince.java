package vn.cyrorel.mbanking.model.autoBilling.response;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.Provinces;

/**
 * Reply shape with field names as JSON keys; data becomes an ArrayList of Provinces and stays null
 * if the key is absent.
 */
public class ResponseListProvince {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public ArrayList<Provinces> data;
    public String messageId;
}
