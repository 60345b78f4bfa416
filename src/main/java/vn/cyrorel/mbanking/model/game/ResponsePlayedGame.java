/*
 * Gson-mapped game response holding only a status, an error and a StatusDetail, each with a getter
 * and setter.
 */
package vn.cyrorel.mbanking.model.game;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail;

public class ResponsePlayedGame {
    @SerializedName("status")
    private String status;
    /**
     * Typed with the StatusDetail from the sms deleteSMS package, the same type the other game
     * responses import.
     */
    @SerializedName("statusDetail")
    private StatusDetail statusDetail;
    @SerializedName("error")
    private String error;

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
