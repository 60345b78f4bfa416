package com.telviren.idg.sdk;

public class Base64Codec {
    public static final byte[] CRLF = "\r\n".getBytes();
    /**
     * Covers byte values 0..254; -1 marks every value outside the alphabet.
     */
    public static byte[] DECODE_TABLE = new byte[255];
    public static byte[] ENCODE_TABLE = new byte[64];

    static {
        for (int i = 0; i < 255; i++) {
            DECODE_TABLE[i] = -1;
        }
        // 'A'..'Z' -> 0..25
        for (int i = 90; i >= 65; i--) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        // 'a'..'z' -> 26..51
        for (int i = 122; i >= 97; i--) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }
        // '0'..'9' -> 52..61
        for (int i = 57; i >= 48; i--) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }
        // '+' maps to 62 and '/' maps to 63.
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        // Inverse mapping: 0..25 to 'A'..'Z', 26..51 to 'a'..'z', 52..61 to '0'..'9', then '+' and
        // '/'.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (byte) (i + 65);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (byte) (j + 97);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (byte) (j + 48);
        }
        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }
}
