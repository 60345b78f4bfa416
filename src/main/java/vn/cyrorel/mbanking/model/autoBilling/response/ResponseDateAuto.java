package vn.cyrorel.mbanking.model.autoBilling.response;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only Gson target with three keys: error, status and a nested statusDetail. Values arrive
 * only through deserialization, since no setters exist. Its StatusDetail is the one in this
 * package.
 */
public class ResponseDateAuto {
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;
    @SerializedName("statusDetail")
    private StatusDetail statusDetail;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }
}
