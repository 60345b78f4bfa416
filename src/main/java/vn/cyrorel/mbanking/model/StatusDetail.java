/*
 * Holds a response code and two descriptions, which Gson maps from the keys respCode, respDescEn
 * and respDescVn. kssResponseCode has no annotation, so Gson matches it by field name; it has a
 * getter but no setter.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

public class StatusDetail {
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("respDescEn")
    private String respDescEn;
    @SerializedName("respDescVn")
    private String respDescVn;

    private String kssResponseCode;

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

    public String getKssResponseCode() {
        return kssResponseCode;
    }
}
