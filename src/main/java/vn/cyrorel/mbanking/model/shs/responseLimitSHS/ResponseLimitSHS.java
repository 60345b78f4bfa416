/*
 * Gson fills this class from a limit reply: a current amount (currAmtIntra) and a limit amount
 * (limitAmtIntra) beside the usual status, error and StatusDetail. Every value is stored as
 * received, and absent keys leave fields null.
 */
package vn.cyrorel.mbanking.model.shs.responseLimitSHS;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.shs.StatusDetail;

public class ResponseLimitSHS {
    /**
     * Both amounts are strings, so comparing or summing them needs numeric parsing first, which
     * fails on null or non-numeric text. A plain string comparison would also order "900" after
     * "1000".
     */
    @SerializedName("currAmtIntra")
    private String currAmtIntra;

    @SerializedName("error")
    private String error;

    @SerializedName("limitAmtIntra")
    private String limitAmtIntra;

    @SerializedName("status")
    private String status;

    @SerializedName("statusDetail")
    private StatusDetail statusDetail;

    public String getCurrAmtIntra() {
        return currAmtIntra;
    }

    public String getError() {
        return error;
    }

    public String getLimitAmtIntra() {
        return limitAmtIntra;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }

    public void setCurrAmtIntra(String currAmtIntra) {
        this.currAmtIntra = currAmtIntra;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLimitAmtIntra(String limitAmtIntra) {
        this.limitAmtIntra = limitAmtIntra;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetail(StatusDetail statusDetail) {
        this.statusDetail = statusDetail;
    }
}
