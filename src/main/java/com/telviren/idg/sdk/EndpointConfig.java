package com.telviren.idg.sdk;

/**
 * Upload address of the file service. Empty means the default add-file path under
 * {@link ApiClient2#BASE_URL} is used.
 */
public final class EndpointConfig {
    /**
     * Public and not final, so any assignment anywhere replaces the address.
     */
    public static String uploadUrl = ""; // URL_UPLOAD_IMAGE

    private EndpointConfig() {
    }
}
