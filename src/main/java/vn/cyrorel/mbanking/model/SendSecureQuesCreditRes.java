/*
 * Serializable response holding error text, a status string and a PromoStatusDetail.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class SendSecureQuesCreditRes implements Serializable {
    public String error;
    public String status;
    public PromoStatusDetail statusDetail;
}
