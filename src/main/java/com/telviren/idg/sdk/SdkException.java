package com.telviren.idg.sdk;

/**
 * Unchecked wrapper carrying a cause.
 */
public class SdkException extends RuntimeException {

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message is copied from the cause; the cause must not be null.
     */
    public SdkException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
