/*
 * Platform fingerprint callback for API 23 and above that forwards every authentication event to
 * FingerprintNative, sending help and non-match events as failures too.
 */
package vn.mk.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;

@TargetApi(23)
public class MkFPAuthenCallback extends FingerprintManager.AuthenticationCallback {

	@Override
	public void onAuthenticationError(int errorCode, CharSequence errString) {
		FingerprintNative.getInstance().fpAuthenFailed(errorCode, errString.toString());
	}

	@Override
	public void onAuthenticationFailed() {
		// A non-matching finger brings no code or text, so it is sent as code 0 with an empty
		// string.
		FingerprintNative.getInstance().fpAuthenFailed(0, "");
	}

	@Override
	public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
		FingerprintNative.getInstance().fpAuthenFailed(helpCode, helpString.toString());
	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
		// Hands on the CryptoObject that authentication was started with.
		FingerprintNative.getInstance().fpAuthenSuccess(result.getCryptoObject());
	}
}
