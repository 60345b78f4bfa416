package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager;

/**
 * Raw reply of a JSON gateway call made through Networking: onSuccess gets the HTTP status and
 * the body text of a 2xx reply; onFailure gets the status (0 when no reply came), the body text
 * ("" when none) and the cause.
 */
public class WSCallback {

    /**
     * Both methods do nothing by default; subclasses override only what they handle.
     */
    public void onSuccess(int code, String body) {
    }

    public void onFailure(int code, String body, Throwable e) {
    }
}
