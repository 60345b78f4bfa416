/*
 * Process-wide store for the server settings: base URL, host name, timeout, user name, password
 * and three pinning values. VXPDefaultConfig's build fills every one of them except the timeout
 * from the decrypted license key. Until then each string getter returns an empty string. Because
 * the fields are static, values outlive the builder that set them.
 */
package com.brarador.vexemphim.config;

public class ServerConfig {
    private static String urlRoot = "";
    private static String hostName = "";
    /**
     * Stays 60 unless setTimeout is called; build() never changes it.
     */
    private static int timeout = 60;
    private static String userName = "";
    private static String password = "";
    private static String pinning1 = "";
    private static String pinning2 = "";
    private static String pinning3 = "";

    public static String getBaseUrl() {
        return urlRoot;
    }

    public static void setUrlRoot(String value) {
        urlRoot = value;
    }

    public static String getHost() {
        return hostName;
    }

    public static void setHostName(String value) {
        hostName = value;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static void setTimeout(int value) {
        timeout = value;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String value) {
        password = value;
    }

    public static String getUsername() {
        return userName;
    }

    public static void setUserName(String value) {
        userName = value;
    }

    public static void setPinning1(String value) {
        pinning1 = value;
    }

    public static String getPinning1() {
        return pinning1;
    }

    public static void setPinning2(String value) {
        pinning2 = value;
    }

    public static String getPinning2() {
        return pinning2;
    }

    public static void setPinning3(String value) {
        pinning3 = value;
    }

    public static String getPinning3() {
        return pinning3;
    }
}
