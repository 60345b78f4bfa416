package vn.mk.callback;

/**
 * Receives the outcome of activating fingerprint unlock; exactly one method reports each attempt.
 */
public interface FingerPrintActivateCallback {
	/**
	 * activate failed
	 */
	 void onActivateFPFailed(int code, String infor);

	
	/**
	 * already Activated
	 */
	 void onAlreadyActivatedFP();
	
	/**
	 * activate success
	 */
	 void onActivateFPSuccess();
	
}
