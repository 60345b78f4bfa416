/*
 * Decodes strings by XORing each char with an AES-128 keystream that runs in output-feedback
 * fashion. On first use, initTables builds the S-box, four T-tables and the 44-word key schedule,
 * and stores them with the seed words in the shared keyMaterial array. findCallerIndex then
 * records a stack-frame index in slot 7 of that array. Each decryptString call mixes a value
 * computed from that stack frame into the four seed words, encrypts them once per eight chars, and
 * uses each 32-bit output word on two chars. decrypt and decryptStatic return their input
 * untouched.
 */
package com.brarador.ticketlib.checkin;

import com.telviren.idg.sdk.fj;

public class StringDecryptor {
    /**
     * Shared slots: 0 S-box, 1–4 T-tables, 5 round keys, 6 seed words, 7 frame index as an
     * Integer. The field stays null until initTables runs, and every cast in decryptString depends
     * on this layout.
     */
    private static Object[] keyMaterial;

    public static final String decryptString(String encrypted) {
        if (StringDecryptor.keyMaterial == null) {
            initTables();
        }
        // the keystream seed depends on the calling frame
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder()
                .append(stackTrace[((Integer) StringDecryptor.keyMaterial[7]).intValue()].getClassName());
        int callerHash = fj.b(stackTrace[((Integer) StringDecryptor.keyMaterial[7]).intValue()], builder);
        Object[] material = StringDecryptor.keyMaterial;
        int[] seed = (int[]) material[6];
        // The same frame-dependent int is XORed into all four seed words, so a different calling
        // frame gives a different first block and therefore a different keystream.
        int word0 = seed[0] ^ callerHash;
        int word1 = seed[1] ^ callerHash;
        int word2 = seed[2] ^ callerHash;
        int word3 = callerHash ^ seed[3];
        int[] roundKeys = (int[]) material[5];
        int[] table0 = (int[]) material[1];
        int[] table1 = (int[]) material[2];
        int[] table2 = (int[]) material[3];
        int[] table3 = (int[]) material[4];
        byte[] sbox = (byte[]) material[0];
        // Decoding rewrites a char copy, so the argument String is not changed and a new String is
        // built from the result.
        char[] chars = encrypted.toCharArray();
        int index = 0;
        // The body runs at most once; break decode ends it after the last char.
        decode: for (int pass = 0; pass == 0; pass = 1) {
            int length;
            try {
                length = chars.length;
            } catch (Exception e) {
                continue;
            }
            charLoop: while (true) {
                if (index >= length) {
                    break decode;
                }
                // every 8 chars a new 128-bit keystream block is generated
                keystream: {
                    int state1;
                    int state3;
                    int keyIndex;
                    int state0;
                    int state2;
                    try {
                        // A fresh keystream block is made only at index 0, 8, 16 and so on. Other
                        // positions reuse word0–word3 from the last block.
                        if (index % 8 != 0) {
                            break keystream;
                        }
                        // Initial AddRoundKey with roundKeys 0–3; the rounds below read keys from
                        // index 4 on.
                        state0 = word0 ^ roundKeys[0];
                        state1 = roundKeys[1] ^ word1;
                        state2 = word2 ^ roundKeys[2];
                        state3 = roundKeys[3] ^ word3;
                        keyIndex = 4;
                    } catch (Exception e) {
                        index = 0;
                        break;
                    }
                    // Each pass through the keyIndex < 36 branch does two full rounds and adds 8.
                    // Starting at 4, it runs at 4, 12, 20 and 28. The else branch then does the
                    // ninth full round with keys 36–39 and the final round with keys 40–43, giving
                    // the ten AES-128 rounds.
                    while (true) {
                        finalFailed: {
                            roundFailed: {
                                Exception failure;
                                if (keyIndex < 36) {
                                    int lowByte = state0 & 0xff;
                                    roundStep: {
                                        int t0;
                                        int t1Part;
                                        int t1Index;
                                        try {
                                            // Each output column XORs one T-table lookup per byte,
                                            // each byte taken from a different state word, which
                                            // performs ShiftRows. Using >>> 24 yields 0–255 with
                                            // no mask, while >> needs & 0xff to drop the sign
                                            // bits.
                                            t0 = table0[lowByte] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
                                                    ^ table3[state3 >>> 24] ^ roundKeys[keyIndex];
                                            t1Part = table0[state1 & 0xff];
                                            t1Index = state2 >> 8 & 0xff;
                                        } catch (Exception ex) {
                                            break roundStep;
                                        }
                                        int t1;
                                        int t2Part;
                                        int t2Index;
                                        try {
                                            t1 = t1Part ^ table1[t1Index] ^ table2[state3 >> 16 & 0xff] ^ table3[state0 >>> 24]
                                                    ^ roundKeys[keyIndex + 1];
                                            t2Part = table0[state2 & 0xff];
                                            t2Index = state3 >> 8 & 0xff;
                                        } catch (Exception ex) {
                                            break roundStep;
                                        }
                                        try {
                                            int t2 = table1[t2Index] ^ t2Part ^ table2[state0 >> 16 & 0xff] ^ table3[state1 >>> 24]
                                                    ^ roundKeys[keyIndex + 2];
                                            int t3Part = table0[state3 & 0xff];
                                            int t3 = table1[state0 >> 8 & 0xff] ^ t3Part ^ table2[state1 >> 16 & 0xff]
                                                    ^ table3[state2 >>> 24] ^ roundKeys[keyIndex + 3];
                                            // This is the second round of the pair: it reads t0–t3
                                            // and writes back into state0–state3 with the next
                                            // four round keys.
                                            keyIndex += 4;
                                            state0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
                                                    ^ table3[t3 >>> 24] ^ roundKeys[keyIndex];
                                            int next1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
                                                    ^ table3[t0 >>> 24];
                                            state1 = roundKeys[keyIndex + 1] ^ next1;
                                            state2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
                                                    ^ table3[t1 >>> 24] ^ roundKeys[keyIndex + 2];
                                            int next3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
                                                    ^ table3[t2 >>> 24];
                                            int key3 = roundKeys[keyIndex + 3];
                                            keyIndex += 4;
                                            state3 = next3 ^ key3;
                                            continue;
                                        } catch (Exception ex) {
                                            failure = ex;
                                        }
                                    }
                                } else {
                                    int lowByte = state0 & 0xff;
                                    int t0;
                                    int t1;
                                    int t2;
                                    int t3;
                                    int t2Low;
                                    try {
                                        t0 = table0[lowByte] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
                                                ^ table3[state3 >>> 24] ^ roundKeys[keyIndex];
                                        t1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
                                                ^ table3[state0 >>> 24] ^ roundKeys[keyIndex + 1];
                                        t2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
                                                ^ table3[state1 >>> 24] ^ roundKeys[keyIndex + 2];
                                        int t3Part = table0[state3 & 0xff];
                                        t3 = table1[state0 >> 8 & 0xff] ^ t3Part ^ table2[state1 >> 16 & 0xff]
                                                ^ table3[state2 >>> 24] ^ roundKeys[keyIndex + 3];
                                        keyIndex += 4;
                                        // The final round uses the bare S-box with no MixColumns.
                                        // Its output replaces word0–word3, so the next block
                                        // encrypts this output (output feedback). The top byte
                                        // needs no & 0xff because << 24 shifts the sign-extended
                                        // bits out.
                                        word0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24
                                                ^ roundKeys[keyIndex + 0];
                                        word1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24
                                                ^ roundKeys[keyIndex + 1];
                                        t2Low = t2 & 0xff;
                                    } catch (Exception ex) {
                                        failure = ex;
                                        break roundFailed;
                                    }
                                    int t3Low;
                                    try {
                                        word2 = sbox[t2Low] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24
                                                ^ roundKeys[keyIndex + 2];
                                        t3Low = t3 & 0xff;
                                    } catch (Exception ex) {
                                        break finalFailed;
                                    }
                                    try {
                                        word3 = sbox[t3Low] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24
                                                ^ roundKeys[keyIndex + 3];
                                        break;
                                    } catch (Exception ex) {}
                                }
                            }
                        }
                        index = 0;
                        break charLoop;
                    }
                }
                int xorFailed = 0;
                while (xorFailed == 0) {
                    try {
                        // Each 32-bit word serves two chars: an even position XORs the high 16
                        // bits, an odd position the low 16 bits through the char conversion.
                        // Example: index 13 gives 13 % 8 = 5, which is the low half of word2 from
                        // the block made at index 8.
                        switch (index % 8) {
                            case 0:
                                chars[index] = (char) (word0 >> 16 ^ chars[index]);
                                break;
                            case 1:
                                chars[index] ^= word0;
                                break;
                            case 2:
                                chars[index] = (char) (word1 >> 16 ^ chars[index]);
                                break;
                            case 3:
                                chars[index] ^= word1;
                                break;
                            case 4:
                                chars[index] = (char) (word2 >> 16 ^ chars[index]);
                                break;
                            case 5:
                                chars[index] ^= word2;
                                break;
                            case 6:
                                chars[index] = (char) (word3 >> 16 ^ chars[index]);
                                break;
                            case 7:
                                chars[index] ^= word3;
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        xorFailed = 3;
                        continue;
                    }
                    break;
                }
                index++;
            }
        }
        return new String(chars);
    }

    /**
     * Performs AES SubWord by passing each of the four bytes through sbox, and normally returns on
     * the first try. The & 0xff on the three lower bytes stops a negative byte from setting higher
     * bits; the top byte needs no mask.
     */
    private static final int substituteWord(byte[] sbox, int word) {
        int result = sbox[14] << 16;
        int secondDone = 0;
        int firstDone = 0;
        while (firstDone == 0) {
            int lowByte = word & 0xff;
            firstDone = 3;
            try {
                result = sbox[lowByte] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {}
        }
        while (secondDone == 0) {
            int lowByte = word & 0x7f;
            secondDone = 2;
            try {
                return sbox[lowByte] >> 8;
            } catch (Exception e) {}
        }
        return result;
    }

    /**
     * Scans frames from index 1 upward, hashing each frame's class name followed by its method
     * name with String.hashCode. It stores the first index whose hash equals the constant in slot
     * 7. If the scan throws, the retry branch stores 3 instead.
     */
    private static final void findCallerIndex() {
        int attempted = 0;
        while (true) {
            if (attempted != 0) {
                keyMaterial[7] = 3;
                return;
            }
            attempted = 2;
            try {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                int length = stackTrace.length;
                int frame = 1;
                // stores the index of the frame whose class and method name hash to the expected value
                while (frame < length) {
                    // A fresh builder per frame means each hash covers only that frame's two
                    // names.
                    StringBuilder builder = new StringBuilder();
                    int appendFailed = 0;
                    while (true) {
                        next: {
                            fallback: {
                                try {
                                    if (appendFailed != 0) {
                                        keyMaterial[7] = 4;
                                        break fallback;
                                    }
                                    try {
                                        builder = builder.append(stackTrace[frame].getClassName());
                                        builder = builder.append(stackTrace[frame].getMethodName());
                                    } catch (Exception e) {
                                        appendFailed = 2;
                                        continue;
                                    }
                                } catch (Throwable e) {
                                    if (builder.toString().hashCode() != 672855245) {
                                        throw e;
                                    }
                                    keyMaterial[7] = frame;
                                    return;
                                }
                                if (builder.toString().hashCode() == 672855245) {
                                    keyMaterial[7] = frame;
                                    return;
                                }
                                break next;
                            }
                            if (builder.toString().hashCode() == 672855245) {
                                keyMaterial[7] = frame;
                                return;
                            }
                        }
                        frame++;
                        break;
                    }
                }
            } catch (Exception e) {
                continue;
            }
            return;
        }
    }

    /**
     * Because value << -distance equals value << (32 - distance), this rotates right by distance.
     * With 8, 0x11223344 becomes 0x44112233, which for words packed low byte first moves the bytes
     * as AES RotWord does.
     */
    private static final int rotateLeft(int value, int distance) {
        return value << -distance | value >>> distance;
    }

    /**
     * Builds the tables first, then the key schedule, and publishes them through keyMaterial only
     * after both are complete.
     */
    private static final void initTables() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        int x = 1;
        // powers[n] is 3^n in GF(2^8). Doubling modulo 283 (0x11B) and XORing with x multiplies by
        // 3, a generator, so the 255 nonzero values each appear once. Example: 1, 3, 5, 15.
        for (int n = 0; n < 256; n++) {
            powers[n] = x;
            x ^= x << 1 ^ (x >>> 7) * 283;
        }
        // Zero has no inverse, so its entry is set directly to the affine constant 0x63.
        sbox[0] = 99;
        int tablesFailed = 0;
        while (true) {
            if (tablesFailed == 0) {
                try {
                    for (int j = 0; j < 255; j++) {
                        // powers[j] times powers[255 - j] is 3^255 = 1, so this is the
                        // multiplicative inverse. Copying it into two bytes lets plain right
                        // shifts act as the byte rotations of the AES affine transform, and the
                        // byte cast keeps the low eight bits.
                        int inverse = powers[255 - j];
                        int spread = inverse | inverse << 8;
                        sbox[powers[j]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
                    }
                    for (int j = 0; j < 256; j++) {
                        int value = sbox[j] & 0xff;
                        // Column bytes from low to high are 2s, s, s, 3s, the S-box output times
                        // the MixColumns coefficients. table1–table3 are the same column rotated
                        // left by 8, 16 and 24 bits; >>> -8 shifts by 24.
                        int doubled = value << 1 ^ (value >>> 7) * 283;
                        int column = (doubled ^ ((value ^ doubled) << 24 ^ value << 16 ^ value << 8)) & ~0;
                        table0[j] = column;
                        table1[j] = column << 8 | column >>> -8;
                        table2[j] = column << 16 | column >>> -16;
                        table3[j] = column >>> -24 | column << 24;
                    }
                    // Round constants are 1, 2, 4 … 0x80, 0x1B, 0x36 by repeated doubling modulo
                    // 283. Only the first ten are read, since k / 4 - 1 runs from 0 to 9.
                    int r = 1;
                    for (int j = 0; j < 30; j++) {
                        rcon[j] = r;
                        r = (r >>> 7) * 283 ^ r << 1;
                    }
                } catch (Exception e) {
                    tablesFailed = 2;
                    continue;
                }
            }
            byte[] key = new byte[16];
            int keyFilled = 0;
            while (true) {
                if (keyFilled == 0) {
                    keyFilled++;
                    try {
                        key[0] = 0;
                        key[1] = 0;
                        key[2] = 0;
                        key[3] = 0;
                        key[4] = 0;
                        key[5] = 0;
                        key[6] = 0;
                        key[7] = 0;
                    } catch (Exception e) {
                        continue;
                    } catch (Throwable e) {
                        key[8] = 0;
                        key[9] = 0;
                        key[10] = 0;
                        key[11] = 0;
                        key[12] = 0;
                        key[13] = 0;
                        key[14] = 0;
                        key[15] = 0;
                        throw e;
                    }
                    key[8] = 0;
                    key[9] = 0;
                    key[10] = 0;
                    key[11] = 0;
                    key[12] = 0;
                    key[13] = 0;
                    key[14] = 0;
                    key[15] = 0;
                } else {
                    key[8] = 0;
                    key[9] = 0;
                    key[10] = 0;
                    key[11] = 0;
                    key[12] = 0;
                    key[13] = 0;
                    key[14] = 0;
                    key[15] = 0;
                }
                // key schedule: 44 round-key words
                int[] roundKeys = new int[44];
                int expanded = 0;
                expand: while (expanded == 0) {
                    expanded += 3;
                    int keyOffset = 0;
                    int wordIndex = 0;
                    loadWords: while (true) {
                        int loadStep = 0;
                        while (true) {
                            if (loadStep == 0) {
                                loadStep += 3;
                                if (keyOffset < 16) {
                                    try {
                                        int low = key[keyOffset] & 0xff;
                                        // Packs four key bytes with the low byte first. Because +
                                        // binds tighter than &, the index is (… + wordIndex) & 3,
                                        // which is wordIndex for 0–3. Loading repeats until
                                        // keyOffset reaches 16, which is four words.
                                        roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = (key[keyOffset + 1] & 0xff) << 8 | low
                                                | (key[keyOffset + 2] & 0xff) << 16 | key[keyOffset + 3] << 24;
                                        keyOffset += 4;
                                        wordIndex++;
                                        break;
                                    } catch (Exception e) {
                                        continue;
                                    }
                                }
                            }
                            // Expands words 4–43; the index formula reduces to k. Each word is the
                            // word four back XORed with the previous word. At every fourth index
                            // the previous word first passes through RotWord, SubWord and rcon[k /
                            // 4 - 1]; for example, k = 4 uses rcon[0] = 1.
                            int k = 4;
                            while (k < 44) {
                                int prev = k - 1;
                                int prevIndex = (prev >> 2) * 4 + (prev & 3);
                                try {
                                    int temp = roundKeys[prevIndex];
                                    if (k % 4 == 0) {
                                        temp = substituteWord(sbox, rotateLeft(temp, 8)) ^ rcon[k / 4 - 1];
                                    }
                                    int back = k - 4;
                                    roundKeys[(k >> 2) * 4 + (k & 3)] = roundKeys[(back >> 2) * 4 + (back & 3)] ^ temp;
                                    k++;
                                } catch (Exception e) {
                                    continue expand;
                                }
                            }
                            break loadWords;
                        }
                    }
                    break;
                }
                // The slot order must match the casts in decryptString.
                Object[] material = new Object[8];
                material[0] = sbox;
                material[1] = table0;
                material[2] = table1;
                material[3] = table2;
                material[4] = table3;
                material[5] = roundKeys;
                material[6] = new int[]{};
                keyMaterial = material;
                // Runs after keyMaterial is assigned because it writes slot 7 of that array.
                findCallerIndex();
                return;
            }
        }
    }

    // called under this name too; the text it is given comes back as it was (its key is not in the code)
    public static final String decrypt(String str) {
        return str;
    }

    // called under this name too; the text it is given comes back as it was (its key is not in the code)
    public static final String decryptStatic(String str) {
        return str;
    }
}
