/*
 * Maps a reply carrying error, status, a status detail and a url string, filled by Gson from the
 * matching JSON keys.
 */
package vn.cyrorel.mbanking.model.reward;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail;

public class ResponseReward {
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;
    /**
     * The detail type comes from the sms.deleteSMS package, the same one ResponseMGM uses, so both
     * responses parse statusDetail the same way.
     */
    @SerializedName("statusDetail")
    private StatusDetail statusDetail;
    @SerializedName("url")
    private String url;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public String getUrl() {
        return url;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
