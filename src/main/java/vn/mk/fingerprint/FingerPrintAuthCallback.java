/*
 * Listener contract for a fingerprint authentication outcome: success with a crypto object,
 * failure with code and text, or an unavailability case.
 */
package vn.mk.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

public interface FingerPrintAuthCallback {
	public void onAuthFailed(int errorCode, String stringError);
	public void onAuthSuccess(FingerprintManager.CryptoObject object);
	public void onNoFingerPrintHardwareFound();
	public void onNoFingerPrintRegistered();
	public void onBelowMarshmallow();
	
}
