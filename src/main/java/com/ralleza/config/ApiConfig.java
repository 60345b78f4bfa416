package com.ralleza.config;

/**
 * Root of the hotel API paths (api/HotelApi): the urlRoot of the licence, "" until a licence was
 * read.
 */
public class ApiConfig {

    /**
     * Read on each call, so a licence read later changes every path built after it.
     */
    public static String getBaseUrl() {
        return NetworkConfig.getUrlRoot();
    }
}
