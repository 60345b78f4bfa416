/*
 * Wraps the Spass fingerprint SDK. The constructor initializes Spass and, only when the device
 * fingerprint feature is enabled, creates a SpassFingerprint. startIdentify then begins
 * identification, and the listener's onFinished forwards the result to FingerprintNative as a
 * success or as a failure with the status code and its label. The context sits in a static field,
 * so the static availability check uses whatever context the latest constructor stored; SDK
 * exceptions are caught throughout instead of reaching the caller.
 */
package vn.mk.fingerprint;

import android.content.Context;
import android.widget.Toast;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

public class Fingerprint_Samsung {

    /**
     * Shared by every instance and the static availability check; it is null until a constructor
     * runs, and the most recent constructor's context replaces earlier ones.
     */
    private static Context context;
    /**
     * Null when initialization failed or the feature is disabled; startIdentify then does nothing.
     */
    private SpassFingerprint mSpassFingerprint;

    public Fingerprint_Samsung(Context context1) {
        Spass mSpass = new Spass();
        context = context1;
        try {
            // Initialization failures are swallowed so construction still completes; an
            // IllegalStateException from the feature check below is also caught, leaving
            // mSpassFingerprint null.
            mSpass.initialize(context);
        } catch (SsdkUnsupportedException e)
        {
            e.toString();
        } catch (UnsupportedOperationException e)
        {
         // Fingerprint Service is not supported in the device
        }

        try {
            if (mSpass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT)) {
                mSpassFingerprint = new SpassFingerprint(context);
            }
        } catch (IllegalStateException e) { }
    }
    
	/**
	 * Initializes a fresh Spass with the static context on every call and reports whether the
	 * fingerprint feature is enabled; a non-Samsung device, an initialization failure or a state
	 * exception gives false.
	 */
	public static boolean checkFingerPrintAvailability() {
		if (SsdkVendorCheck.isSamsungDevice()) {
			Spass mSpass = new Spass();
			try {
				mSpass.initialize(context);
			} catch (SsdkUnsupportedException e) {
				e.toString();
				// error
				return false;
			} catch (UnsupportedOperationException e) {
				// error
				return false;
			}
			boolean isFeatureEnabled = false;
			try {
				isFeatureEnabled = (mSpass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT) ? true : false);
				return isFeatureEnabled;
			} catch (IllegalStateException e) {
				return false;
			}
		} else {
			return false;
		}
	}

    /**
     * Asynchronous: the outcome arrives later through mIdentifyListener.onFinished. A
     * SpassInvalidStateException ends the call without further action, while an
     * IllegalStateException leads to cancelIdentify, whose own errors are ignored.
     */
    public void startIdentify() {
        try {
            if (mSpassFingerprint != null) {
                mSpassFingerprint.startIdentify(mIdentifyListener);
            }

        } catch (SpassInvalidStateException ise) {
            if (ise.getType() == 1) {
                String str = ise.getMessage();
            }
        } catch (IllegalStateException e) {
            e.toString();
            try {
                // Only the startIdentify call inside the null check can throw here, so
                // mSpassFingerprint is non-null.
                mSpassFingerprint.cancelIdentify();
            } catch (Exception ex) { }
        }
    }

    /**
     * Each branch makes one native callback, also when the index lookup fails.
     */
    private SpassFingerprint.IdentifyListener mIdentifyListener = new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int eventStatus) {
            log("identify finished : reason =" + getEventStatusName(eventStatus));
            // The index stays 0 when the lookup throws; it only feeds the success log text, so the
            // callbacks below run either way.
            int FingerprintIndex = 0;
            String FingerprintGuideText = null;
            try {
                FingerprintIndex = mSpassFingerprint.getIdentifiedFingerprintIndex();
            } catch (IllegalStateException ise) {
                log(ise.getMessage());
            }
            // Fingerprint and password success are both reported with a null crypto object, as
            // this path has no platform CryptoObject.
            if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS) {
                log("onFinished() : Identify authentification Success with FingerprintIndex : " + FingerprintIndex);
                FingerprintNative.getInstance().fpAuthenSuccess(null);
            } else if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS) {
                log("onFinished() : Password authentification Success");
                FingerprintNative.getInstance().fpAuthenSuccess(null);
            } else if (eventStatus == SpassFingerprint.STATUS_OPERATION_DENIED) {
                log("onFinished() : Authentification is blocked because of fingerprint service internally.");
                FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            } else if (eventStatus == SpassFingerprint.STATUS_USER_CANCELLED) {
                log("onFinished() : User cancel this identify.");
                FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            } else if (eventStatus == SpassFingerprint.STATUS_TIMEOUT) {
                log("onFinished() : The time for identify is finished.");
                FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            } else if (eventStatus == SpassFingerprint.STATUS_QUALITY_FAILED) {
                log("onFinished() : Authentification Fail for identify.");
                // On poor quality, the SDK's guide text is shown as a short toast with the static
                // context before the failure is reported.
                FingerprintGuideText = mSpassFingerprint.getGuideForPoorQuality();
                Toast.makeText(context, FingerprintGuideText, Toast.LENGTH_SHORT).show();
                FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            } else {
                // Every other status, such as a sensor failure or a button press, goes out as a
                // failure carrying its raw status code.
                log("onFinished() : Authentification Fail for identify");
                FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            }
        }

        @Override
        public void onReady() {
            log("identify state is ready");
        }

        @Override
        public void onStarted() {
            log("User touched fingerprint sensor");
        }

        @Override
        public void onCompleted() {
            log("the identify is completed");
        }
    };

    /**
     * Turns a status into a fixed label used in logs and as the failure text sent to native code,
     * so a timeout becomes fpAuthenFailed(STATUS_TIMEOUT, "STATUS_TIMEOUT"). STATUS_SENSOR_FAILED
     * gets the label STATUS_SENSOR_ERROR, and any unlisted status gets
     * STATUS_AUTHENTIFICATION_FAILED.
     */
    private static String getEventStatusName(int eventStatus) {
        switch (eventStatus) {
            case SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS:
                return "STATUS_AUTHENTIFICATION_SUCCESS";
            case SpassFingerprint.STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS:
                return "STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS";
            case SpassFingerprint.STATUS_TIMEOUT:
                return "STATUS_TIMEOUT";
            case SpassFingerprint.STATUS_SENSOR_FAILED:
                return "STATUS_SENSOR_ERROR";
            case SpassFingerprint.STATUS_USER_CANCELLED:
                return "STATUS_USER_CANCELLED";
            case SpassFingerprint.STATUS_QUALITY_FAILED:
                return "STATUS_QUALITY_FAILED";
            case SpassFingerprint.STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE:
                return "STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE";
            case SpassFingerprint.STATUS_BUTTON_PRESSED:
                return "STATUS_BUTTON_PRESSED";
            case SpassFingerprint.STATUS_OPERATION_DENIED:
                return "STATUS_OPERATION_DENIED";
            default:
                return "STATUS_AUTHENTIFICATION_FAILED";
        }
    }

    private void log(String msg) {
    }

}
