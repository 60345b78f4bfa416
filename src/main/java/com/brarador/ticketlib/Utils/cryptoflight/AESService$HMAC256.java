/*
 * Replaces each char of a string with a same-length result by XORing it with a keystream from a
 * table-driven AES-128 block function. On the first call, initTable builds the S-box, four round
 * tables and the 44-word expanded key and packs them into the shared static tables array.
 * updateCallerKey then records a stack depth in that array. decodeString reads the calling frame
 * at that depth and mixes a value derived from it into the seed. It then chains block outputs so
 * that each block covers eight chars.
 */
package com.brarador.ticketlib.Utils.cryptoflight;

import com.telviren.idg.sdk.fj;

public class AESService$HMAC256 {

    /**
     * Shared state, by index: 0 is the S-box, 1–4 are the round tables, 5 holds the expanded key
     * words, 6 the seed words, and 7 the stack depth (an Integer) of the frame used by
     * decodeString.
     */
    private static Object[] tables;

    // XORs the characters with a keystream made by chaining AES-128 encryptions of a caller-dependent seed
    public static final String decodeString(String src) {
        if (tables == null) {
            initTable();
        }

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // The frame at the depth stored in tables[7] and its class name are passed to fj.b. The
        // returned int is XORed into all four seed words, so the keystream depends on that frame.
        StringBuilder stack = new StringBuilder().append(stackTrace[(int) tables[7]].getClassName());
        int mask = fj.b(stackTrace[(int) tables[7]], stack);

        int[] seed = (int[]) tables[6];
        int s0 = seed[0] ^ mask;
        int s1 = seed[1] ^ mask;
        int s2 = seed[2] ^ mask;
        int s3 = mask ^ seed[3];

        int[] key = (int[]) tables[5];
        int[] Td0 = (int[]) tables[1];
        int[] Td1 = (int[]) tables[2];
        int[] Td2 = (int[]) tables[3];
        int[] Td3 = (int[]) tables[4];
        byte[] Td4 = (byte[]) tables[0];

        char[] arr = src.toCharArray();

        try {
            for (int i = 0; i < arr.length; i++) {
                // Every eighth char starts a new 128-bit block, whose four 32-bit words supply
                // eight 16-bit keystream values.
                if ((i % 8) == 0) {
                    // Initial round-key step, using expanded key words 0–3.
                    int t0 = s0 ^ key[0];
                    int t1 = key[1] ^ s1;
                    int t2 = s2 ^ key[2];
                    int t3 = key[3] ^ s3;
                    int a0, a1, a2, a3;
                    int kIdx = 4;
                    // Each pass runs two rounds. kIdx takes the values 4, 12, 20 and 28 and leaves
                    // at 36, giving eight rounds here, one more full round below with words 36–39
                    // and the last with words 40–43: ten in all.
                    while (kIdx < 36) {
                        a0 = Td0[t0 & 0xff] ^ Td1[(t1 >> 8) & 0xff] ^ Td2[(t2 >> 16) & 0xff] ^ Td3[t3 >>> 24] ^ key[kIdx];
                        a1 = Td0[t1 & 0xff] ^ Td1[(t2 >> 8) & 0xff] ^ Td2[(t3 >> 16) & 0xff] ^ Td3[t0 >>> 24] ^ key[kIdx + 1];
                        a2 = Td0[t2 & 0xff] ^ Td1[(t3 >> 8) & 0xff] ^ Td2[(t0 >> 16) & 0xff] ^ Td3[t1 >>> 24] ^ key[kIdx + 2];
                        a3 = Td0[t3 & 0xff] ^ Td1[(t0 >> 8) & 0xff] ^ Td2[(t1 >> 16) & 0xff] ^ Td3[t2 >>> 24] ^ key[kIdx + 3];
                        kIdx += 4;
                        t0 = Td0[a0 & 0xff] ^ Td1[(a1 >> 8) & 0xff] ^ Td2[(a2 >> 16) & 0xff] ^ Td3[a3 >>> 24] ^ key[kIdx];
                        t1 = Td0[a1 & 0xff] ^ Td1[(a2 >> 8) & 0xff] ^ Td2[(a3 >> 16) & 0xff] ^ Td3[a0 >>> 24] ^ key[kIdx + 1];
                        t2 = Td0[a2 & 0xff] ^ Td1[(a3 >> 8) & 0xff] ^ Td2[(a0 >> 16) & 0xff] ^ Td3[a1 >>> 24] ^ key[kIdx + 2];
                        t3 = Td0[a3 & 0xff] ^ Td1[(a0 >> 8) & 0xff] ^ Td2[(a1 >> 16) & 0xff] ^ Td3[a2 >>> 24] ^ key[kIdx + 3];
                        kIdx += 4;
                    }

                    a0 = Td0[t0 & 0xff] ^ Td1[(t1 >> 8) & 0xff] ^ Td2[(t2 >> 16) & 0xff] ^ Td3[t3 >>> 24] ^ key[kIdx];
                    a1 = Td0[t1 & 0xff] ^ Td1[(t2 >> 8) & 0xff] ^ Td2[(t3 >> 16) & 0xff] ^ Td3[t0 >>> 24] ^ key[kIdx + 1];
                    a2 = Td0[t2 & 0xff] ^ Td1[(t3 >> 8) & 0xff] ^ Td2[(t0 >> 16) & 0xff] ^ Td3[t1 >>> 24] ^ key[kIdx + 2];
                    a3 = Td0[t3 & 0xff] ^ Td1[(t0 >> 8) & 0xff] ^ Td2[(t1 >> 16) & 0xff] ^ Td3[t2 >>> 24] ^ key[kIdx + 3];
                    kIdx += 4;

                    // last round output becomes the seed of the next block
                    s0 = (Td4[a0 & 0xff] & 0xff) ^ (Td4[(a1 >> 8) & 0xff] & 0xff) << 8 ^ (Td4[(a2 >> 16) & 0xff] & 0xff) << 16 ^ Td4[a3 >>> 24] << 24 ^ key[kIdx];
                    s1 = (Td4[a1 & 0xff] & 0xff) ^ (Td4[(a2 >> 8) & 0xff] & 0xff) << 8 ^ (Td4[(a3 >> 16) & 0xff] & 0xff) << 16 ^ Td4[a0 >>> 24] << 24 ^ key[kIdx + 1];
                    s2 = (Td4[a2 & 0xff] & 0xff) ^ (Td4[(a3 >> 8) & 0xff] & 0xff) << 8 ^ (Td4[(a0 >> 16) & 0xff] & 0xff) << 16 ^ Td4[a1 >>> 24] << 24 ^ key[kIdx + 2];
                    s3 = (Td4[a3 & 0xff] & 0xff) ^ (Td4[(a0 >> 8) & 0xff] & 0xff) << 8 ^ (Td4[(a1 >> 16) & 0xff] & 0xff) << 16 ^ Td4[a2 >>> 24] << 24 ^ key[kIdx + 3];
                }

                // Even positions take the high 16 bits of a word and odd positions the low 16, and
                // the char cast keeps 16 bits. For example, i = 11 is slot 3, so it uses the low
                // half of s1 from the second block.
                switch (i % 8) {
                    case 0:
                        arr[i] = (char) (arr[i] ^ (s0 >> 16));
                        break;
                    case 1:
                        arr[i] = (char) (arr[i] ^ s0);
                        break;
                    case 2:
                        arr[i] = (char) (arr[i] ^ (s1 >> 16));
                        break;
                    case 3:
                        arr[i] = (char) (arr[i] ^ s1);
                        break;
                    case 4:
                        arr[i] = (char) (arr[i] ^ (s2 >> 16));
                        break;
                    case 5:
                        arr[i] = (char) (arr[i] ^ s2);
                        break;
                    case 6:
                        arr[i] = (char) (arr[i] ^ (s3 >> 16));
                        break;
                    case 7:
                        arr[i] = (char) (arr[i] ^ s3);
                        break;
                }
            }
        } catch (Exception ignored) {
            // characters after a failed block are left as they are
        }

        // The output length always equals the input length, since each char is replaced in place.
        return new String(arr);
    }

