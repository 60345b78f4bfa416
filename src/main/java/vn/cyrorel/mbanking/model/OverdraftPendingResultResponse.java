/*
 * Carries status, error and detail plus customer name, start and end dates, rate, limit and
 * account. The limit is kept as text, not a number.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OverdraftPendingResultResponse implements Serializable {
    public String status;
    public String error;
    public PromoStatusDetail statusDetail;
    public String custName;
    public String startDate;
    public String endDate;
    /**
     * The primitive rate and registerCreditAble default to 0.0 and false when absent, so a missing
     * value cannot be told from a real zero or false.
     */
    public double rate;
    public boolean registerCreditAble;
    public String limit;
    public String odAccount;
}
