/*
 * Has the same three-field code and description shape as the niceAccount StatusDetail, but it is a
 * separate class. ResponseOpenNiceAccount resolves to this one, so changes here do not affect the
 * other.
 */
package vn.cyrorel.mbanking.model.openNiceAccount;

import com.google.gson.annotations.SerializedName;

public class StatusDetail {
    @SerializedName("respCode")
    String respCode;
    @SerializedName("respDescEn")
    String respDescEn;
    @SerializedName("respDescVn")
    String respDescVn;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDescEn() {
        return respDescEn;
    }

    public String getRespDescVn() {
        return respDescVn;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespDescEn(String respDescEn) {
        this.respDescEn = respDescEn;
    }

    public void setRespDescVn(String respDescVn) {
        this.respDescVn = respDescVn;
    }
}
