package com.brarador.qr;

/**
 * A scanned payload that can tell whether it is a QR this library handles.
 */
interface Validatable {
    /**
     * Implementations decide what counts as handled; this interface fixes no rule.
     */
    boolean isValid();
}
