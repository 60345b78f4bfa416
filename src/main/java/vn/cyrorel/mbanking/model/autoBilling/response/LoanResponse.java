/*
 * Gson target whose fields start as non-null defaults, so a reply missing a key leaves an empty
 * object or empty string rather than null.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import com.google.gson.annotations.SerializedName;

public class LoanResponse {
    /**
     * Field name differs from its JSON key: JSON responseStatus is read into the field named
     * status.
     */
    @SerializedName("responseStatus")
    public LoanResponseStatus status = new LoanResponseStatus();
    @SerializedName("esbMessageId")
    public String esbMessageId = "";
    @SerializedName("data")
    public LoanData data = new LoanData();
}
