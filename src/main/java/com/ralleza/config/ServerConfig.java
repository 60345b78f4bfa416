package com.ralleza.config;

/**
 * The hotel server's host, Basic-auth credentials and timeout, as the licence put them in
 * NetworkConfig.
 */
public class ServerConfig {

    /**
     * All four values are read from NetworkConfig on each call and never cached here.
     */
    public static String getHostName() {
        return NetworkConfig.getHostName();
    }

    public static String getUsername() {
        return NetworkConfig.getUserName();
    }

    public static String getPassword() {
        return NetworkConfig.getPassword();
    }

    public static int getTimeout() {
        return NetworkConfig.getTimeout();
    }
}
