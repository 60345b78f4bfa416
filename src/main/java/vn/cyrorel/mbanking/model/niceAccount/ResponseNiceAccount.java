/*
 * Maps a JSON reply with status, error and a nested statusDetail; Gson builds the nested object as
 * the StatusDetail from this same package.
 */
package vn.cyrorel.mbanking.model.niceAccount;

import com.google.gson.annotations.SerializedName;

public class ResponseNiceAccount {
    @SerializedName("status")
    String status;
    @SerializedName("error")
    String error;
    /**
     * If the reply has no statusDetail key, this field stays null, so callers must check it before
     * reading its codes.
     */
    @SerializedName("statusDetail")
    StatusDetail statusDetail;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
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
