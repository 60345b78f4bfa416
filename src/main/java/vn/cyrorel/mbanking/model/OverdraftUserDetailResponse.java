/*
 * Carries client contact details, ID card data, start date, debit limit and nowDate, next to the
 * status, error and detail fields.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OverdraftUserDetailResponse implements Serializable {
    public String status;
    public String error;
    public PromoStatusDetail statusDetail;
    public String clientAddress;
    public String clientName;
    public String clientPhone;
    public String startDate;

    /**
     * debitLimit is a Double, so a missing limit arrives as null rather than 0.
     */
    public Double debitLimit;
    public String idCardNumber;
    public String idCardDate;
    public String idCardAddress;

    public String nowDate;

}
