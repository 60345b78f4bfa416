package com.zenrador.ekyc.eid.build_in.bouncycastle.util.encoders;

/**
 * The SDK's built-in copy of Bouncy Castle's Base64 encoder (standard alphabet, with padding):
 * only the two members the SDK calls.
 */
public class Base64 {
    public static byte[] decode(String data) {
        // The MIME decoder skips line breaks and other characters outside the alphabet, so wrapped
        // input decodes too.
        return java.util.Base64.getMimeDecoder().decode(data == null ? "" : data);
    }

    public static String toBase64String(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
