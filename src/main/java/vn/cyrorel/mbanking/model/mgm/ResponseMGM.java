/*
 * Holds a JSON response that Gson fills by matching each @SerializedName key to a field. Callers
 * then read the error, the status, a status detail object and a token through the getters.
 */
package vn.cyrorel.mbanking.model.mgm;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail;

public class ResponseMGM {
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;
    /**
     * statusDetail uses the StatusDetail type imported from the sms.deleteSMS package, so its JSON
     * shape follows that class rather than the niceAccount or openNiceAccount versions.
     */
    @SerializedName("statusDetail")
    private StatusDetail statusDetail;
    @SerializedName("token")
    private String token;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public String getToken() {
        return token;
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

    public void setToken(String token) {
        this.token = token;
    }
}