    // stores the stack depth of the frame whose class and method name hash to the expected value
    private static final void updateCallerKey() {
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // The scan skips index 0. The first frame whose class name followed by its method name
            // has String hashCode 1935940219 wins, and its index is stored.
            for (int i = 1, n = stackTrace.length; i < n; i++) {
                StringBuilder str = new StringBuilder();
                try {
                    str.append(stackTrace[i].getClassName());
                    str.append(stackTrace[i].getMethodName());
                } catch (Exception ignored) {
                    // A failure reading one frame sets depth 4 but keeps scanning, so a later
                    // match still overwrites it.
                    tables[7] = 4;
                } catch (Throwable e) {
                    // Throwables that are not Exceptions are rethrown unless the text collected so
                    // far already matches.
                    if (str.toString().hashCode() != 1935940219) {
                        throw e;
                    }
                    tables[7] = i;
                    return;
                }

                if (str.toString().hashCode() == 1935940219) {
                    tables[7] = i;
                    return;
                }
            }
        } catch (Exception ignored) {
            // If the scan itself fails, depth 3 is used.
            tables[7] = 3;
        }
    }

    /**
     * Applies the S-box to each of the four bytes of a word, keeping byte positions. The & 0xff
     * masks stop signed bytes from spilling into higher bytes, and at the top byte the shift by 24
     * drops them.
     */
    private static final int subWord(byte[] Sbox, int i) {
        int X = Sbox[14] << 16;
        try {
            return (Sbox[i & 0xFF] & 0xff)
                    | ((Sbox[(i >> 8) & 0xFF] & 0xff) << 8)
                    | ((Sbox[(i >> 16) & 0xFF] & 0xff) << 16)
                    | Sbox[(i >> 24) & 0xFF] << 24;
        } catch (Exception ignored) {
            // ignore
        }
        try {
            return Sbox[i & 0x7F] >> 8;
        } catch (Exception ignored) {
            // ignore
        }
        return X;
    }

    /**
     * Builds the tables in dependency order: GF(2^8) powers, S-box, round tables, round constants,
     * then the key schedule. updateCallerKey runs last because it writes into the tables array
     * assigned just before it.
     */
    private static final void initTable() {
        int[] t = new int[256];
        byte[] Sbox = new byte[256];
        int[] Td0 = new int[256];
        int[] Td1 = new int[256];
        int[] Td2 = new int[256];
        int[] Td3 = new int[256];
        int[] rcon = new int[30];

        {// powers of 3 in GF(2^8)
            int x = 1;
            for (int i = 0; i < 256; i++) {
                t[i] = x;
                // Multiplies x by 3 in GF(2^8), as x ^ 2x, where 2x is reduced by 0x11B when bit 7
                // is set. Since 3 generates the group, t lists every nonzero element, and t[255] =
                // 1.
                x ^= x << 1 ^ (x >>> 7) * 0x11B;
            }
        }

        // Zero has no inverse, so its entry is set directly to the affine constant.
        Sbox[0] = 0x63;

        try {
            for (int i = 0; i < 255; i++) {
                // t[255 - i] is the inverse of t[i], because 3^i · 3^(255−i) = 3^255 = 1.
                int x = t[255 - i];
                // Doubling the byte lets plain right shifts act as 8-bit rotations. The byte cast
                // then yields x ^ rotl(x,4) ^ rotl(x,3) ^ rotl(x,2) ^ rotl(x,1) ^ 0x63.
                int X = x | x << 8;
                Sbox[t[i]] = (byte) (X ^ (X >> 4 ^ X >> 5 ^ X >> 6 ^ X >> 7) ^ 0x63);
            }

            for (int i = 0; i < 256; i++) {
                int x = Sbox[i] & 0xff;
                // x2 is 2·s in GF(2^8). x0 packs 2s, s, s, 3s from low byte to high, and Td1–Td3
                // are x0 rotated left by 8, 16 and 24 bits, so one lookup per byte does the
                // substitution and column mixing together.
                int x2 = (x >>> 7) * 0x11B ^ x << 1;
                int x0 = x2 ^ (x << 8 ^ ((x ^ x2) << 24 ^ x << 16));
                Td0[i] = x0;
                Td1[i] = x0 << 8 | x0 >>> 24;
                Td2[i] = x0 << 16 | x0 >>> 16;
                Td3[i] = x0 >>> 8 | x0 << 24;
            }

            // rcon holds successive powers of 2 in GF(2^8): 1, 2, 4, …, 0x80, 0x1B, 0x36. Key
            // expansion reads only the first ten.
            int rcon_ = 1;
            for (int i = 0; i < 30; ) {
                rcon[i++] = rcon_;
                rcon_ = (rcon_ >>> 7) * 0x11B ^ rcon_ << 1;
            }
        } catch (Exception ignored) {
            // ignore
        }

        // Sixteen key bytes, packed little-endian into words 0–3 below.
        byte[] key = new byte[(128 / 8)];
        {
            boolean x0 = false;
            while (!x0) {
                x0 = true;
                try {
                    key[0] = (byte) 0x00;
                    key[1] = (byte) 0x00;
                    key[2] = (byte) 0x00;
                    key[3] = (byte) 0x00;
                    key[4] = (byte) 0x00;
                    key[5] = (byte) 0x00;
                    key[6] = (byte) 0x00;
                    key[7] = (byte) 0x00;
                } catch (Exception ignored) {
                    // ignore
                } finally {
                    key[8] = 0x00;
                    key[9] = 0x00;
                    key[10] = (byte) 0x00;
                    key[11] = (byte) 0x00;
                    key[12] = 0x00;
                    key[13] = 0x00;
                    key[14] = (byte) 0x00;
                    key[15] = 0x00;
                }
            }
        }

        // 44 words: four per round key, for the initial key plus ten rounds.
        int[] W = new int[4 * (10 + 1)];

        for (boolean x = true; x; ) {
            x = false;
            for (int i = 0, t0 = 0; t0 < (128 / 8); ) {
                try {
                    int a0 = key[t0++] & 0xFF;
                    int a1 = key[t0++] & 0xFF;
                    int a2 = key[t0++] & 0xFF;
                    int a3 = key[t0++] & 0xFF;
                    int a = ((a0 | (a1 << 8)) | (a2 << 16) | (a3 << 24));
                    // + binds tighter than &, so the index is ((i >> 2) * 4 + i) & 3, which equals
                    // i for i from 0 to 3.
                    W[(i >> 2) * 4 + i & 3] = a;
                    i++;
                } catch (Exception ignored) {
                    // ignore
                    break;
                }
            }
        }

        try {
            // Each word is the word four places back XORed with the previous word. At every fourth
            // word, the previous word is first rotated by one byte, passed through subWord and
            // XORed with rcon, so r = 4 uses rcon[0] = 1. Each index expression here reduces to
            // its plain position.
            for (int r = 4; r < 4 * (10 + 1); r++) {
                int x = W[((r - 1) >> 2) * 4 + ((r - 1) & 3)];
                if ((r % 4) == 0) {
                    x = subWord(Sbox, rotateRight(x, 8)) ^ rcon[(r / 4) - 1];
                }
                W[(r >> 2) * 4 + (r & 3)] = W[((r - 4) >> 2) * 4 + ((r - 4) & 3)] ^ x;
            }
        } catch (Exception ignored) {
            // ignore
        }

        // The depth slot stays null until updateCallerKey sets it.
        tables = new Object[]{Sbox, Td0, Td1, Td2, Td3, W, new int[0], null};

        updateCallerKey();
    }

    /**
     * Java masks int shift counts to five bits, so << -distance acts as << (32 - distance). For
     * distance 8, the low byte moves to the top and the rest shift down.
     */
    private static final int rotateRight(int i, int distance) {
        return i << -distance | i >>> distance;
    }
}
