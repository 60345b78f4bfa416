/*
 * Version-check reply read by Gson, holding error, status, the version string, a forceUpdate value
 * and the shared StatusDetail. Every field stays null when its key is missing from the JSON.
 */
package vn.cyrorel.mbanking.model.version;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail;

public class ResponseVersion {

    @SerializedName("error")
    private String error;

    @SerializedName("status")
    private String status;

    /**
     * version is kept as text, so any ordering check must split it into parts, since plain string
     * comparison ranks "1.10" below "1.9".
     */
    @SerializedName("version")
    private String version;

    /**
     * forceUpdate is a String, not a boolean, so callers compare its text. Gson's string handling
     * turns a JSON true into the text "true", so both quoted and unquoted forms arrive the same
     * way.
     */
    @SerializedName("forceUpdate")
    private String forceUpdate;

    @SerializedName("statusDetail")
    private StatusDetail statusDetail;


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public void setStatusDetail(StatusDetail statusDetail) {
        this.statusDetail = statusDetail;
    }
}
