/*
 * Serializable holder of promoUrl, error and status strings plus a PromoStatusDetail, with no
 * methods.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CreatePromoUrlResponse implements Serializable {
    public String promoUrl, error, status;
    public PromoStatusDetail statusDetail;
}
