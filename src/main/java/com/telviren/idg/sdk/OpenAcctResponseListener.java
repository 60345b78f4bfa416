/*
 * Single object serving as both the success and error listener of a Volley request, forwarding
 * each to a static handler on the third account-opening step activity.
 */
package com.telviren.idg.sdk;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.activity.ekyc.OpenAcctActivityStep3;

public final class OpenAcctResponseListener implements Response.Listener, Response.ErrorListener {

	public final OpenAcctActivityStep3 context;

	public OpenAcctResponseListener(OpenAcctActivityStep3 context) {

		this.context = context;
	}


	@Override
	public final void onErrorResponse(VolleyError volleyError) {

		OpenAcctActivityStep3.onVolleyError(this.context, volleyError);
	}


	@Override
	public final void onResponse(Object response) {

		// The response must be a NetworkResponse; any other payload type throws ClassCastException
		// here.
		OpenAcctActivityStep3.onVolleyResponse(this.context, (NetworkResponse) response);
	}


}
