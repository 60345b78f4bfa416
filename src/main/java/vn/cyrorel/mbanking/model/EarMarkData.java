/*
 * Maps a Gson-parsed earmark response: earmark limit, status, error text, branch info and status
 * detail. Each @SerializedName fixes the JSON key, which here equals the field name, so a field
 * can be renamed without changing the key as long as its annotation stays.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

public class EarMarkData {
    @SerializedName("branchInfo")
    BranchInfo branchInfo;
    @SerializedName("earmarkLimit")
    private double earmarkLimit;
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;
    @SerializedName("statusDetail")
    StatusDetail statusDetail;

    public BranchInfo getBranchInfo() {
        return this.branchInfo;
    }

    public double getEarmarkLimit() {
        return this.earmarkLimit;
    }

    public String getError() {
        return this.error;
    }

    public String getStatus() {
        return this.status;
    }

    public StatusDetail getStatusDetail() {
        return this.statusDetail;
    }

    public void setBranchInfo(BranchInfo branchInfo) {
        this.branchInfo = branchInfo;
    }

    /**
     * The float argument is widened to double, so the stored value keeps only float precision. For
     * example, passing 123456789 stores 123456792.0.
     */
    public void setEarmarkLimit(float earmarkLimit) {
        this.earmarkLimit = (double) earmarkLimit;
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
}
