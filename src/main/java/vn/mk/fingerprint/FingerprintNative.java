/*
 * Bridges to native code: the static initializer loads three shared libraries in dependency order
 * before any native method is bound, and the native methods carry each fingerprint outcome into
 * that library. Callers reach it through one lazily created shared instance.
 */
package vn.mk.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

public class FingerprintNative {
    static {
        try{
            System.loadLibrary("stlport_shared");
            System.loadLibrary("cryptopp_shared");
            System.loadLibrary("KeypassSoftTokenSdk-1.5.2");
        }catch(Exception e){
            e.toString();
        }
    }
    private static FingerprintNative sdkNative;
    public native void fpAuthenSuccess(FingerprintManager.CryptoObject object);
    public native void fpAuthenFailed(int errorCode, String stringError);
    public native void fpAuthenNoFingerPrintHardwareFound();
    public native void fpAuthenNoFingerPrintRegistered();
    public native void fpAuthenBelowMarshmallow();

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static FingerprintNative getInstance() {
        if (sdkNative == null) {
        	sdkNative = new FingerprintNative();
        }
        return sdkNative;
    }
}
