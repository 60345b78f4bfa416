/*
 * Bridges Java to a native token library. The static initializer loads the shared libraries when
 * the class is first initialized, and every method except getInstance is declared native, so its
 * behavior lives in that library. Callers reach it through the lazily created shared instance that
 * getInstance returns. Most calls hand back a byte array, boolean or int directly. The fingerprint
 * and PIN activation calls and fingerprint authentication instead take callback objects and return
 * nothing.
 */
package vn.mk.token.sdk;

import vn.mk.callback.FingerPrintActivateCallback;
import vn.mk.callback.PinCodeActivateCallback;
import vn.mk.fingerprint.FingerPrintAuthCallback;

public class SdkNative {

	static {
		// The three libraries load once, in this order, during class initialization; the native
		// methods below can only link after the library that holds them is loaded.
		try {
			System.loadLibrary("stlport_shared");
			System.loadLibrary("cryptopp_shared");
			System.loadLibrary("KeypassSoftTokenSdk-1.5.2");
		} catch (Exception e) {
			// The caught exception is reduced to a discarded string, so class initialization
			// carries on past it.
			e.toString();
		}
	}

	public native void tempIn(boolean bool);

	/**
	 * Holds the single shared instance; it stays null until the first getInstance call.
	 */
	private static SdkNative sdkNative = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static SdkNative getInstance() {
		if (sdkNative == null) {
			sdkNative = new SdkNative();
		}
		return sdkNative;
	}

	/**
	 * Returns raw bytes rather than a String, so callers convert the result themselves; the
	 * overload below takes a PIN instead.
	 */
	public native byte[] getOTPv2();

	public native byte[] getOTPv2(String pin);

	public native byte[] getCRotp(String userId, String challenge);

	public native byte[] getCRotpWithTransactionInfo(String userId, String transactionInfo);

	/**
	 * Returns void, so the outcome can only come back through the passed callback or through later
	 * checks such as checkActivatedBioFingerprint.
	 */
	public native void activateBioFingerprint(FingerPrintActivateCallback fingerPrintActivateCallback);

	public native void activatePINCODE(PinCodeActivateCallback pinCodeActivateCallback);

	public native byte[] addNewToken(String userRetailId, String userName, String tokenSN, String customerTypeId, String pin);

	public native byte[] decryptQRCodeDataWithUserId(String userLoginId, String encrypedQrContent);
	
	public native boolean changeCustomerNameWithUserId(String userLoginId, String newUsername);

	public native boolean changeUserNameWithUserId(String userLoginId, String newUserAlias);

	public native boolean checkActivatedBioFingerprint();
	public native boolean checkActivatedPINCODE();
	public native boolean checkAppActivated();

	public native boolean checkConvertTokenDataSdk132WithPin(String pin);

	public native boolean checkConvertTokenDataSdk150WithPin(String pin);

	public native boolean checkDeviceSupportFingerprint();

	public native boolean checkIsDatav132CanDecryptFromDeviceFP();

	public native boolean checkIsUsingPinSDKv132();

	public native boolean checkPushActivated();

	public native boolean checkRoot();

	public native boolean checkUpdateUserInfov150(String userInfo);

	public native boolean checkUsingPin();

	public native boolean deleteAllExistingTokens();

	public native boolean deleteUserByUserId(String userRetailId);

	public native byte[] addPushToken(String pushToken, String restApiHost, String keypassUsernameByPhoneNumber);

	public native byte[] updatePushToken(String pushToken, String restApiHost);

	public native byte[] changePin(String oldPin, String newPin);

	public native byte[] doActive(String keypassActiveCode, String username, String signature, String timeStamps);

	public native byte[] doSyncTime();

	public native byte[] doUpdateVersion(String act);

	public native byte[] encryptPinNumber(String pinNumber);

	public native boolean encryptAndSaveWrongPinNumber(String encryptedWrongPinNumber);

	public native void setPin(String pin);

	public native byte[] getLabelList();

	public native byte[] getUserListInJson();

	public native byte[] getAidVersionWithUserId(String userId);

	public native byte[] getTokenSnWithUserId(String userId);

	public native byte[] getUserNameWithUserId(String userId);

	public native byte[] getCustomerNameWithUserId(String userId);

	/**
	 * Unlike the other per-user getters, which return bytes, this returns the customer type as an
	 * int.
	 */
	public native int getCustomerTypeIdWithUserId(String userId);

	public native byte[] getBasicOTPForSync();

	public native byte[] getAdvanceOTPForSync();

	public native byte[] getTransactionInfo(String userId, String transactionData);

	public native byte[] synchronizeSoftOtp(String keypassInfoUrl);

	public native byte[] removeUserOnKeypassServer(String preferenceUserId, String registrationId, String signature);

	public native byte[] getSelectedUserId();

	public native void setSelectedUserId(String userLoginId);

	public native int getTimeStep();

	public native void setTimeStep(int timeStep);

	public native int getTimeOffset();

	public native byte[] getWrongPinNumber();

	public native byte[] loginPin(String pin);

	public native byte[] loginPinv150(String pin);
	
	/**
	 * Returns void, so authentication results must arrive through the supplied callback.
	 */
	public native void startAuthBioFingerprint(FingerPrintAuthCallback fingerPrintAuthCallback);
	
	public native byte[] testEncryptAES128CBCRandomIV(String key, String text);
	
	public native byte[] testDecryptAES128CBCRandomIV(String key, String encryptedText);
	
	public native byte[] getDataFromQRCodeString(String qrString);
	
	public native byte[] getTokenSn();
	
	public native boolean checkExistOldSDKVersion();
	
	public native boolean checkExistOldSDKVersion150();
	
	public native byte[] getAppLatestVersion(String platform,String appID);
	
	public native byte[] getCurrentServerTime();


	
	
}
