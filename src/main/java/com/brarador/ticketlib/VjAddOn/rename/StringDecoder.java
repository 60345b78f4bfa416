/*
 * Decrypts a string by XORing its characters with a key stream made by an AES-128 style block
 * cipher whose tables and expanded key are built once, on the first decode call, and kept in the
 * static keys array. initKeys fills that array and then captureCaller records which stack frame
 * decode should read. decode mixes the seed words with a value derived from that frame, then
 * encrypts the resulting block again every 8 characters. Each 32-bit output word covers two
 * characters, so one block covers 8. Because the cipher is only XOR, running the same routine on
 * its output restores the input.
 */
package com.brarador.ticketlib.VjAddOn.rename;

import com.telviren.idg.sdk.fj;

public class StringDecoder {
    // [0] S-box, [1..4] round tables, [5] expanded key, [6] seed words, [7] caller frame index
    private static Object[] keys;

    // Applies the S-box to each byte of the word
    private final static int substitute(byte[] Sbox, int i) {
        // Every index in the first return is masked to 0..255 and the table has 256 entries, so
        // the first return is the normal path; the later returns run only if that one throws.
        int fallback = Sbox[14] << 16;
        try {
            return (Sbox[i & 0xFF] & 0xFF)
                    | (Sbox[i >> 8 & 0xFF] & 0xFF) << 8
                    | (Sbox[i >> 16 & 0xFF] & 0xFF) << 16
                    | Sbox[i >> 24 & 0xFF] << 24;
        } catch (Exception e) {
        }
        try {
            return Sbox[i & 0x7F] >> 8;
        } catch (Exception e) {
        }
        return fallback;
    }

    private final static void initKeys() {
        int[] FSb = new int[256];
        byte[] Sbox = new byte[256];
        int[] Te0 = new int[256];
        int[] Te1 = new int[256];
        int[] Te2 = new int[256];
        int[] Te3 = new int[256];
        int[] RCON = new int[30];

        // Powers of 3 in GF(2^8), reduction polynomial 0x11B
        int sx = 1;
        for (int i = 0; i < 256; i++) {
            FSb[i] = sx;
            // Multiplies by 3: sx<<1 doubles, the XOR adds sx, and when bit 7 was set, XOR with
            // 0x11B clears bit 8 and reduces. Powers of 3 run through all 255 nonzero bytes, so
            // FSb[0] = FSb[255] = 1.
            sx ^= sx << 1 ^ (sx >>> 7) * 0x11B;
        }

        // S-box: multiplicative inverse followed by the affine transformation
        Sbox[0] = 0x63;
        for (int i = 0; i < 255; i++) {
            int r = FSb[255 - i];
            // FSb[255 - i] is the inverse of FSb[i]. Doubling the byte into 16 bits lets the right
            // shifts act as byte rotations. For i = 0: r = 1, X = 0x0101, the shifts XOR to 0x1E,
            // and with 0x63 the low byte gives Sbox[1] = 0x7C.
            int X = r | r << 8;
            Sbox[FSb[i]] = (byte) (X ^ (X >> 4 ^ X >> 5 ^ X >> 6 ^ X >> 7) ^ 0x63);
        }

        // Round tables and their byte rotations
        for (int i = 0; i < 256; i++) {
            int S1 = Sbox[i] & 0xFF;
            int S2 = (S1 >>> 7) * 0x11B ^ S1 << 1;
            // Packs the column bytes low to high as 2s, s, s, 3s. S2 is s doubled with reduction.
            // Te1..Te3 are the same word rotated by 8, 16 and 24 bits, so decode can use one table
            // per byte position.
            int S3 = S2 ^ (S1 << 8 ^ ((S1 ^ S2) << 24 ^ S1 << 16));
            Te0[i] = S3;
            Te1[i] = S3 << 8 | S3 >>> 24;
            Te2[i] = S3 << 16 | S3 >>> 16;
            Te3[i] = S3 >>> 8 | S3 << 24;
        }

        // Round constants
        int rc = 1;
        for (int i = 0; i < 30; i++) {
            RCON[i] = rc;
            // Each constant is the previous one doubled in GF(2^8). Key expansion reads only
            // RCON[0..9], through j/4 - 1 for j = 4..40.
            rc = (rc >>> 7) * 0x11B ^ rc << 1;
        }

        // 128-bit key (placeholder)
        byte[] initKey = new byte[16];

        // Key expansion into 44 words
        int[] w = new int[44];
        // Packs the key bytes little-endian, byte 0 in the low bits, to match the table layout.
        for (int index = 0, word = 0; index < 16; index += 4, word++) {
            w[word] = (initKey[index] & 0xFF)
                    | (initKey[index + 1] & 0xFF) << 8
                    | (initKey[index + 2] & 0xFF) << 16
                    | initKey[index + 3] << 24;
        }
        for (int j = 4; j < 44; j++) {
            int temp = w[j - 1];
            if (j % 4 == 0) {
                // Every fourth word is rotated by one byte, substituted and XORed with a round
                // constant. This gives 11 round keys of 4 words each: 44 in all.
                temp = substitute(Sbox, rotrem(temp, 8)) ^ RCON[j / 4 - 1];
            }
            w[j] = w[j - 4] ^ temp;
        }

        int[] DUMMY = new int[]{};
        // The order of these slots is fixed by the comment on keys. decode reads them by index.
        keys = new Object[]{Sbox, Te0, Te1, Te2, Te3, w, DUMMY, null};
        // Must run after keys is assigned, since it writes slot 7.
        captureCaller();
    }

