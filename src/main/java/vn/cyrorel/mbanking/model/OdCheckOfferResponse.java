/*
 * Carries the result of an overdraft offer check, with the offered amount as a nullable Double.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OdCheckOfferResponse implements Serializable {
    public String status;
    public String error;
    public PromoStatusDetail statusDetail;
    public Double odOfferAmount;
}
