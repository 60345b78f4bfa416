/*
 * Groups status and error with promo info and a list of CreditCardPromoDetail items.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PreApprovalResponse implements Serializable {

    public String status;
    public String error;
    /**
     * Uses the StatusDetail type from the shs subpackage, not the PromoStatusDetail that the
     * sibling responses use.
     */
    public vn.cyrorel.mbanking.model.shs.StatusDetail statusDetail;
    public GetPromoInfoResponse getPromoInfoResponse;
    public ArrayList<CreditCardPromoDetail> creditCardPromoDetails;

}
