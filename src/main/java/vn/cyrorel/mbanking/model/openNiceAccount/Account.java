/*
 * Wraps the single accountNo field that Gson reads from the nested account object of each entry.
 */
package vn.cyrorel.mbanking.model.openNiceAccount;

import com.google.gson.annotations.SerializedName;

public class Account {
    @SerializedName("accountNo")
    String accountNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
