/*
 * Holds static logging settings and a shared buffer, but each logging method here has an empty
 * body, so calls do nothing whatever arguments they get.
 */
package com.brarador.ticketlib.Utils;

/**
 * Logging is disabled; all methods are no-ops.
 */
public class LogTicket {

    public static boolean LOG;
    
    public static StringBuffer sTrBufferLog = new StringBuffer();
    
    /**
     * Built once when the class loads, from a system property followed by a decoded suffix.
     */
    public static String newLine= System.getProperty(StringCipher.decode(""))+StringCipher.decode("");

    public static void e(String tag, Exception e) {
    }

    public static void v(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }
    
    public static void w(String tag, String msg) {
    }

    public static void logLargeString(String LOG_TAG,String log) {
    }
}
