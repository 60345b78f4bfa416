/*
 * Gson target for a nested status object holding a code and two description strings. With getters
 * only, each value comes from the parsed JSON, and an absent key makes its getter return null.
 */
package vn.cyrorel.mbanking.model.autoBilling.reponseCreateTran;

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
