package com.telviren.idg.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device-integrity predicate chosen by mode. Modes 0 to 3 expect a TelephonyManager, while mode 4
 * and above expect a Context. Passing the wrong type throws ClassCastException.
 */
public final class DeviceCheckPredicate implements DeviceChecks.EmulatorCheck {
    public final int mode;

    public DeviceCheckPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean check(Object target) {
        switch (this.mode) {
            case 0: {
                return DeviceChecks.hasEmulatorDeviceId((TelephonyManager) target);
            }
            case 1: {
                return DeviceChecks.hasEmulatorPhoneNumber((TelephonyManager) target);
            }
            case 2: {
                return DeviceChecks.hasAndroidOperator((TelephonyManager) target);
            }
            case 3: {
                return DeviceChecks.hasEmulatorImsi((TelephonyManager) target);
            }
            case 4: {
                return SystemChecks.isRooted((Context) target);
            }
            case 5: {
                return DeviceChecks.hasEmulatorInputDevice((Context) target);
            }
            case 6: {
                return DeviceChecks.hasEmulatorTelephony((Context) target);
            }
            case 7: {
                return DeviceChecks.isBuildEmulator((Context) target);
            }
            case 8: {
                return ContextChecks.isDeveloperMode((Context) target);
            }
            case 9: {
                return DeviceChecks.hasEmulatorProperties((Context) target);
            }
            case 10: {
                return DeviceChecks.hasEmulatorFiles((Context) target);
            }
            case 11: {
                return DeviceChecks.hasQemuDriver((Context) target);
            }
            case 12: {
                return DeviceChecks.hasQemuSockets((Context) target);
            }
            case 13: {
                return DeviceChecks.hasEmulatorNetworkIp((Context) target);
            }
            case 14: {
                return DeviceChecks.hasEmulatorLauncher((Context) target);
            }
            // Any mode above 14 runs the modification check.
            default: {
                return DeviceChecks.hasSharedFolder((Context) target);
            }
        }
    }
}
