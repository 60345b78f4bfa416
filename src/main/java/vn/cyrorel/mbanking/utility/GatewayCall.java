package vn.cyrorel.mbanking.utility;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;

/**
 * What the clients of the bank's JSON gateways share: the fields every request carries (the
 * customer's CIF, session token and channel), and the call whose reply is read as its model.
 */
public final class GatewayCall {
    private GatewayCall() {
    }

    /** The reply read as its model, or the failure (null error when none came with it). */
    public interface Reply<T> {
        void onFinish(T result);

        void onError(VolleyError error);
    }

    public static JSONObject baseRequest(Context context) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("cif", BusinessUtils.getCifCode(context));
        request.put("ebToken", BusinessUtils.getToken(context));
        // The channel is always "MOB" for every request built here.
        request.put("channelId", "MOB");
        return request;
    }

    /**
     * Posts request to url. A reply that cannot be read as model, or (okOnly) whose status is not
     * "0", reaches onError; with no reply to tell, the answer is dropped.
     */
    public static <T> void post(Context context, String url, JSONObject request, Class<T> model, boolean okOnly,
            Reply<T> reply) {
        Networking.callApiPost(context, url, request, new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {
                // With no reply the response is not even parsed.
                if (reply == null) {
                    return;
                }
                T result;
                try {
                    // Parsing comes first, so a reply that cannot be read as the model reaches
                    // onError even when okOnly is false.
                    result = new Gson().fromJson(response.toString(), model);
                } catch (Exception e) {
                    reply.onError(new VolleyError(e));
                    return;
                }
                // A missing status reads as "" and fails the check. The error's message is the
                // status text, e.g. "99".
                if (okOnly && !"0".equals(response.optString("status"))) {
                    reply.onError(new VolleyError(response.optString("status")));
                } else {
                    reply.onFinish(result);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (reply != null) {
                    reply.onError(error);
                }
            }
        });
    }
}
