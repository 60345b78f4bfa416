/*
 * Reverses a character-level stream cipher on strings. Lookup tables for an AES-style block
 * encryption are built once on first use. Each call then takes a seed from fj.b applied to one
 * stack frame and that frame's class name, and mixes it into a 128-bit state. That state is
 * encrypted again before every block of eight characters, and each character is XORed with a
 * 16-bit piece of it. initTables must fill the table array, including the frame depth in slot 7,
 * before decrypt reads any slot.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.telviren.idg.sdk.fj;

public class ResponseDecoder {
    /**
     * Slot layout: 0 is the S-box, 1 to 4 are the four round tables, 5 holds the 44 expanded
     * round-key words, 6 holds the four seed-mixing words, and 7 holds the boxed stack depth of
     * the frame used for the seed.
     */
    private static Object[] tables;

    public static final String decrypt(String base64String) {
        if (tables == null) {
            initTables();
        }

        String encodedStr = base64String;

        // the keystream is seeded from the calling frame
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        // The depth chosen by findCallerIndex selects the frame. Its class name goes into sb, and
        // fj.b turns it into the int seed.
        int index = (int) tables[7];
        sb.append(trace[index].getClassName());
        int hash = fj.b(trace[(int) tables[7]], sb);

        // Each of the four state words is the same seed XORed with a different constant, forming
        // the starting 128-bit block.
        int[] keys = (int[]) tables[6];
        int key0 = hash ^ keys[0];
        int key2 = hash ^ keys[1];
        int key3 = hash ^ keys[2];
        int key4 = hash ^ keys[3];
        int[] roundKey = (int[]) tables[5];
        int[] enc0 = (int[]) tables[1];
        int[] enc1 = (int[]) tables[2];
        int[] enc2 = (int[]) tables[3];
        int[] enc3 = (int[]) tables[4];
        byte[] boxKeys = (byte[]) tables[0];

        // Decoding works in place on this char array, which is a new copy, so base64String itself
        // is unchanged.
        char[] c = encodedStr.toCharArray();

        try {
            for (int i = 0; i < c.length; i++) {
                if (i % 8 == 0) {
                    // encrypt the previous block to get the keystream for the next 8 characters
                    int a = key0 ^ roundKey[0];
                    int b = key2 ^ roundKey[1];
                    int c1 = key3 ^ roundKey[2];
                    int d = key4 ^ roundKey[3];

                    // The first round-key words 0 to 3 were already applied. The loop runs nine
                    // full rounds using words 4 to 39, four per round, and exits with round at 40,
                    // ready for the final round.
                    int round = 4;
                    while (round < 40) {
                        // Each new word takes one byte from each of the four state words through
                        // the four tables, which together do the byte substitution, row shift and
                        // column mix of one round.
                        int a1 = enc0[a & 0xFF] ^ enc1[(b >> 8) & 0xFF] ^ enc2[(c1 >> 16) & 0xFF] ^ enc3[d >>> 24] ^ roundKey[round];
                        int b1 = enc0[b & 0xFF] ^ enc1[(c1 >> 8) & 0xFF] ^ enc2[(d >> 16) & 0xFF] ^ enc3[a >>> 24] ^ roundKey[round + 1];
                        int c1_new = enc0[c1 & 0xFF] ^ enc1[(d >> 8) & 0xFF] ^ enc2[(a >> 16) & 0xFF] ^ enc3[b >>> 24] ^ roundKey[round + 2];
                        int d_new = enc0[d & 0xFF] ^ enc1[(a >> 8) & 0xFF] ^ enc2[(b >> 16) & 0xFF] ^ enc3[c1 >>> 24] ^ roundKey[round + 3];
                        a = a1;
                        b = b1;
                        c1 = c1_new;
                        d = d_new;
                        round += 4;
                    }

                    // The final round uses the plain S-box with no column mix and round-key words
                    // 40 to 43. The result both masks the next eight characters and becomes the
                    // input for the next block, so each block depends on all earlier ones.
                    key0 = (boxKeys[a & 0xFF] & 0xFF)
                            ^ ((boxKeys[(b >> 8) & 0xFF] & 0xFF) << 8)
                            ^ ((boxKeys[(c1 >> 16) & 0xFF] & 0xFF) << 16)
                            ^ (boxKeys[d >>> 24] << 24)
                            ^ roundKey[round];

                    key2 = (boxKeys[b & 0xFF] & 0xFF)
                            ^ ((boxKeys[(c1 >> 8) & 0xFF] & 0xFF) << 8)
                            ^ ((boxKeys[(d >> 16) & 0xFF] & 0xFF) << 16)
                            ^ (boxKeys[a >>> 24] << 24)
                            ^ roundKey[round + 1];

                    key3 = (boxKeys[c1 & 0xFF] & 0xFF)
                            ^ ((boxKeys[(d >> 8) & 0xFF] & 0xFF) << 8)
                            ^ ((boxKeys[(a >> 16) & 0xFF] & 0xFF) << 16)
                            ^ (boxKeys[b >>> 24] << 24)
                            ^ roundKey[round + 2];

                    key4 = (boxKeys[d & 0xFF] & 0xFF)
                            ^ ((boxKeys[(a >> 8) & 0xFF] & 0xFF) << 8)
                            ^ ((boxKeys[(b >> 16) & 0xFF] & 0xFF) << 16)
                            ^ (boxKeys[c1 >>> 24] << 24)
                            ^ roundKey[round + 3];
                }

                // Each 32-bit word masks two characters: its high 16 bits (>> 16, then cut by the
                // char cast) for the even position, and its low 16 bits for the odd one. Example:
                // for i = 10, i % 8 is 2, so c[10] is XORed with the high half of the key2 made at
                // i = 8. XOR undoes itself, so the same keystream both encodes and decodes.
                switch (i % 8) {
                    case 0:
                        c[i] = (char) (c[i] ^ (key0 >> 16));
                        break;
                    case 1:
                        c[i] = (char) (c[i] ^ key0);
                        break;
                    case 2:
                        c[i] = (char) (c[i] ^ (key2 >> 16));
                        break;
                    case 3:
                        c[i] = (char) (c[i] ^ key2);
                        break;
                    case 4:
                        c[i] = (char) (c[i] ^ (key3 >> 16));
                        break;
                    case 5:
                        c[i] = (char) (c[i] ^ key3);
                        break;
                    case 6:
                        c[i] = (char) (c[i] ^ (key4 >> 16));
                        break;
                    case 7:
                        c[i] = (char) (c[i] ^ key4);
                        break;
                }
            }
        } catch (Exception e) {
            // keep whatever was decoded before the failure
        }

        return new String(c);
    }

    /**
     * Example: rotating 0xAABBCCDD by 8 gives 0xDDAABBCC. A distance of 0 shifts left by 32, which
     * Java treats as 0, so the value comes back unchanged.
     */
    private static final int rotateRight(int value, int distance) {
        return (value << (32 - distance)) | (value >>> distance);
    }

    /**
     * Runs each of the four bytes through the S-box in place. The top byte needs no mask because
     * << 24 pushes its sign-extended bits out of the int.
     */
    private static final int substituteWord(byte[] sBox, int word) {
        return (sBox[word & 0xFF] & 0xFF)
                | (sBox[(word >> 8) & 0xFF] & 0xFF) << 8
                | (sBox[(word >> 16) & 0xFF] & 0xFF) << 16
                | sBox[(word >> 24) & 0xFF] << 24;
    }

    private static final void initTables() {
        int[] exp = new int[256];
        byte[] sBox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        int x = 1;
        // Walks the powers of 3 in GF(2^8). x ^ (x << 1) is 3x, and 283 (0x11B) removes bit 8 when
        // x overflowed, so exp[i] holds 3^i.
        for (int i = 0; i < 256; ++i) {
            exp[i] = x;
            x ^= (x << 1) ^ ((x >>> 7) * 283);
        }
        // Zero has no inverse in the field, so its entry is set directly instead of through the
        // loop.
        sBox[0] = 0x63;
        for (int i = 0; i < 255; ++i) {
            // Since 3^255 = 1, exp[255 - i] is the inverse of exp[i]. The doubled word and the
            // right shifts then apply the affine mix as byte rotations.
            int t = exp[255 - i];
            t = t | (t << 8);
            t = t ^ ((t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7)) ^ 0x63;
            sBox[exp[i]] = (byte) t;
        }
        for (int i = 0; i < 256; ++i) {
            int t = sBox[i] & 0xFF;
            // mult_t is 2·s in the field. t0 packs 2s, s, s and 3s from the low byte up, and t1 to
            // t3 are the same word rotated left by 8, 16 and 24 bits.
            int mult_t = (t << 1) ^ ((t >>> 7) * 283);
            t0[i] = mult_t ^ (t << 8) ^ (t << 16) ^ ((t ^ mult_t) << 24);
            t1[i] = (t0[i] << 8) | (t0[i] >>> 24);
            t2[i] = (t0[i] << 16) | (t0[i] >>> 16);
            t3[i] = (t0[i] << 24) | (t0[i] >>> 8);
        }
        x = 1;
        // Successive doublings of 1 in the same field. The key expansion reads only indexes 0 to
        // 9.
        for (int i = 0; i < 30; ++i) {
            rcon[i] = x;
            x = (x << 1) ^ ((x >>> 7) * 283);
        }
        byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; // placeholder key
        int[] w = new int[44];
        // Packs the 16 key bytes little-endian into the first four of the 44 round-key words.
        for (int k = 0, j = 0; j < 16; j += 4, ++k) {
            w[k] = (keyBytes[j] & 0xFF) | ((keyBytes[j + 1] & 0xFF) << 8)
                    | ((keyBytes[j + 2] & 0xFF) << 16) | (keyBytes[j + 3] << 24);
        }
        // Every fourth word is rotated, substituted and XORed with a round constant before it is
        // XORed with the word four places back. On little-endian words, rotateRight by 8 moves
        // each byte down one place.
        for (int k = 4; k < 44; ++k) {
            int temp = w[k - 1];
            if (k % 4 == 0) {
                temp = substituteWord(sBox, rotateRight(temp, 8)) ^ rcon[(k / 4) - 1];
            }
            w[k] = w[k - 4] ^ temp;
        }
        tables = new Object[8];
        tables[0] = sBox;
        tables[1] = t0;
        tables[2] = t1;
        tables[3] = t2;
        tables[4] = t3;
        tables[5] = w;
        // Mixed with the caller-derived seed at the start of every decrypt call.
        int[] k = {-2047934224, -702005663, -879114865, -671097589};
        tables[6] = k;
        // Must run after tables is assigned, because it writes slot 7 of that array.
        findCallerIndex();
    }

    private static final void findCallerIndex() {
        try {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int len = trace.length;
            // Scans from index 1 upward and stops at the first frame whose class name plus method
            // name hashes to the fixed value, recording its depth. If no frame matches, slot 7 is
            // not written by this loop.
            for (int i = 1; i < len; i++) {
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append(trace[i].getClassName());
                    sb.append(trace[i].getMethodName());
                } catch (Exception e) {
                    // A frame whose names cannot be read sets the fallback depth 4. The scan still
                    // continues, and a later match overrides it.
                    tables[7] = 4;
                }
                String str = sb.toString();
                if (str.hashCode() == 24227255) {
                    tables[7] = i;
                    return;
                }
            }
        } catch (Exception e) {
            // If reading the stack fails as a whole, depth 3 is used instead.
            tables[7] = 3;
        }
    }
}
