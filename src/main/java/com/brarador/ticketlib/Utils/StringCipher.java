package com.brarador.ticketlib.Utils;

import com.telviren.idg.sdk.MiscUtils;

/**
 * Decodes strings by XOR-ing their characters with a keystream made by AES-128 encryption, built
 * from lookup tables computed on first use. Those tables are kept in the static cache array. The
 * slots hold the S-box in 0, the four round tables Te0 to Te3 in 1 to 4, the 44 expanded round-key
 * words in 5, the key words in 6 and the chosen stack-frame index in 7. decode mixes a value taken
 * from that stack frame into the key, so the same input gives different output depending on where
 * decode is called from. Because the keystream is XOR-ed in, decoding twice with the same frame
 * and key gives back the original text.
 */
public class StringCipher {
    
    /**
     * Filled in by initTables the first time decode runs.
     */
    private static Object[] cache;

    /**
     * Decodes a string by XOR-ing it with an AES-128 keystream whose initial
     * value depends on the calling stack frame.
     * 
     * @param str
     *            String to be decoded
     * 
     * @return Decoded string.
     */
    public static final String decode(String str) {
        if (cache == null) {
            initTables();
        }
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // The frame index was fixed once by findCallerIndex; the int returned by
        // MiscUtils.appendMethodName for that frame becomes the key tweak.
        StringBuilder builder = new StringBuilder(stackTraceElements[(Integer) cache[7]].getClassName());
        int result = MiscUtils.appendMethodName(stackTraceElements[(Integer) cache[7]], builder);
        
        int[] KEY = ((int[]) cache[6]);
        // The same tweak is XOR-ed into all four key words.
        int k0 = KEY[0] ^ result;
        int k1 = KEY[1] ^ result;
        int k2 = KEY[2] ^ result;
        int k3 = KEY[3] ^ result;
        
        int[] Nk = ((int[]) cache[5]);
        int[] t0 = ((int[]) cache[1]);//Te0
        int[] t1 = ((int[]) cache[2]);//Te1
        int[] t2 = ((int[]) cache[3]);//Te2
        int[] t3 = ((int[]) cache[4]);//Te3
        byte[] s = ((byte[]) cache[0]);//S-box
        // toCharArray gives a fresh copy, which is XOR-ed in place and returned.
        char[] chars = str.toCharArray();
        int length = chars.length;
        
        for (int j = 0; j < length; j++) {
            // Every 8 chars the keystream block is encrypted again
            if (j % 8 == 0) {
                // Initial AddRoundKey with round-key words 0 to 3.
                int s0 = k0 ^ Nk[0];
                int s1 = k1 ^ Nk[1];
                int s2 = k2 ^ Nk[2];
                int s3 = k3 ^ Nk[3];
                boolean done1 = false;
                // Round keys are indexed by word: each full round uses four words, starting at
                // word 4.
                int rd = 4;

                while (!done1) {
                    try {
                        // Each pass of this branch does two full rounds; rd goes 4, 12, 20, 28,
                        // 36, giving eight rounds. The else branch then does the ninth round with
                        // words 36 to 39 and the final round with words 40 to 43, ten rounds in
                        // all as AES-128 needs.
                        if (rd < 36) {
                            // Words are little-endian, so the low byte goes to t0. Taking bytes
                            // from s0, s1, s2 and s3 in turn performs ShiftRows, and the Te tables
                            // combine SubBytes with MixColumns.
                            int v0 = t0[s0 & 0xFF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >>> 24]
                                     ^ Nk[rd];
                            int v1 = t0[s1 & 0xFF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF]
                                     ^ t3[s0 >>> 24] ^ Nk[rd + 1];
                            int v2 = t0[s2 & 0xFF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF]
                                     ^ t3[s1 >>> 24] ^ Nk[rd + 2];
                            int v3 = t0[s3 & 0xFF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF]
                                     ^ t3[s2 >>> 24] ^ Nk[rd + 3];
                            rd += 4;
                            s0 = t0[v0 & 0xFF] ^ t1[v1 >> 8 & 0xFF] ^ t2[v2 >> 16 & 0xFF] ^ t3[v3 >>> 24]
                                 ^ Nk[rd];
                            s1 = t0[v1 & 0xFF] ^ t1[v2 >> 8 & 0xFF] ^ t2[v3 >> 16 & 0xFF] ^ t3[v0 >>> 24]
                                 ^ Nk[rd + 1];
                            s2 = t0[v2 & 0xFF] ^ t1[v3 >> 8 & 0xFF] ^ t2[v0 >> 16 & 0xFF] ^ t3[v1 >>> 24]
                                 ^ Nk[rd + 2];
                            s3 = t0[v3 & 0xFF] ^ t1[v0 >> 8 & 0xFF] ^ t2[v1 >> 16 & 0xFF] ^ t3[v2 >>> 24]
                                 ^ Nk[rd + 3];
                            rd += 4;
                        } else {
                            int v0 = t0[s0 & 0xFF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >>> 24]
                                     ^ Nk[rd];
                            int v1 = t0[s1 & 0xFF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF]
                                     ^ t3[s0 >>> 24] ^ Nk[rd + 1];
                            int v2 = t0[s2 & 0xFF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF]
                                     ^ t3[s1 >>> 24] ^ Nk[rd + 2];
                            int v3 = t0[s3 & 0xFF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF]
                                     ^ t3[s2 >>> 24] ^ Nk[rd + 3];
                            rd += 4;
                            // Final round
                            int w0 = s[v0 & 255] & 255 ^ (s[v1 >> 8 & 255] & 255) << 8
                                     ^ (s[v2 >> 16 & 255] & 255) << 16 ^ s[v3 >>> 24] << 24 ^ Nk[rd + 0];
                            int w1 = s[v1 & 255] & 255 ^ (s[v2 >> 8 & 255] & 255) << 8
                                     ^ (s[v3 >> 16 & 255] & 255) << 16 ^ s[v0 >>> 24] << 24 ^ Nk[rd + 1];
                            int w2 = s[v2 & 255] & 255 ^ (s[v3 >> 8 & 255] & 255) << 8
                                     ^ (s[v0 >> 16 & 255] & 255) << 16 ^ s[v1 >>> 24] << 24 ^ Nk[rd + 2];
                            int w3 = s[v3 & 255] & 255 ^ (s[v0 >> 8 & 255] & 255) << 8
                                     ^ (s[v1 >> 16 & 255] & 255) << 16 ^ s[v2 >>> 24] << 24 ^ Nk[rd + 3];
                            done1 = true;
                            s0 = w0;
                            s1 = w1;
                            s2 = w2;
                            s3 = w3;
                        }
                    } catch (Exception e) {
                        // Any failure partway returns the array as processed so far, so characters
                        // from the current block onward come back unchanged.
                        return new String(chars);
                    }
                }

                // The encrypted block becomes both this block's keystream and the input for the
                // next one, so block n is the key encrypted n + 1 times.
                k0 = s0;
                k1 = s1;
                k2 = s2;
                k3 = s3;
            }

            // Each 128-bit block covers eight characters, two 16-bit halves per word, high half
            // first; for j = 9, j % 8 = 1 picks the low half of k0 from the second block.
            switch (j % 8) {
            case 0:
                chars[j] = (char) ((char) (k0 >> 16) ^ chars[j]);
                break;
            case 1:
                chars[j] = (char) ((char) (k0) ^ chars[j]);
                break;
            case 2:
                chars[j] = (char) ((char) (k1 >> 16) ^ chars[j]);
                break;
            case 3:
                chars[j] = (char) ((char) (k1) ^ chars[j]);
                break;
            case 4:
                chars[j] = (char) ((char) (k2 >> 16) ^ chars[j]);
                break;
            case 5:
                chars[j] = (char) ((char) (k2) ^ chars[j]);
                break;
            case 6:
                chars[j] = (char) ((char) (k3 >> 16) ^ chars[j]);
                break;
            case 7:
                chars[j] = (char) ((char) (k3) ^ chars[j]);
                break;
            default:
                break;
            }
        }
        
        return new String(chars);
    }

