/*
 * Describes one entry of the data list in ResponseOpenNiceAccount. Each entry holds the nested
 * Account, a display form of the number, a group type, and three amounts both before and after
 * discount, all read by Gson.
 */
package vn.cyrorel.mbanking.model.openNiceAccount;

import com.google.gson.annotations.SerializedName;

public class DataNiceAccount {
    @SerializedName("account")
    Account account;
    /**
     * accountNoDisplay is a separate string from account.accountNo; nothing here derives one from
     * the other, so both come straight from the JSON.
     */
    @SerializedName("accountNoDisplay")
    String accountNoDisplay;
    /**
     * The amounts are int, so Gson fails on a fractional or out-of-range JSON number, while a
     * missing key leaves the field at 0.
     */
    @SerializedName("feeAmount")
    int feeAmount;
    @SerializedName("vatAmount")
    int vatAmount;
    @SerializedName("totalAmount")
    int totalAmount;
    @SerializedName("groupType")
    String groupType;
    @SerializedName("feeAmoutAftDisc")
    int feeAmoutAftDisc;
    @SerializedName("vatAmountAftDisc")
    int vatAmountAftDisc;
    @SerializedName("totalAmountAftDisc")
    int totalAmountAftDisc;

    public Account getAccount() {
        return account;
    }

    public String getAccountNoDisplay() {
        return accountNoDisplay;
    }

    public int getFeeAmount() {
        return feeAmount;
    }

    public int getFeeAmoutAftDisc() {
        return feeAmoutAftDisc;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalAmountAftDisc() {
        return totalAmountAftDisc;
    }

    public int getVatAmount() {
        return vatAmount;
    }

    public int getVatAmountAftDisc() {
        return vatAmountAftDisc;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setAccountNoDisplay(String accountNoDisplay) {
        this.accountNoDisplay = accountNoDisplay;
    }

    public void setFeeAmount(int feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeeAmoutAftDisc(int feeAmoutAftDisc) {
        this.feeAmoutAftDisc = feeAmoutAftDisc;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountAftDisc(int totalAmountAftDisc) {
        this.totalAmountAftDisc = totalAmountAftDisc;
    }

    public void setVatAmount(int vatAmount) {
        this.vatAmount = vatAmount;
    }

    public void setVatAmountAftDisc(int vatAmountAftDisc) {
        this.vatAmountAftDisc = vatAmountAftDisc;
    }
}
