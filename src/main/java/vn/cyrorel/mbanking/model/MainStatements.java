/*
 * Serializable summary whose nine fields, including balances and cycle dates, are all Strings, so
 * callers parse them before any arithmetic or date math.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class MainStatements implements Serializable {
    public String acctNo;
    public String billCycDt;
    public String graceCycDt;
    public String purchaseDeb;
    public String crdLmt;
    public String amt;
    public String amtDep;
    public String amtMan;
    public String prevBal;
}
