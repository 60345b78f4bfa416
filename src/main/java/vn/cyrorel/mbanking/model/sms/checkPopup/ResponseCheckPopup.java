/*
 * Gson fills this class from a popup-check reply: the usual status fields, a nested Data object,
 * an expiry time, a popup date and a statusPopup string. Its StatusDetail comes from the
 * vn.cyrorel.mbanking.model package, not the shs package the transfer replies use, so the two
 * types cannot be swapped.
 */
package vn.cyrorel.mbanking.model.sms.checkPopup;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.StatusDetail;

public class ResponseCheckPopup {
    @SerializedName("data")
    private Data data;

    @SerializedName("error")
    private String error;

    /**
     * This is a boxed Long, so a missing expTime stays null. The class does not define its unit or
     * epoch.
     */
    @SerializedName("expTime")
    private Long expTime;

    /**
     * The JSON key is spelled poupDate and must match the reply exactly. Correcting the spelling
     * in the annotation would stop Gson from filling this field.
     */
    @SerializedName("poupDate")
    private String poupDate;

    @SerializedName("status")
    private String status;

    @SerializedName("statusDetail")
    private StatusDetail statusDetail;

    @SerializedName("statusPopup")
    private String statusPopup;

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public Long getExpTime() {
        return expTime;
    }

    public String getPoupDate() {
        return poupDate;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public String getStatusPopup() {
        return statusPopup;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExpTime(Long expTime) {
        this.expTime = expTime;
    }

    public void setPoupDate(String poupDate) {
        this.poupDate = poupDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetail(StatusDetail statusDetail) {
        this.statusDetail = statusDetail;
    }

    public void setStatusPopup(String statusPopup) {
        this.statusPopup = statusPopup;
    }
}
