/*
 * Serializable statement reply: status fields, a MainStatements summary, a list of CreditStatement
 * rows, billing dates kept as strings, and a boxed showPayment flag that may be null.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GetStatementResponse implements Serializable {
    public String status;
    public String error;
    public PromoStatusDetail statusDetail;

    public MainStatements mainStatements;
    public ArrayList<CreditStatement> statementDetails;
    public String custMail;
    public String billDate;
    public String billStartDate;
    public String billEndDate;
    public Boolean showPayment;
}
