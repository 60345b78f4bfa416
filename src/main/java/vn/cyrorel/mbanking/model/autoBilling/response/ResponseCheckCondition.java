/*
 * Public-field Gson target whose field names are its JSON keys, with data read as one SavingDrop.
 * The setter lets callers overwrite status after parsing, as the field's public access also does.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.model.SavingDrop;

public class ResponseCheckCondition {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public SavingDrop data;
    public String messageId;

    public void setStatus(String status){
        this.status = status;
    }
}
