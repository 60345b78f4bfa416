/*
 * Holds a response's result code and two descriptions keyed respDescEn and respDescVn. Unlike the
 * autoBilling classes of the same name it has setters, so code can fill or overwrite a status as
 * well as Gson.
 */
package vn.cyrorel.mbanking.model.ekyc;

import com.google.gson.annotations.SerializedName;

public class StatusDetail {

    @SerializedName("respCode")
    private String respCode;

    @SerializedName("respDescEn")
    private String respDescEn;

    @SerializedName("respDescVn")
    private String respDescVn;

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
