/*
 * Status block with defaults that survive when Gson finds no matching key: status starts as "0",
 * errorCode and errorDesc as empty strings.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import com.google.gson.annotations.SerializedName;

public class LoanResponseStatus {
    @SerializedName("status")
    public String status = "0";
    @SerializedName("errorCode")
    public String errorCode = "";
    @SerializedName("errorDesc")
    public String errorDesc = "";
}
