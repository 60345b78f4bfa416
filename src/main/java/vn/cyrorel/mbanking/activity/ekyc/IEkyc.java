/*
 * Callback pair for a Volley request: the JSON reply, or the VolleyError.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IEkyc {
    void onSuccess(JSONObject jsonObject);

    void onError(VolleyError error);
}
