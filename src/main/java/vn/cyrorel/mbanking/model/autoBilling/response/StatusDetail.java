/*
 * Read-only Gson target for a code and two description strings; it has the same keys as the
 * StatusDetail in reponseCreateTran but is a separate type and cannot be assigned across.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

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
}
