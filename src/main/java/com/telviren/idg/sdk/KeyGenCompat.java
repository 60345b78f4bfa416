package com.telviren.idg.sdk;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Lớp hỗ trợ tương thích cho KeyGenParameterSpec, cung cấp khả năng thiết lập
 * các tham số xác thực người dùng
 * 
 * @see KeyGenParameterSpec
 * @see KeyGenParameterSpec.Builder
 */
public final class KeyGenCompat {

    /**
     * timeout is in seconds, where 0 means authentication for every use. purposes fills the
     * authentication-type bitmask.
     */
    public static void setAuthenticationValidity(
            KeyGenParameterSpec.Builder builder, int timeout, int purposes) {
        builder.setUserAuthenticationParameters(timeout, purposes);
    }
}
