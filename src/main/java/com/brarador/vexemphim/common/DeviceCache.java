/*
 * Supplies device facts as text and caches the SDK version, screen width, screen height and device
 * name in static fields, so later calls skip the system lookups. Each cache treats
 * DeviceInfo.isNullOrEmpty as "not yet computed". The class also holds a settable custom id that
 * defaults to "0", a root check based on file paths, and a lookup that picks the most accurate
 * last known location across providers.
 */
package com.brarador.vexemphim.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.view.WindowManager;

import java.util.List;

public class DeviceCache {
	private static String deviceName;	
	private static String screenWidthCache;
	private static String screenHeightCache;
	private static String sdkVersionCache;
	
	private static String customId = "0";
	
	public static int getSdkVersion() {
		int sdkVersion = 0;
		try {
			// Build.VERSION.SDK is the API level as a string; if it cannot be parsed as a number,
			// 0 is returned.
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		}
		catch (NumberFormatException e) {
		}
		return sdkVersion;
	}

	public static int getScreenHeight(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

	public static void setCustomId(String customId) {
		DeviceCache.customId = customId;
	}

	public static String getSdkVersionText() {
		if (DeviceInfo.isNullOrEmpty(sdkVersionCache)) {
			// getSdkVersion always yields a number, so this text is never empty after the first
			// call and is computed only once.
			sdkVersionCache = String.valueOf(getSdkVersion());
		}
		return sdkVersionCache;
	}

	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// Flag 0 requests no extra package data; if the package is not found, the result is
			// the empty string.
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	public static int getScreenWidth(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	}

	/**
	 * "1" when an su binary is found in the usual places (a rooted device), otherwise "0".
	 */
	public static String getRootStatus() {
		// Only checks whether each file exists, and returns "1" at the first path that is found.
		String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
		for (String path : paths) {
			if (new java.io.File(path).exists()) {
				return "1";
			}
		}
		return "0";
	}

	public static String getCustomId() {
		return customId;
	}

	public static String getDeviceName(Context context) {
		if (DeviceInfo.isNullOrEmpty(deviceName)) {
			// The manufacturer is read from Build directly, followed by a space and the model.
			deviceName = Build.MANUFACTURER + " " + DeviceInfo.getDeviceInfo(context, DeviceInfo.MODEL);
		}
		return deviceName;
	}

	public static String getScreenWidthText(Context context) {
		if (DeviceInfo.isNullOrEmpty(screenWidthCache)) {
			// Measured on the first call only, so a later rotation still returns the first width;
			// the height cache below behaves the same way.
			screenWidthCache = String.valueOf(getScreenWidth(context));
		}
		return screenWidthCache;
	}

	public static String getScreenHeightText(Context context) {
		if (DeviceInfo.isNullOrEmpty(screenHeightCache)) {
			screenHeightCache = String.valueOf(getScreenHeight(context));
		}
		return screenHeightCache;
	}

	public static Location getLastKnownLocation(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Passing true lists only enabled providers; if none has a fix, the method returns null.
		List<String> providers = locationManager.getProviders(true);
		Location bestLocation = null;

		for (String provider : providers) {
			Location l = locationManager.getLastKnownLocation(provider);
			if (l == null) {
				continue;
			}
			// A lower getAccuracy is a smaller radius in meters, so a 20 m fix replaces a 100 m
			// one; the age of the fix plays no part.
			if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
				bestLocation = l;
			}
		}
		return bestLocation;
	}
}
