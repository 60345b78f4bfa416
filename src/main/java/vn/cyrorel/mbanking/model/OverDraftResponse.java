/*
 * Carries status, error, status detail and a custType string.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OverDraftResponse implements Serializable {
    public String status;
    public String error;
    public PromoStatusDetail statusDetail;
    public String custType;
}
