/*
 * Reply shape whose fields map to JSON keys by name. Its getter never hands back null data.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import vn.cyrorel.mbanking.activity.autobilling.DataResponse;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;

public class ResponseConfirmOtpV2 {
    public String status;
    public String error;
    public LoanAmountApiService.StatusDetail statusDetail;
    public DataResponse data;
    public String messageId;

    /**
     * Lazily fills a missing data with an empty DataResponse and keeps it. After a reply without
     * data, the first call creates the object and later calls return that same instance. Code
     * reading the public field directly can still see null.
     */
    public DataResponse getData() {
        if(data == null){
            data = new DataResponse();
        }
        return data;
    }

    /**
     * Accepts null; the next getData call then replaces it with a fresh empty DataResponse.
     */
    public void setData(DataResponse data) {
        this.data = data;
    }
}
