package com.zenrador.ekyc.eid.build_in.bouncycastle.util;

/**
 * The SDK's built-in copy of Bouncy Castle's array utilities: only clone, which passes null
 * through.
 */
public final class Arrays {
    private Arrays() {
    }

    public static byte[] clone(byte[] data) {
        // Returns a copy, so callers can change the result without touching data.
        return data == null ? null : data.clone();
    }
}
