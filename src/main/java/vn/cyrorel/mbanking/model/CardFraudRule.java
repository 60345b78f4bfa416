/*
 * Mutable record for one card rule. It holds an id, a transaction type, names in two language
 * variants, two independent boolean flags, a from/to date pair, a limit amount and a TAG string,
 * each with a getter and setter. Everything except the two flags is stored as an unparsed String,
 * so callers must parse and validate the dates and the amount themselves. toString renders every
 * field for logging or debugging.
 */
package vn.cyrorel.mbanking.model;

public class CardFraudRule {
    private String ruleId;
    private String transType;
    private String ruleNameVN;
    private String ruleNameEN;
    /**
     * Both flags default to false until set, and neither setter changes the other flag.
     */
    private boolean status;
    private boolean selected;
    /**
     * The dates and amountLmt are raw text: nothing checks their format, and nothing checks that
     * fromDate comes before toDate.
     */
    private String fromDate;
    private String toDate;
    private String amountLmt;
    private String TAG;

    /**
     * Lists all ten fields in declaration order and quotes the strings; a null string appears as
     * the word null inside quotes, for example ruleId='null'.
     */
    @Override
    public String toString() {
        return "CardFraudRule{" +
                "ruleId='" + ruleId + '\'' +
                ", transType='" + transType + '\'' +
                ", ruleNameVN='" + ruleNameVN + '\'' +
                ", ruleNameEN='" + ruleNameEN + '\'' +
                ", status=" + status +
                ", selected=" + selected +
                ", fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", amountLmt='" + amountLmt + '\'' +
                ", TAG='" + TAG + '\'' +
                '}';
    }

    public String getAmountLmt() {
        return amountLmt;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleNameEN() {
        return ruleNameEN;
    }

    public String getRuleNameVN() {
        return ruleNameVN;
    }

    public String getTAG() {
        return TAG;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTransType() {
        return transType;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAmountLmt(String amountLmt) {
        this.amountLmt = amountLmt;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleNameEN(String ruleNameEN) {
        this.ruleNameEN = ruleNameEN;
    }

    public void setRuleNameVN(String ruleNameVN) {
        this.ruleNameVN = ruleNameVN;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
