/*
 * Gson fills this class from the reply to an account-info lookup. It returns the stock account,
 * its name and its sub-accounts beside the usual status, error and StatusDetail fields. Its
 * stockAcc key matches the key RequestInfoShsAccount sends, and absent keys leave fields null.
 */
package vn.cyrorel.mbanking.model.shs.responseInfoSHSAccount;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.shs.StatusDetail;

public class ResponseInfoShsAccount {
    @SerializedName("error")
    private String error;

    @SerializedName("status")
    private String status;

    @SerializedName("statusDetail")
    private StatusDetail statusDetail;

    @SerializedName("stockAcc")
    private String stockAcc;

    @SerializedName("stockAccountName")
    private String stockAccountName;

    /**
     * Sub-accounts are bound to a single string, not a list. If the reply sends a JSON array under
     * this key, Gson fails with a syntax error instead of filling the field, and any splitting of
     * the string is left to the caller.
     */
    @SerializedName("subAccounts")
    private String subAccounts;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public String getStockAcc() {
        return stockAcc;
    }

    public String getStockAccountName() {
        return stockAccountName;
    }

    public String getSubAccounts() {
        return subAccounts;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetail(StatusDetail statusDetail) {
        this.statusDetail = statusDetail;
    }

    public void setStockAcc(String stockAcc) {
        this.stockAcc = stockAcc;
    }

    public void setStockAccountName(String stockAccountName) {
        this.stockAccountName = stockAccountName;
    }

    public void setSubAccounts(String subAccounts) {
        this.subAccounts = subAccounts;
    }
}
