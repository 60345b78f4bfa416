package vn.cyrorel.mbanking;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.model.PreApprovalResponse;

/**
 * Listener for a promotion content request: the reply arrives as JSON text with the request code
 * it answers, and a failure as the request code, the HTTP status (0 when none) and a message.
 */
public abstract class CallbackCommon implements PromoController.GetDetailListener {
    public final Context context;

    public CallbackCommon(Context context) {
        this.context = context;
    }

    public abstract void onCallbackSuccess(long requestCode, String data);

    public abstract void onCallbackError(long requestCode, int resultCode, String errMsg);

    @Override
    public void onFinish(PreApprovalResponse response) {
        // Every reply is reported under OBTAIN_NEWS_DETAIL_REQUEST. The response is turned back
        // into JSON text for onCallbackSuccess.
        onCallbackSuccess(VSDataAsync.OBTAIN_NEWS_DETAIL_REQUEST, new Gson().toJson(response));
    }

    @Override
    public void onError(VolleyError error) {
        // An error without a network response, such as no connection, gives status 0.
        int status = error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
        // A null error gives "". A null message becomes the text "null" through String.valueOf.
        onCallbackError(VSDataAsync.OBTAIN_NEWS_DETAIL_REQUEST, status, error != null ? String.valueOf(error.getMessage()) : "");
    }
}
