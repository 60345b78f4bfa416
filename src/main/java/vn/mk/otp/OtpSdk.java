/*
 * Static facade that keeps the app Context and a shared SaveConfig store, which the getters and
 * setters read and write once an init overload has run. Each init sets context and config; the
 * longer forms also keep TLS, encryption and OTP configuration objects for their getters, and the
 * one-argument form builds a Fingerprint_Samsung instead. Most accessors wrap the store call in a
 * try that swallows exceptions, so before init they return "" or do nothing. Server time is
 * derived as device time plus the stored offset in seconds.
 */
package vn.mk.otp;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import vn.mk.config.EncryptConfiguration;
import vn.mk.config.OtpConfiguration;
import vn.mk.config.TlsConfiguration;
import vn.mk.fingerprint.Fingerprint_Samsung;
import vn.mk.util.SaveConfig;
import vn.mk.util.rootbeer.CheckRoot;

public class	OtpSdk {
	/**
	 * Static, so the instance methods below share the same context and store as the static ones.
	 */
	private static Context context;
	private static SaveConfig config;
	private static TlsConfiguration tlsConfiguration;
	private static OtpConfiguration otpConfiguration;
	private static EncryptConfiguration encryptConfiguration;
	private static Fingerprint_Samsung fingerprint_samsung;
	
	/**
	 * Counts whole minutes on the server clock: epoch seconds plus offset, integer-divided by 60.
	 * For example, 1,700,000,000,000 ms with offset 120 gives 1,700,000,120 / 60 = 28,333,335. Any
	 * exception leaves the result at 0.
	 */
	static public long getTotalMovingValueOfNow(){
		long totalMovingValue = 0;
		try {
			SaveConfig config = new SaveConfig(context);
			long timeOffset = config.getTimeOffset();
			totalMovingValue = (new Date().getTime() / 1000 + timeOffset) / 60;
			String timezoneString = TimeZone.getDefault().getDisplayName();
		} catch (Exception e) {
		}
		return totalMovingValue;
	}

	static public  void init(Context context)
	{
		OtpSdk.context = context;
		config = new SaveConfig(OtpSdk.context);
		fingerprint_samsung = new Fingerprint_Samsung(context);
	};
	
	/**
	 * Does nothing before init. Long.valueOf is not caught here, so a non-numeric offset throws
	 * after the flag, serial and URL have already been stored.
	 */
	static public void saveActivationData(String timeOffset,
										String hostTitle,
										String tokenSN,
										String activeFlag,
										String userId){
		if (config == null) {
			return;
		}

		config.setActiveFlag(activeFlag);
		config.setTokenSn(tokenSN);
		config.setActiveUrl(hostTitle);
		config.setTimeOffset(Long.valueOf(timeOffset));
		config.setPasswordOperate("active");
		config.setUserID(userId);
	}

	/**
	 * Builds a new helper from the shared context rather than using the one created by the
	 * one-argument init.
	 */
	static public void startAuthFingerprintSamsung(){
		Fingerprint_Samsung fingerprint_samsung = new Fingerprint_Samsung(context);
		fingerprint_samsung.startIdentify();
	}

	public native void hello();
	
	/**
	 * True only when a non-empty token serial is stored; a null serial or missing store ends in
	 * the caught exception and gives false.
	 */
	public Boolean checkAppActivated()
	{
		boolean success = false;

		try
		{
			String tokenSN = config.getTokenSn();
			if(tokenSN.equals("") == false){
				success = true;
			}
		}
		catch(Exception e)
		{
		}

		return success;
	}
	/**
	 * Offset seconds become milliseconds before being added to device time, then formatting uses
	 * the default time zone; an offset of -30 turns 10:00:00 into 09:59:30.
	 */
	public  String getCurrentServerTime(){
		long timeOffSet = getTimeoffset();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		long currentTime = new Date().getTime() + timeOffSet * 1000;
		
		return sdf.format(new Date(currentTime));
		
	}

	/**
	 * Same arithmetic as getCurrentServerTime, returned as epoch milliseconds and read through a
	 * new SaveConfig.
	 */
	public long getCurrentServerTimeMs() {
		SaveConfig config = new SaveConfig(context);
		long timeOffSet = config.getTimeOffset();
		long currentTime = new Date().getTime() + timeOffSet * 1000;

		return currentTime;
	}

