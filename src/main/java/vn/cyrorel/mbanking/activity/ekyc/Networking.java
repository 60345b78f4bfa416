package vn.cyrorel.mbanking.activity.ekyc;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import vn.cyrorel.mbanking.BuildConfig;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.WSCallback;
import vn.cyrorel.mbanking.config.ServerHost;
import vn.cyrorel.mbanking.utility.LogUtils;

/**
 * The JSON gateway client: every call POSTs a JSON body and expects a JSON object back, on the
 * app's one Volley queue. Addresses go through ServerHost. Replies and errors reach the callback
 * on the main thread. POSTs are not retried, so a slow reply never sends a payment twice.
 *
 * The variants differ only by the gateway they address (e-banking, NHS services, billing, loans);
 * all send the gateway token as a bearer header.
 */
public class Networking {
    /**
     * This is the timeout for each try. Since retries are zero, a call gives up after about 60 s.
     */
    private static final int TIMEOUT_MS = 60000;

    private static RequestQueue sQueue;
    private static Context sQueueContext;

    /**
     * Keeps one queue on the application context, so the queue keeps no activity alive. It is
     * synchronized so two first calls cannot each build a queue.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A call with a different application context stops the old queue, so its pending requests
        // are not sent, and builds a new one.
        if (sQueue == null || sQueueContext != app) {
            if (sQueue != null) {
                sQueue.stop();
            }
            sQueue = Volley.newRequestQueue(app);
            sQueueContext = app;
        }
        return sQueue;
    }

    public static void callApiPost(Context context, String url, JSONObject body, IEkyc callback) {
        post(context, url, body, null, callback);
    }

    public static void callApiPostNHS(Context context, String url, JSONObject body, IEkyc callback) {
        post(context, url, body, null, callback);
    }

    public static void callApiPostALL(Context context, String url, JSONObject body, IEkyc callback) {
        post(context, url, body, null, callback);
    }

    public static void callApiLoanAmount(Context context, String url, JSONObject body, IEkyc callback) {
        post(context, url, body, null, callback);
    }

    public static void callApiPostDateBilling(Context context, String url, JSONObject body, IEkyc callback) {
        post(context, url, body, null, callback);
    }

    public static void callApiPostDateBilling(Context context, String url, JSONObject body, final WSCallback callback) {
        send(context, url, body, null, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                callback.onSuccess(response.statusCode, bodyOf(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // When there is no HTTP reply (timeout, no network), the status is 0 and the body
                // is empty.
                callback.onFailure(response != null ? response.statusCode : 0, bodyOf(response), error);
            }
        });
    }

    /**
     * Branch lookup: also sends the caller's JWT as x-api-key.
     */
    public static void callApiPostWithTokenBranch(Context context, String url, JSONObject body, String jwtToken, IEkyc callback) {
        Map<String, String> extra = new HashMap<>();
        // A null token is sent as an empty header rather than left out.
        extra.put("x-api-key", jwtToken == null ? "" : jwtToken);
        post(context, url, body, extra, callback);
    }

    private static void post(Context context, String url, JSONObject body, Map<String, String> extraHeaders, final IEkyc callback) {
        send(context, url, body, extraHeaders, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                JSONObject json;
                try {
                    // An empty or non-object body fails here and reaches onError as a ParseError,
                    // never onSuccess.
                    json = new JSONObject(bodyOf(response));
                } catch (JSONException e) {
                    callback.onError(new ParseError(e));
                    return;
                }
                callback.onSuccess(json);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });
    }

    private static void send(Context context, String url, JSONObject body, Map<String, String> extraHeaders,
                             Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        String address = ServerHost.of(url);
        LogUtils.LogDebug("POST " + address);
        Map<String, String> headers = new HashMap<>();
        // Every call carries the same build-time bearer token, whichever variant made it.
        headers.put("Authorization", "Bearer " + BuildConfig.EKYC_TOKEN_NHS);
        if (extraHeaders != null) {
            // Extra headers are added after Authorization, so one of that name would replace the
            // bearer token.
            headers.putAll(extraHeaders);
        }
        JsonBodyRequest request = new JsonBodyRequest(address, body, headers, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Replies are never taken from the cache, so each call reaches the server.
        request.setShouldCache(false);
        getQueue(context).add(request);
    }

    private static String bodyOf(NetworkResponse response) {
        if (response == null || response.data == null) {
            return "";
        }
        // Decoded as UTF-8 whatever charset the reply declares.
        return new String(response.data, StandardCharsets.UTF_8);
    }

    /**
     * A JSON POST whose reply is handed over raw (status and bytes).
     */
    private static class JsonBodyRequest extends JsonRequest<NetworkResponse> {
        private final Map<String, String> headers;

        JsonBodyRequest(String url, JSONObject body, Map<String, String> headers,
                        Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
            // A null body is sent as an empty JSON object.
            super(Request.Method.POST, url, body == null ? "{}" : body.toString(), listener, errorListener);
            this.headers = headers;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
            // The reply is passed through unparsed, so the listener sees the status code and raw
            // bytes.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
