package vn.mk.callback;

/**
 * Receives the outcome of activating PIN code unlock; exactly one method reports each attempt.
 */
public interface PinCodeActivateCallback {
	/**
	 * activate failed
	 */
	 void onActivatePinCodeFailed(int code, String infor);


	/**
	 * already Activated
	 */
	 void onAlreadyActivatedPinCode();

	/**
	 * activate success
	 */
	 void onActivatePinCodeSuccess();

}
