/*
 * Serializable response holder with public String fields, a boxed Double amount that can stay
 * null, and nested PromoStatusDetail and VerifyInfo objects. getLimitType stores "" in place of a
 * null limitType before returning it.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CreateCreditResponse implements Serializable {
    public String messageId, reqId, error, status, approvalType, cardName, custName, isVoucher, ebTranId, limitType;
    public Double amount;
    public PromoStatusDetail statusDetail;
    public VerifyInfo verifyInfo;

    public String getLimitType() {
        if (limitType == null)
            limitType = "";
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }
}
