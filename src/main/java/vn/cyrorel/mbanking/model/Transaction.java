/*
 * Holds one transaction as ten private String fields, each with a getter and setter, plus a
 * readable toString. Amounts, fees and the timestamp stay as raw text, so any arithmetic or date
 * handling must parse them elsewhere.
 */
package vn.cyrorel.mbanking.model;

public class Transaction {
    private String amount;
    private String channel;
    private String creditAccountNum;
    private String currency;
    /**
     * datetime is free text; nothing here checks its format or time zone.
     */
    private String datetime;
    private String debitAccountNum;
    private String description;
    /**
     * feeAmt is kept apart from amount; nothing here adds or compares the two.
     */
    private String feeAmt;
    private String refNo;
    private String transCode;

    @Override
    public String toString() {
        // Lists nine fields in a fixed order and leaves out channel. A null field prints as the
        // text null inside the quotes, for example refNo='null'.
        return "Transaction{" +
                "transCode='" + transCode + '\'' +
                ", refNo='" + refNo + '\'' +
                ", debitAccountNum='" + debitAccountNum + '\'' +
                ", creditAccountNum='" + creditAccountNum + '\'' +
                ", amount='" + amount + '\'' +
                ", feeAmt='" + feeAmt + '\'' +
                ", currency='" + currency + '\'' +
                ", datetime='" + datetime + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * Getters return the stored reference. There is no constructor or initializer, so any field
     * never set reads as null.
     */
    public String getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public String getCreditAccountNum() {
        return creditAccountNum;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDebitAccountNum() {
        return debitAccountNum;
    }

    public String getDescription() {
        return description;
    }

    public String getFeeAmt() {
        return feeAmt;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getTransCode() {
        return transCode;
    }

    /**
     * Setters assign the argument unchanged, null included, with no validation.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreditAccountNum(String creditAccountNum) {
        this.creditAccountNum = creditAccountNum;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDebitAccountNum(String debitAccountNum) {
        this.debitAccountNum = debitAccountNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeeAmt(String feeAmt) {
        this.feeAmt = feeAmt;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }
}
