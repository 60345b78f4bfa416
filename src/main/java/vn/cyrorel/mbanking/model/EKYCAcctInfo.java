/*
 * Describes an account offered in an eKYC flow: number, currency code and name, group type, fee,
 * VAT, discount and total as int amounts, plus a free-charge flag and a checked flag. Each value
 * is stored exactly as given. Nothing here computes the total from the other amounts or ties the
 * free-charge flag to a zero fee.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class EKYCAcctInfo implements Serializable {
    private String accountNo;
    private boolean acctChecked;
    private String currencyCode;
    private String currencyName;
    /**
     * The amounts are primitive int, so they read 0 until set. They cannot hold fractions or
     * values above 2147483647.
     */
    private int discountAmount;
    private int feeAmount;
    private String groupType;
    /**
     * Exposed as isFreeCharge() and setFreeCharge(), and acctChecked as isAcctChecked() and
     * setAcctChecked().
     */
    private boolean isFreeCharge;
    private int totalAmount;
    private int vatAmount;

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getCurrencyName() {
        return this.currencyName;
    }

    public int getDiscountAmount() {
        return this.discountAmount;
    }

    public int getFeeAmount() {
        return this.feeAmount;
    }

    public String getGroupType() {
        return this.groupType;
    }

    public int getTotalAmount() {
        return this.totalAmount;
    }

    public int getVatAmount() {
        return this.vatAmount;
    }

    public boolean isAcctChecked() {
        return this.acctChecked;
    }

    public boolean isFreeCharge() {
        return this.isFreeCharge;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAcctChecked(boolean acctChecked) {
        this.acctChecked = acctChecked;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFeeAmount(int feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFreeCharge(boolean freeCharge) {
        this.isFreeCharge = freeCharge;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVatAmount(int vatAmount) {
        this.vatAmount = vatAmount;
    }
}
