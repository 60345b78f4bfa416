/*
 * Holds three string fields whose getters never return null: a null field is replaced by an empty
 * string, which is also stored back, so the field stays non-null afterwards.
 */
package vn.cyrorel.mbanking.activity.autobilling;

public class DataResponse {
    public String loanAccountId;
    public String co;
    public String type;

    public String getCo() {
        // The assignment inside the return writes the empty-string default into the field.
        return co = (co != null ? co : "");
    }

    public String getLoanAccountId() {
        return loanAccountId = (loanAccountId != null ? loanAccountId : "");
    }

    public String getType() {
        return type = (type != null ? type : "");
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setLoanAccountId(String loanAccountId) {
        this.loanAccountId = loanAccountId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
