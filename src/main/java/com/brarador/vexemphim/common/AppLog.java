/*
 * Collects log lines into one shared static StringBuffer instead of writing them to the system
 * log. Two static switches control it. The enabled flag decides whether the log methods build a
 * line at all, and bufferEnabled decides whether appendLog keeps that line, so both must be true
 * for anything to be recorded. Each line holds the configured tag, the caller's tag or class name,
 * and a message or exception text. It ends with the platform line separator plus an HTML break,
 * and any failure while building a line is swallowed.
 */
package com.brarador.vexemphim.common;

import com.brarador.vexemphim.config.VXPDefaultConfig;

import java.util.Objects;

public class AppLog {
	private static boolean enabled = false;
	private static boolean bufferEnabled = false;
	private static String lineBreak = "";
	
	public static StringBuffer logBuffer = new StringBuffer();
	static {
		// Runs once when the class loads; with a separator of "\n", every entry ends in "\n<br/>".
		lineBreak = "" + System.getProperty("line.separator") + "<br/>";
	}
	
	public static void logDebug(String tag, String message) {
		// The catch also absorbs a NullPointerException when getConfig() returns null, so a
		// logging call never throws back into its caller.
		try {
			if (enabled) {
				appendLog("Log.d[" + VXPDefaultConfig.getConfig().getTAG() + "] = " + tag + ":: " + message);
			}
		}
		catch (Exception e) {
		}
	}
	public static void logObjectDebug(Object tag, String message) {
		try {
			if (enabled) {
				// The runtime class name of tag replaces a string tag, so passing this logs the
				// caller's class name; a null tag throws inside the try and the line is dropped.
				appendLog("Log.d[" + VXPDefaultConfig.getConfig().getTAG() + "] = " + tag.getClass().getName() + ":: " + message);
			}
		}
		catch (Exception e) {
		}
	}
	public static void logError(String tag, Exception e) {
		try {
			if (enabled) {
				// Only the exception's toString is kept, which is its class name and message, not
				// its stack trace.
				appendLog("Log.e[" + VXPDefaultConfig.getConfig().getTAG() + "] = " + tag + ":: " + e.toString());
			}
		}
		catch (Exception ex) {
		}
	}
	public static void logObjectError(Object tag, Exception e) {
		try {
			if (enabled) {
				appendLog("Log.e[" + VXPDefaultConfig.getConfig().getTAG() + "] = " + tag.getClass().getName() + ":: " + e.toString());
			}
		}
		catch (Exception ex) {
		}
	}
	public static void setEnabled(boolean enabledFlag) {
		enabled = enabledFlag;
	}

	public static boolean isEnabled() {
		return enabled;
	}
	public static void setBufferEnabled(boolean buff) {
		bufferEnabled = buff;
	}

	public static boolean isBufferEnabled() {
		return bufferEnabled;
	}

	/**
	 * Only msg is checked, and tag is ignored; a null msg throws NullPointerException.
	 */
	public static void checkNotNull(Object tag, String msg) {
		Objects.requireNonNull(msg);
	}
	/**
	 * A direct call bypasses the enabled flag and checks only bufferEnabled; logBuffer is public
	 * and never cleared here, so it grows until a caller resets it.
	 */
	public static void appendLog(String message) {
		if (bufferEnabled) {
			logBuffer.append(message).append(lineBreak);
		}
	}

}
