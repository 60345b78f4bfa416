/*
 * Holds the source account, minimum balance, amount, principal amount and opening date of an
 * automatic saving setup as plain strings. The setters store values without parsing or checking
 * them, and each getter returns exactly what was last set, or null if nothing was.
 */
package vn.cyrorel.mbanking.model;

public class AutoSavingInfo {

    private String sourceAcct;

    private String minBal;

    private String amount;

    private String prinAmt;

    private String openDate;

    public void setSourceAcct(String sourceAcct) {
        this.sourceAcct = sourceAcct;
    }

    public String getSourceAcct() {
        return this.sourceAcct;
    }

    public void setMinBal(String minBal) {
        this.minBal = minBal;
    }

    public String getMinBal() {
        return this.minBal;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setPrinAmt(String prinAmt) {
        this.prinAmt = prinAmt;
    }

    public String getPrinAmt() {
        return this.prinAmt;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getOpenDate() {
        return this.openDate;
    }

}