	/**
	 * Replaces all three configuration objects but creates no fingerprint helper.
	 */
	static public  void init(Context context, TlsConfiguration tlsConfiguration, EncryptConfiguration encryptConfiguration, OtpConfiguration otpConfiguration)
	{
		OtpSdk.context = context;
		config = new SaveConfig(OtpSdk.context);
		OtpSdk.tlsConfiguration = tlsConfiguration;
		OtpSdk.otpConfiguration = otpConfiguration;
		OtpSdk.encryptConfiguration = encryptConfiguration;
	};

	/**
	 * Only the TLS configuration is replaced; earlier OTP and encryption objects stay in place.
	 */
	static public  void init(Context context, TlsConfiguration tlsConfiguration)
	{
		OtpSdk.context = context;
		config = new SaveConfig(OtpSdk.context);
		OtpSdk.tlsConfiguration = tlsConfiguration;
	};

	static public boolean checkRoot()
	{
		return CheckRoot.isRooted(context);
	};

	static public String getActiveUrl()
	{
		String result = "";
		try
		{
			result = config.getActiveUrl();
		}
		catch(Exception e)
		{
		}

		return result;
	};

	static public Context getAppContext()
	{
		return OtpSdk.context;
	}

	static public EncryptConfiguration getEncryptConfiguration(){
		return OtpSdk.encryptConfiguration;
	}


	/**
	 * Each key getter reads its own stored slot and falls back to "" on any exception.
	 */
	static public String getKey()
	{
		String result = "";
		try
		{
			result = config.getTokenInfo();
		}
		catch(Exception e)
		{
		}

		return result;
	};

	static public String getKey_v2()
	{
		String result = "";
		try
		{
			result = config.getTokenInfo_v2();
		}
		catch(Exception e)
		{
		}

		return result;
	}

	static public String getKey_v3()
	{
		String result = "";
		try
		{
			result = config.getTokenInfo_v3();
		}
		catch(Exception e)
		{
		}

		return result;
	}
	static public OtpConfiguration getOtpConfiguration(){
		return  OtpSdk.otpConfiguration;
	}

	static public String getPassword_v2()
	{
		String result = "";
		try
		{
			result = config.getPassword_v2();
		}
		catch(Exception e)
		{
		}

		return result;
	}


	static public String getPinNumber()
	{
		String result = "";
		try
		{
			result = config.getPinNumber();
		}
		catch(Exception e)
		{
		}

		return result;
	};

	/**
	 * Unlike the other getters this has no try, so a call before init throws NullPointerException.
	 */
	static public  long getTimeoffset()
	{
		return config.getTimeOffset();
	};

	static public TlsConfiguration getTlsConfiguration(){
		return  OtpSdk.tlsConfiguration;
	};

	static public String getTokenSn()
	{
		String result = "";
		try
		{

			result = config.getTokenSn();
		}
		catch(Exception e)
		{
		}

		return result;
	};

	static public String getUpdatedVersion()
	{
		String result = "";
		try
		{
			result = config.getUpdatedVersion();
		}
		catch(Exception e)
		{
		}

		return result;
	};

	static public void	saveActiveUrl(String activateUrl)
	{
		try
		{
			config.setActiveUrl(activateUrl);
		}
		catch(Exception e)
		{
		}

	};

	static public void saveKey(String activatedData)
	{
		try
		{
			config.setTokenInfo(activatedData);
		}
		catch(Exception e)
		{
		}

	};

	static public void saveKey_v2(String activatedData)
	{
		try
		{
			config.setTokenInfo_v2(activatedData);
		}
		catch(Exception e)
		{
		}

	}

	static public void saveKey_v3(String activatedData)
	{
		try
		{
			config.setTokenInfo_v3(activatedData);
		}
		catch(Exception e)
		{
		}

	}

	static public void savePinNumber(String pinNumber)
	{
		try
		{
			config.setPinNumber(pinNumber);
		}
		catch(Exception e)
		{
		}

	};

	/**
	 * A non-numeric string is swallowed and the stored offset keeps its previous value.
	 */
	static public void saveTimeOffset(String timeOffset)
	{
		try
		{
			config.setTimeOffset(Long.valueOf(timeOffset));
		}
		catch(Exception e)
		{
		}

	};

	static public void saveTokenSN(String tokenSN)
	{
		try
		{
			config.setTokenSn(tokenSN);
		}
		catch(Exception e)
		{
		}

	}

	static public void saveUpdatedVersion(String version)
	{
		try
		{
			config.setUpdatedVersion(version);
		}
		catch(Exception e)
		{
		}

	}


	static public void setPassword_v2(String password)
	{
		try
		{
			config.setPassword_v2(password);
		}
		catch(Exception e)
		{
		}

	}

}
