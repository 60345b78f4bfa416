/*
 * Returns a list of OverdraftRateDetail rows and a total, alongside the usual status, error and
 * detail fields.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OverdraftGetReportsResponse implements Serializable {
    public String status;
    public String error;
    public PromoStatusDetail statusDetail;
    public ArrayList<OverdraftRateDetail> items;
    public Double total;
}