    // Rotates the word right by n bits
    private final static int rotrem(int w, int n) {
        // A shift by -n uses the low five bits of -n, which gives 32 - n, so the two halves
        // rebuild the word rotated right by n.
        return w << -n | w >>> n;
    }

    public static final String decode(String s) {
        if (keys == null) {
            initKeys();
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder().append(stackTrace[((Integer) keys[7]).intValue()].getClassName());
        // The class name of the recorded frame starts the builder, and the value returned here is
        // mixed into every seed word. The same input can therefore decode differently depending on
        // which class calls.
        int seq = fj.b(stackTrace[((Integer) keys[7]).intValue()], sb);

        int[] keyu = (int[]) keys[6];
        int k0 = keyu[0] ^ seq;
        int k1 = keyu[1] ^ seq;
        int k2 = keyu[2] ^ seq;
        int k3 = seq ^ keyu[3];
        int[] encKey = (int[]) keys[5];
        int[] Te0 = (int[]) keys[1];
        int[] Te1 = (int[]) keys[2];
        int[] Te2 = (int[]) keys[3];
        int[] Te3 = (int[]) keys[4];
        byte[] Sbox = (byte[]) keys[0];
        char[] ciphertext = s.toCharArray();

        for (int i = 0; i < ciphertext.length; i++) {
            // Every 8 chars the key stream block is encrypted again
            if (i % 8 == 0) {
                // Starts with the first round key XOR. Each loop pass does two full rounds
                // (4..35), one more follows at 36, and the last round uses words 40..43: 10 rounds
                // in total.
                int t0 = k0 ^ encKey[0];
                int t1 = encKey[1] ^ k1;
                int t2 = k2 ^ encKey[2];
                int t3 = encKey[3] ^ k3;
                int round = 4;
                while (round < 36) {
                    int u0 = Te0[t0 & 0xFF] ^ Te1[t1 >> 8 & 0xFF] ^ Te2[t2 >> 16 & 0xFF] ^ Te3[t3 >>> 24] ^ encKey[round];
                    int u1 = Te0[t1 & 0xFF] ^ Te1[t2 >> 8 & 0xFF] ^ Te2[t3 >> 16 & 0xFF] ^ Te3[t0 >>> 24] ^ encKey[round + 1];
                    int u2 = Te0[t2 & 0xFF] ^ Te1[t3 >> 8 & 0xFF] ^ Te2[t0 >> 16 & 0xFF] ^ Te3[t1 >>> 24] ^ encKey[round + 2];
                    int u3 = Te0[t3 & 0xFF] ^ Te1[t0 >> 8 & 0xFF] ^ Te2[t1 >> 16 & 0xFF] ^ Te3[t2 >>> 24] ^ encKey[round + 3];
                    round += 4;
                    t0 = Te0[u0 & 0xFF] ^ Te1[u1 >> 8 & 0xFF] ^ Te2[u2 >> 16 & 0xFF] ^ Te3[u3 >>> 24] ^ encKey[round];
                    t1 = Te0[u1 & 0xFF] ^ Te1[u2 >> 8 & 0xFF] ^ Te2[u3 >> 16 & 0xFF] ^ Te3[u0 >>> 24] ^ encKey[round + 1];
                    t2 = Te0[u2 & 0xFF] ^ Te1[u3 >> 8 & 0xFF] ^ Te2[u0 >> 16 & 0xFF] ^ Te3[u1 >>> 24] ^ encKey[round + 2];
                    t3 = Te0[u3 & 0xFF] ^ Te1[u0 >> 8 & 0xFF] ^ Te2[u1 >> 16 & 0xFF] ^ Te3[u2 >>> 24] ^ encKey[round + 3];
                    round += 4;
                }
                int u0 = Te0[t0 & 0xFF] ^ Te1[t1 >> 8 & 0xFF] ^ Te2[t2 >> 16 & 0xFF] ^ Te3[t3 >>> 24] ^ encKey[round];
                int u1 = Te0[t1 & 0xFF] ^ Te1[t2 >> 8 & 0xFF] ^ Te2[t3 >> 16 & 0xFF] ^ Te3[t0 >>> 24] ^ encKey[round + 1];
                int u2 = Te0[t2 & 0xFF] ^ Te1[t3 >> 8 & 0xFF] ^ Te2[t0 >> 16 & 0xFF] ^ Te3[t1 >>> 24] ^ encKey[round + 2];
                int u3 = Te0[t3 & 0xFF] ^ Te1[t0 >> 8 & 0xFF] ^ Te2[t1 >> 16 & 0xFF] ^ Te3[t2 >>> 24] ^ encKey[round + 3];
                round += 4;

                // Final round: S-box substitution and round key addition
                k0 = (Sbox[u0 & 0xFF] & 0xFF) ^ (Sbox[u1 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (Sbox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ Sbox[u3 >>> 24] << 24 ^ encKey[round];
                k1 = (Sbox[u1 & 0xFF] & 0xFF) ^ (Sbox[u2 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (Sbox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ Sbox[u0 >>> 24] << 24 ^ encKey[round + 1];
                k2 = (Sbox[u2 & 0xFF] & 0xFF) ^ (Sbox[u3 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (Sbox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ Sbox[u1 >>> 24] << 24 ^ encKey[round + 2];
                k3 = (Sbox[u3 & 0xFF] & 0xFF) ^ (Sbox[u0 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (Sbox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ Sbox[u2 >>> 24] << 24 ^ encKey[round + 3];
            }

            switch (i % 8) {
                case 0:
                    // Even positions take the high 16 bits of the word, odd positions the low 16
                    // bits. The compound ^= narrows to char by itself. Example: i = 9 uses case 1,
                    // the low half of k0 from the second block.
                    ciphertext[i] = (char) (k0 >> 16 ^ ciphertext[i]);
                    break;
                case 1:
                    ciphertext[i] ^= k0;
                    break;
                case 2:
                    ciphertext[i] = (char) (k1 >> 16 ^ ciphertext[i]);
                    break;
                case 3:
                    ciphertext[i] ^= k1;
                    break;
                case 4:
                    ciphertext[i] = (char) (k2 >> 16 ^ ciphertext[i]);
                    break;
                case 5:
                    ciphertext[i] ^= k2;
                    break;
                case 6:
                    ciphertext[i] = (char) (k3 >> 16 ^ ciphertext[i]);
                    break;
                case 7:
                    ciphertext[i] ^= k3;
                    break;
                default:
                    break;
            }
        }
        return new String(ciphertext);
    }

    // Stores the index of the stack frame whose class and method name match the expected hash
    private final static void captureCaller() {
        try {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            // Starts at 1 and keeps the first frame whose class name plus method name has the
            // given hash code. Decode later reads stack position i, so this stays valid only while
            // decode is called from the same depth.
            for (int i = 1; i < trace.length; i++) {
                String frame = new StringBuilder().append(trace[i].getClassName()).append(trace[i].getMethodName()).toString();
                if (frame.hashCode() == 1884672138) {
                    keys[7] = i;
                    return;
                }
            }
        } catch (Exception e) {
            // Used only when reading the stack throws.
            keys[7] = 3;
        }
    }

    // called under this name too; the text it is given comes back as it was (its key is not in the code)
    public static final String onClick(String str) {
        return str;
    }
}
