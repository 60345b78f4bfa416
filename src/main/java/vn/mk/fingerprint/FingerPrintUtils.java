/*
 * Decides whether fingerprint authentication can be used, taking the Spass check on Samsung
 * devices and the platform FingerprintManager elsewhere, and opens the system security settings
 * screen.
 */
package vn.mk.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.samsung.android.sdk.SsdkVendorCheck;

import vn.mk.otp.OtpSdk;

public class FingerPrintUtils {
	@SuppressLint("NewApi")
	public static boolean isSupportedFingerprint() {
		// Without an application context from OtpSdk no service can be queried, so the answer is
		// false.
		if (OtpSdk.getAppContext() == null) {
			return false;
		}

		if (!SsdkVendorCheck.isSamsungDevice()) {
			try {
				FingerprintManager mFingerprintManager = (FingerprintManager) OtpSdk.getAppContext().getSystemService(
						Context.FINGERPRINT_SERVICE);
				// Needs both sensor hardware and at least one enrolled fingerprint; a null or
				// failing service throws inside the try and yields false.
				return mFingerprintManager.isHardwareDetected() &&  mFingerprintManager.hasEnrolledFingerprints();

			} catch (Exception e) { // fingerprint service unavailable on this device
				return false;
			}
		} else {
			// Relies on the static context stored by a Fingerprint_Samsung constructor, not on
			// OtpSdk's context.
			return Fingerprint_Samsung.checkFingerPrintAvailability();
		}
	}
	
	
	public static void openSecuritySettings(@NonNull Context context) {
		Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
		context.startActivity(intent);
	}
}
