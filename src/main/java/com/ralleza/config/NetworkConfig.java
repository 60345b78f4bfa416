/*
 * Process-wide static store for connection settings: credentials, root URL, host name, timeout and
 * three pinning values. Each setter overwrites one field and each getter returns it unchanged,
 * with no checks. String fields start empty and timeout starts at 90, so a getter called before
 * any setter returns those defaults.
 */
package com.ralleza.config;

public class NetworkConfig {
    private static String userName = "";
    private static String password = "";
    private static String urlRoot = "";
    private static String hostName = "";
    private static int timeout = 90;
    private static String pinning1 = "";
    private static String pinning2 = "";
    private static String pinning3 = "";

    public static String getUrlRoot() {
        return urlRoot;
    }

    /**
     * Any int is stored as given, including zero or a negative number.
     */
    public static void setTimeout(int timeout) {
        NetworkConfig.timeout = timeout;
    }

    public static void setUrlRoot(String urlRoot) {
        NetworkConfig.urlRoot = urlRoot;
    }

    public static String getHostName() {
        return hostName;
    }

    public static void setHostName(String hostName) {
        NetworkConfig.hostName = hostName;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        NetworkConfig.password = password;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        NetworkConfig.userName = userName;
    }

    public static int getTimeout() {
        return timeout;
    }

    /**
     * The three pinning slots are independent. Setting one leaves the others as they were, so a
     * slot that is never set stays empty.
     */
    public static void setPinning1(String pinning) {
        NetworkConfig.pinning1 = pinning;
    }

    public static String getPinning1() {
        return pinning1;
    }

    public static void setPinning2(String pinning) {
        NetworkConfig.pinning2 = pinning;
    }

    public static String getPinning2() {
        return pinning2;
    }

    public static void setPinning3(String pinning) {
        NetworkConfig.pinning3 = pinning;
    }

    public static String getPinning3() {
        return pinning3;
    }
}
