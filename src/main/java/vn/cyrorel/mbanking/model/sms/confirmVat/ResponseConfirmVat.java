/*
 * Maps a VAT-confirmation reply: error and status as raw strings, plus a nested statusDetail
 * object. Gson fills the private fields by reflection, and any key missing from the JSON leaves
 * its field null, so callers must null-check getStatusDetail() before reading codes from it.
 */
package vn.cyrorel.mbanking.model.sms.confirmVat;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.sms.deleteSMS.StatusDetail;

public class ResponseConfirmVat {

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
