package vn.cyrorel.mbanking.model.autoBilling.response;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.model.City;
import vn.cyrorel.mbanking.model.Districts;

/**
 * Public-field reply carrying three lists under the keys provinces, districts and branches instead
 * of one data key. Each list stays null when its key is missing.
 */
public class ResponseListCity {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public ArrayList<City> provinces;
    public ArrayList<Districts> districts;
    public ArrayList<Branches> branches;
    public String messageId;
}