    private static final int rotateRight(int n, int distance) {
        // Java masks shift distances to five bits, so n << -8 equals n << 24; for example,
        // 0x11223344 rotated right by 8 gives 0x44112233.
        return n << -distance | n >>> distance;
    }

    /**
     * Stores in cache[7] the stack index of the frame whose class and method
     * name hash to the expected value.
     */
    private static final void findCallerIndex() {
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int len = stackTrace.length;

            // Index 0 is skipped; the search stops at the first frame whose class name joined with
            // its method name has the given hash.
            for (int i = 1; i < len; ++i) {
                StringBuilder builder = new StringBuilder();
                try {
                    builder = builder.append(stackTrace[i].getClassName());
                    builder = builder.append(stackTrace[i].getMethodName());
                } catch (Exception e) {
                    // This stored value is only a fallback: the loop continues, so a later
                    // matching frame still overwrites it.
                    cache[7] = 4;
                }
                if (builder.toString().hashCode() == -1869163890) {
                    cache[7] = i;
                    return;
                }
            }
        } catch (Exception e) {
            // Used when reading the stack trace itself fails.
            cache[7] = 3;
        }
    }

    private static final void initTables() {
        int[] expTable = new int[256];

        byte[] sBox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        int x = 1;

        // Builds powers of 3 in GF(2^8): x ^ xtime(x) = 3·x, and 283 (0x11B) reduces results that
        // overflow eight bits.
        for (int i = 0; i < 256; i++) {
            expTable[i] = x;
            x ^= x << 1 ^ (x >>> 7) * 283;
        }

        // Zero has no inverse in the field, so its entry is set directly to the affine constant
        // 0x63.
        sBox[0] = 99;
        for (int i = 0; i < 255; i++) {
            // Since 3^255 = 1, expTable[255 - i] is the inverse of expTable[i].
            int inverse = expTable[255 - i];
            // Duplicating the byte lets right shifts act as 8-bit rotations for the affine
            // transform; the cast to byte keeps only the low eight bits.
            int word = inverse | inverse << 8;
            sBox[expTable[i]] = (byte) (word ^ (word >> 4 ^ word >> 5 ^ word >> 6 ^ word >> 7) ^ 99);
        }

        for (int i = 0; i < 256; i++) {
            int value = sBox[i] & 255;
            // xtime: doubling S, where XOR with 283 clears the ninth bit when S is 128 or more.
            int doubled = value << 1 ^ (value >>> 7) * 283;
            // Packs the MixColumns column from low byte to high as 2·S, S, S, 3·S; te1 to te3 are
            // that word rotated left by 8, 16 and 24 bits.
            int entry = doubled ^ ((value ^ doubled) << 24 ^ value << 16 ^ value << 8);
            te0[i] = entry;
            te1[i] = entry << 8 | entry >>> -8;
            te2[i] = entry << 16 | entry >>> -16;
            te3[i] = entry >>> -24 | entry << 24;
        }

        x = 1;
        // Round constants are successive powers of 2 in GF(2^8); key expansion reads only the
        // first ten, at rcon[0] to rcon[9].
        for (int i = 0; i < 30; i++) {
            rcon[i] = x;
            x = (x >>> 7) * 283 ^ x << 1;
        }

        // 16 bytes of the key (128 bits)
        byte[] key = new byte[16];

        // AES-128 key expansion
        int[] roundKeys = new int[44];
        int word = 0;
        for (int i = 0; i < 16; i += 4) {
            // Each group of four key bytes is packed little-endian into one word, matching the
            // byte order the round code reads.
            roundKeys[word] = (key[i] & 255)
                              | (key[i + 1] & 255) << 8
                              | (key[i + 2] & 255) << 16 | key[i + 3] << 24;
            ++word;
        }

        for (int i = 4; i < 44; i++) {
            int temp = roundKeys[i - 1];
            if (i % 4 == 0) {
                // Every fourth word uses RotWord (a right rotation by 8 in little-endian order),
                // then SubWord and the round constant.
                temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[i / 4 - 1];
            }
            roundKeys[i] = roundKeys[i - 4] ^ temp;
        }

        Object[] tables = new Object[8];
        tables[0] = sBox;
        tables[1] = te0;
        tables[2] = te1;
        tables[3] = te2;
        tables[4] = te3;
        tables[5] = roundKeys;
        tables[6] = new int[] {};
        // cache is assigned before findCallerIndex runs, because that method writes into cache[7].
        cache = tables;
        findCallerIndex();
    }

    private static final int subWord(byte[] sbox, int x) {
        // Applies the S-box to each of the word's four bytes and keeps them in place.
        return sbox[x & 255] & 255
               | (sbox[x >> 8 & 255] & 255) << 8
               | (sbox[x >> 16 & 255] & 255) << 16 | sbox[x >> 24 & 255] << 24;
    }
}
