/*
 * Wrapper that nests one TranAuto under the JSON key tranAuto, so the serialized body is an object
 * with that single member.
 */
package vn.cyrorel.mbanking.model.autoBilling.requestUpdate;

import com.google.gson.annotations.SerializedName;

import vn.cyrorel.mbanking.model.autoBilling.response.TranAuto;

public class RequestUpdate {
    /**
     * Null until setTranAuto is called; Gson would then omit the key and send an empty object.
     */
    @SerializedName("tranAuto")
    private TranAuto tranAuto;

    public TranAuto getTranAuto() {
        return tranAuto;
    }

    public void setTranAuto(TranAuto tranAuto) {
        this.tranAuto = tranAuto;
    }
}
