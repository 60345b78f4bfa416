package com.telviren.idg.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device-integrity predicate chosen by mode. Modes 0 to 3 expect a TelephonyManager, while mode 4
 * and above expect a Context. Passing the wrong type throws ClassCastException.
 */
public final class DeviceCheckPredicate implements DeviceChecks.Predicate {
    public final int mode;

    public DeviceCheckPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object target) {
        switch (this.mode) {
            case 0: {
                return DeviceChecks.isEmulatorTelephony((TelephonyManager) target);
            }
            case 1: {
                return DeviceChecks.isSimTampered((TelephonyManager) target);
            }
            case 2: {
                return DeviceChecks.isNetworkOperatorSpoofed((TelephonyManager) target);
            }
            case 3: {
                return DeviceChecks.isPhoneTampered((TelephonyManager) target);
            }
            case 4: {
                return SystemChecks.isRooted((Context) target);
            }
            case 5: {
                return DeviceChecks.isDebuggerAttached((Context) target);
            }
            case 6: {
                return DeviceChecks.isHookFramework((Context) target);
            }
            case 7: {
                return DeviceChecks.isEmulator((Context) target);
            }
            case 8: {
                return ContextChecks.isDeveloperMode((Context) target);
            }
            case 9: {
                return DeviceChecks.isAdbEnabled((Context) target);
            }
            case 10: {
                return DeviceChecks.isUnknownSources((Context) target);
            }
            case 11: {
                return DeviceChecks.isDebugBuild((Context) target);
            }
            case 12: {
                return DeviceChecks.isBootloaderUnlocked((Context) target);
            }
            case 13: {
                return DeviceChecks.isTestKeys((Context) target);
            }
            case 14: {
                return DeviceChecks.isSuspiciousPackage((Context) target);
            }
            // Any mode above 14 runs the modification check.
            default: {
                return DeviceChecks.isModified((Context) target);
            }
        }
    }
}
