/*
 * Holds an automatic saving request as plain strings: source account, minimum balance, effective
 * date, period, amount and a due-form flag. Nothing is parsed or checked, so callers must format
 * and validate amounts and dates themselves. Each getter returns exactly what was last set, or
 * null if nothing was set.
 */
package vn.cyrorel.mbanking.model;

public class AutoSavingObj {

    private String srcAcct;

    private String minimumBalance;

    private String effectiveDate;

    private String period;

    private String amount;

    private String formIsDue;

    public void setSrcAcct(String srcAcct) {
        this.srcAcct = srcAcct;
    }

    public String getSrcAcct() {
        return this.srcAcct;
    }

    public void setMinimumBalance(String minimumBalance) {
        this.minimumBalance = minimumBalance;
    }

    public String getMinimumBalance() {
        return this.minimumBalance;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getEffectiveDate() {
        return this.effectiveDate;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return this.period;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setFormIsDue(String formIsDue) {
        this.formIsDue = formIsDue;
    }

    public String getFormIsDue() {
        return this.formIsDue;
    }

}
