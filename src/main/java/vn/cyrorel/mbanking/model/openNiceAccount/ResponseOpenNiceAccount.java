/*
 * Maps the reply that carries opened-account entries. It holds status, error and a StatusDetail
 * from this package, a list of DataNiceAccount entries, and a JWT token with its expiry time, all
 * filled by Gson.
 */
package vn.cyrorel.mbanking.model.openNiceAccount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOpenNiceAccount {
    @SerializedName("status")
    String status;
    @SerializedName("error")
    String error;
    @SerializedName("statusDetail")
    StatusDetail statusDetail;
    /**
     * Gson builds this as a List of DataNiceAccount from the generic field type. When the key is
     * absent the field stays null rather than empty, so callers must check it before iterating.
     */
    @SerializedName("data")
    List<DataNiceAccount> data;
    @SerializedName("jwtToken")
    String jwtToken;
    /**
     * expireTime is kept as the raw string; this class does no date parsing.
     */
    @SerializedName("expireTime")
    String expireTime;

    public List<DataNiceAccount> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public void setData(List<DataNiceAccount> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetail(StatusDetail statusDetail) {
        this.statusDetail = statusDetail;
    }
}
