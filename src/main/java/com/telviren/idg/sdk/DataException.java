package com.telviren.idg.sdk;

/**
 * Thrown by ValueBuffer.offer; a zip inner subscriber turns it into onError.
 */
public class DataException extends Exception {
    public DataException() {
    }
}
