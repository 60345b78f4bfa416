/*
 * Acts as both the success and the error listener of a Volley request and settles a
 * CompletableFuture. Every response completes the future, whatever the type code. Errors go to
 * GetLoanDataService.handleAlternateRequestError for type 1 and to handleRequestError for any
 * other value.
 */
package com.telviren.idg.sdk;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;

import vn.cyrorel.mbanking.activity.loanamount.GetLoanDataService;

public final class LoanDataResponseHandler implements Response.Listener, Response.ErrorListener {

    public final CompletableFuture future;
    public final int type;

    public LoanDataResponseHandler(CompletableFuture future, int setup) {
        this.type = setup;
        this.future = future;
    }

    @Override
    public final void onErrorResponse(VolleyError ex) {
        switch (type) {
            case 1:
                GetLoanDataService.handleAlternateRequestError(future, ex);
                break;
            default:
                GetLoanDataService.handleRequestError(future, ex);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch (type) {
            default:
                // A response that is not a JSONObject throws ClassCastException here, and the
                // future is then not completed by this call.
                future.complete((JSONObject) response);
                break;
        }
    }
}
