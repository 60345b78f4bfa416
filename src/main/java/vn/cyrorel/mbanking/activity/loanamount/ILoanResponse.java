/*
 * Callback interface that receives a response's body payload and its status detail as JSON
 * objects.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import org.json.JSONObject;

public interface ILoanResponse {
    void response(JSONObject bodyPayload, JSONObject resStatusDetail);
}
