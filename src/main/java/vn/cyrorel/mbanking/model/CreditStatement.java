/*
 * Holds one credit card statement entry, with every value, amounts included, kept as an unparsed
 * string.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CreditStatement implements Serializable {
    public String cardNo;
    public String crAmt;
    public String drAmt;
    public String orgAmt;
    public String postingDt;
    public String tranDt;
    public String tranPlace;
}
