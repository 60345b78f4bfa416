package vn.cyrorel.mbanking.activity.biometric2345.emulator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells whether the app runs on an emulator: from the build fields (generic, goldfish, ranchu,
 * sdk...), optionally from the telephony values emulators report (their fixed line number and
 * the "android" operator), and from emulator apps installed on the device.
 * (com.telviren.idg.sdk.DeviceChecks holds a fuller battery of the same checks for the eKYC SDK.)
 */
public class EmulatorDetectorModule {

    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator);
    }

    private static final String TAG = "EmulatorDetector";
    /**
     * The line number an emulator reports for itself. It is checked only after
     * setCheckTelephony(true).
     */
    private static final String EMULATOR_LINE_NUMBER = "15555215554";

    private final Context mContext;
    /**
     * Off by default. The telephony check also needs READ_PHONE_STATE and yields false when that
     * is not granted.
     */
    private boolean isCheckTelephony = false;
    private boolean isDebug = false;
    private final List<String> mListPackageName = new ArrayList<>();

    /**
     * Private: instances come from with(), and the setters then chain. The list starts with known
     * emulator apps; addPackageName extends it.
     */
    private EmulatorDetectorModule(Context context) {
        mContext = context;
        mListPackageName.add("com.google.android.launcher.layouts.genymotion");
        mListPackageName.add("com.bluestacks");
        mListPackageName.add("com.bignox.app");
    }

    public static EmulatorDetectorModule with(Context context) {
        return new EmulatorDetectorModule(context);
    }

    public EmulatorDetectorModule setCheckTelephony(boolean telephony) {
        this.isCheckTelephony = telephony;
        return this;
    }

    public EmulatorDetectorModule setDebug(boolean debug) {
        this.isDebug = debug;
        return this;
    }

    public EmulatorDetectorModule addPackageName(String pPackageName) {
        this.mListPackageName.add(pPackageName);
        return this;
    }

    /**
     * Runs the checks off the main thread and reports on it.
     */
    public void detect(final OnEmulatorDetectorListener listener) {
        // The handler is bound to the main looper, so the listener always runs on the main thread,
        // whichever thread called detect.
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // Each call starts a new thread for the checks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean result = detect();
                log("isEmulator: " + result);
                // With a null listener the checks still run and the result is only logged.
                if (listener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                }
            }
        }).start();
    }

    private boolean detect() {
        // Short-circuits, so the first check that matches wins and later ones run only when
        // earlier ones find nothing. Telephony runs only when enabled.
        return checkBasic() || (isCheckTelephony && checkTelephony()) || checkPackageName();
    }

    private boolean checkBasic() {
        // A match on any single build field flags an emulator.
        boolean result = Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.toLowerCase().contains("droid4x")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("vbox86")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.equals("sdk_x86")
                || Build.PRODUCT.equals("vbox86p")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox");
        if (!result) {
            // A generic brand alone is not enough; the device name must also start with "generic".
            result = Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
        }
        log("Check basic " + result);
        return result;
    }

    private boolean checkTelephony() {
        try {
            if (mContext.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without the permission the check reports "not an emulator"; it does not ask for
                // the permission.
                return false;
            }
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return false;
            }
            String operator = tm.getNetworkOperatorName();
            boolean result = "android".equalsIgnoreCase(operator);
            @SuppressWarnings("MissingPermission")
            String line = tm.getLine1Number();
            result = result || EMULATOR_LINE_NUMBER.equals(line);
            log("Check telephony " + result);
            return result;
        } catch (Exception e) {
            // Any exception also counts as "not an emulator".
            return false;
        }
    }

    private boolean checkPackageName() {
        PackageManager pm = mContext.getPackageManager();
        for (String pkg : mListPackageName) {
            try {
                // getPackageInfo throws NameNotFoundException when a package is absent. The first
                // installed package ends the search.
                pm.getPackageInfo(pkg, 0);
                log("Detected " + pkg);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    private void log(String str) {
        // Logs only after setDebug(true).
        if (isDebug) {
            Log.d(TAG, str);
        }
    }
}
