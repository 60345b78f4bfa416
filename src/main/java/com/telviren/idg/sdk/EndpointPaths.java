package com.telviren.idg.sdk;

/**
 * Full URLs that replace the SDK's default service paths. Empty means the default path under
 * {@link ApiClient2#BASE_URL} is used.
 */
public final class EndpointPaths {
    /**
     * All six fields are writable statics shared across the process. Empty is the default for
     * each.
     */
    public static String ocrIdBase = "";        // URL_OCR
    public static String ocrFrontBase = "";     // URL_OCR_FRONT
    public static String livenessBase = "";     // URL_LIVENESS_FACE
    public static String cardLivenessBase = ""; // URL_LIVENESS_CARD
    public static String compareBase = "";      // URL_COMPARE
    public static String maskBase = "";         // URL_CHECK_MASKED_FACE

    private EndpointPaths() {
    }
}
