/*
 * Callback for a request, giving a typed result or a Volley error.
 */
package vn.cyrorel.mbanking.interfaces;

import com.android.volley.VolleyError;

public interface IResponseListener<T> {
    void onSuccess(T response);
    void onFail(VolleyError error);
}
