/*
 * Serializable approval record with parallel field groups prefixed cre and od, plus a total limit
 * and grouping names.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.Date;

public class GetPromoInfoResponse implements Serializable {
    public String cifNo;
    public String crePosCD;
    public String creProductCode;
    public Integer creApprovalLimit;
    public Integer creApprovalLimitMin;
    public Date creExpireDate;
    public String odPosCD;
    public String odProductCode;
    /**
     * These two rates are primitive doubles, so an unset rate reads as 0.0, while the boxed
     * Integer limits and statuses read as null.
     */
    public double odInterestRate;
    public double odAdjustRate;
    public Integer odApprovalLimit;
    public Integer odApprovalLimitMin;
    public Date odExpireDate;
    public Integer totalApprovalLimit;
    public String approvalType;
    public String approvalGroupName;
    public String approvalSubGroupName;
    public Date creProcessDate;
    public Date odProcessDate;
    public Integer creStatus;
    public Integer odStatus;
}
