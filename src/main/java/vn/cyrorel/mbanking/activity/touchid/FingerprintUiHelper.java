package vn.cyrorel.mbanking.activity.touchid;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Drives one fingerprint authentication for a dialog: startListening asks the sensor, the icon
 * and text show the progress, and the callback hears the outcome (onError gets the sensor's error
 * code, 7 = too many attempts, locked out).
 */
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    public interface Callback {
        void onAuthenticated();

        void onError(int code);
    }

    private final FingerprintManager fingerprintManager;
    private final ImageView icon;
    private final TextView errorTextView;
    private final Callback callback;
    private CancellationSignal cancellationSignal;
    private boolean selfCancelled;

    public FingerprintUiHelper(FingerprintManager fingerprintManager, ImageView icon, TextView errorTextView, Callback callback) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.errorTextView = errorTextView;
        this.callback = callback;
    }

    public boolean isFingerprintAuthAvailable() {
        try {
            // Without the fingerprint permission these calls throw SecurityException, which counts
            // as unavailable.
            return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                    && fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // When unavailable nothing happens and the callback hears nothing, so callers check
        // isFingerprintAuthAvailable first.
        if (!isFingerprintAuthAvailable()) {
            return;
        }
        // A cancelled CancellationSignal stays cancelled, so every attempt needs a fresh one;
        // clearing selfCancelled lets this attempt's errors reach the callback.
        cancellationSignal = new CancellationSignal();
        selfCancelled = false;
        try {
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        } catch (SecurityException e) {
            // A permission refusal reaches the callback as hardware unavailable.
            callback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE);
        }
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            // Set before cancel: cancelling makes the sensor report a cancel error, which must not
            // reach the callback as a failure.
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Errors that follow this helper's own stopListening are dropped.
        if (!selfCancelled) {
            errorTextView.setText(errString);
            callback.onError(errMsgId);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help messages are only shown; the sensor keeps listening.
        errorTextView.setText(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that is not recognised leaves the sensor listening for another try.
        icon.setActivated(false);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        icon.setActivated(true);
        callback.onAuthenticated();
    }
}
