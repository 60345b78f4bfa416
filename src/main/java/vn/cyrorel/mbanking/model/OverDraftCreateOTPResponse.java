/*
 * Carries status, error and detail along with reqTranId and verifyInfo. registerCreditAble is a
 * Boolean, so it can be null instead of false.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OverDraftCreateOTPResponse implements Serializable {
    public Boolean registerCreditAble;
    public String accountOd;
    public String status;
    public String error;
    public PromoStatusDetail statusDetail;
    public String reqTranId;
    public VerifyInfo verifyInfo;
}
