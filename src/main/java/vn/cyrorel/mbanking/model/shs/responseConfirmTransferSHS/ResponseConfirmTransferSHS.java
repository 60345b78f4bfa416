/*
 * Gson fills this class from the reply to a transfer confirmation: a status string, an error
 * string, a coreTxnoRef reference and a nested StatusDetail from the shs package. Keys absent from
 * the JSON leave their fields null, so callers check for null before using a value.
 */
package vn.cyrorel.mbanking.model.shs.responseConfirmTransferSHS;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.shs.StatusDetail;

public class ResponseConfirmTransferSHS {
    /**
     * This class does not validate or default anything. The reference is kept exactly as the reply
     * sends it.
     */
    @SerializedName("coreTxnoRef")
    private String coreTxnoRef;

    @SerializedName("error")
    private String error;

    @SerializedName("status")
    private String status;

    @SerializedName("statusDetail")
    private StatusDetail statusDetail;

    public String getCoreTxnoRef() {
        return coreTxnoRef;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public void setCoreTxnoRef(String coreTxnoRef) {
        this.coreTxnoRef = coreTxnoRef;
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
