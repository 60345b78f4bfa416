/*
 * Turns a protected string back into plain text by XORing its characters with a keystream from
 * AES-128 block encryption, whose starting state depends on the calling stack frame. The first
 * call to decrypt runs initTables, which builds every lookup table and the round-key schedule once
 * and stores them in the shared tables array. initTables then runs findCallerIndex to record in
 * slot 7 which stack depth decrypt reads as its caller. Each decrypt call mixes the int from fj.b
 * for that frame into the four seed words, encrypts that state every eight characters, and feeds
 * the result back as the next state. Because only XOR is applied, the same call from the same
 * caller also turns plain text into protected text.
 */
package com.brarador.ticketlib.VjAddOn;

import com.telviren.idg.sdk.fj;

/**
 * <p>Class helper xử lý Decode văn bản</p>
 */
public class StringDecryptor {
    /**
     * Slots, filled by initTables and findCallerIndex: 0 is the S-box, 1 to 4 are the four rotated
     * T-tables, 5 holds the 44 round-key words, 6 the four seed words and 7 the boxed stack index
     * of the caller frame. The field is null until the first decrypt call.
     */
    private static Object[] tables;

    /**
     * Returns a new string of the same length as input and only reads input. An empty input gives
     * an empty string, though the tables are still built and the stack still read first.
     */
    public static final String decrypt(String input) {
        if (StringDecryptor.tables == null) {
            initTables();
        }
        // The stack is read here, inside decrypt, so the depth stored in tables[7] is counted from
        // this method's frame. The class name of that frame seeds the builder handed to fj.b
        // together with the frame.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder()
                .append(stackTrace[((Integer) StringDecryptor.tables[7]).intValue()].getClassName());
        int callerHash = fj.b(stackTrace[((Integer) StringDecryptor.tables[7]).intValue()], builder);
        // This local copy of the shared array hides the static field for the rest of the method.
        Object[] tables = StringDecryptor.tables;
        int[] seed = (int[]) tables[6];
        // Each seed word is XORed with the same caller value, so callers that get different values
        // from fj.b get different keystreams from the same tables.
        int s0 = seed[0] ^ callerHash;
        int s1 = seed[1] ^ callerHash;
        int s2 = seed[2] ^ callerHash;
        int s3 = callerHash ^ seed[3];
        int[] roundKeys = (int[]) tables[5];
        int[] te0 = (int[]) tables[1];
        int[] te1 = (int[]) tables[2];
        int[] te2 = (int[]) tables[3];
        int[] te3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = input.toCharArray();
        int index = 0;
        // The body runs once, with pass going from 0 to 1 afterwards.
        outer: for (int pass = 0; pass == 0; pass = 1) {
            int length;
            try {
                length = chars.length;
            } catch (Exception e) {
                continue;
            }
            // Walks the characters in order. index selects the character and, modulo 8, decides
            // both when a new keystream block is needed and which 16-bit half of which state word
            // is used.
            charLoop: while (true) {
                if (index >= length) {
                    break outer;
                }
                newBlock: {
                    int a1;
                    int a3;
                    int round;
                    int a0;
                    int a2;
                    try {
                        // every 8 chars the keystream state is encrypted once more
                        if (index % 8 != 0) {
                            break newBlock;
                        }
                        // Initial AddRoundKey with schedule words 0 to 3; round then points to the
                        // first key word of the next round.
                        a0 = s0 ^ roundKeys[0];
                        a1 = roundKeys[1] ^ s1;
                        a2 = s2 ^ roundKeys[2];
                        a3 = roundKeys[3] ^ s3;
                        round = 4;
                    } catch (Exception e) {
                        index = 0;
                        break;
                    }
                    // Encrypts the state in place. Each pass of the round < 36 branch does two
                    // full rounds, eight key words, so passes starting at 4, 12, 20 and 28 give
                    // eight rounds and leave round at 36. The else branch then does the ninth full
                    // round with words 36 to 39 and the final S-box round with words 40 to 43: ten
                    // rounds in all, the AES-128 count for a 44-word schedule.
                    while (true) {
                        failed: {
                            failedLast: {
                                if (round < 36) {
                                    int low = a0 & 0xff;
                                    roundFailed: {
                                        int t0;
                                        int t1Part;
                                        int a2Mid;
                                        try {
                                            // One full round. For each output column, one byte
                                            // from each input column is looked up in te0 to te3,
                                            // which fold SubBytes, ShiftRows and MixColumns into
                                            // one table per byte position, and the round-key word
                                            // is XORed in. The row shift shows in the input order:
                                            // a0, a1, a2, a3 for t0, then a1, a2, a3, a0 for t1,
                                            // and so on.
                                            t0 = te0[low] ^ te1[a1 >> 8 & 0xff] ^ te2[a2 >> 16 & 0xff]
                                                    ^ te3[a3 >>> 24] ^ roundKeys[round];
                                            t1Part = te0[a1 & 0xff];
                                            a2Mid = a2 >> 8 & 0xff;
                                        } catch (Exception e) {
                                            break roundFailed;
                                        }
                                        int t1;
                                        int t2Part;
                                        int a3Mid;
                                        try {
                                            t1 = t1Part ^ te1[a2Mid] ^ te2[a3 >> 16 & 0xff] ^ te3[a0 >>> 24]
                                                    ^ roundKeys[round + 1];
                                            t2Part = te0[a2 & 0xff];
                                            a3Mid = a3 >> 8 & 0xff;
                                        } catch (Exception e) {
                                            break roundFailed;
                                        }
                                        try {
                                            int t2 = te1[a3Mid] ^ t2Part ^ te2[a0 >> 16 & 0xff] ^ te3[a1 >>> 24]
                                                    ^ roundKeys[round + 2];
                                            int t3Part = te0[a3 & 0xff];
                                            int t3 = te1[a0 >> 8 & 0xff] ^ t3Part ^ te2[a1 >> 16 & 0xff]
                                                    ^ te3[a2 >>> 24] ^ roundKeys[round + 3];
                                            round += 4;
                                            // Second round of the pass, from t0 to t3 back into a0
                                            // to a3, using the next four key words.
                                            a0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff]
                                                    ^ te3[t3 >>> 24] ^ roundKeys[round];
                                            int a1Mix = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff]
                                                    ^ te3[t0 >>> 24];
                                            a1 = roundKeys[round + 1] ^ a1Mix;
                                            a2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff]
                                                    ^ te3[t1 >>> 24] ^ roundKeys[round + 2];
                                            int a3Mix = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff]
                                                    ^ te3[t2 >>> 24];
                                            int a3Key = roundKeys[round + 3];
                                            round += 4;
                                            a3 = a3Mix ^ a3Key;
                                            // Returns to the round test with round now advanced by
                                            // 8.
                                            continue;
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    int low = a0 & 0xff;
                                    int t0;
                                    int t1;
                                    int t2;
                                    int t3;
                                    int t2Low;
                                    try {
                                        // Ninth full round, the same in shape as the rounds above.
                                        t0 = te0[low] ^ te1[a1 >> 8 & 0xff] ^ te2[a2 >> 16 & 0xff] ^ te3[a3 >>> 24]
                                                ^ roundKeys[round];
                                        t1 = te0[a1 & 0xff] ^ te1[a2 >> 8 & 0xff] ^ te2[a3 >> 16 & 0xff]
                                                ^ te3[a0 >>> 24] ^ roundKeys[round + 1];
                                        t2 = te0[a2 & 0xff] ^ te1[a3 >> 8 & 0xff] ^ te2[a0 >> 16 & 0xff]
                                                ^ te3[a1 >>> 24] ^ roundKeys[round + 2];
                                        int t3Part = te0[a3 & 0xff];
                                        t3 = te1[a0 >> 8 & 0xff] ^ t3Part ^ te2[a1 >> 16 & 0xff] ^ te3[a2 >>> 24]
                                                ^ roundKeys[round + 3];
                                        round += 4;
                                        // final round through the S-box gives the new keystream state
                                        s0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24
                                                ^ roundKeys[round + 0];
                                        // The last round has no MixColumns, so plain S-box bytes
                                        // are used, each word built low byte first. The top byte
                                        // needs no & 0xff because shifting the sign-extended value
                                        // left by 24 drops the extra bits.
                                        s1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24
                                                ^ roundKeys[round + 1];
                                        t2Low = t2 & 0xff;
                                    } catch (Exception e) {
                                        break failedLast;
                                    }
                                    int t3Low;
                                    try {
                                        s2 = sbox[t2Low] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24
                                                ^ roundKeys[round + 2];
                                        t3Low = t3 & 0xff;
                                    } catch (Exception e) {
                                        break failed;
                                    }
                                    try {
                                        s3 = sbox[t3Low] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24
                                                ^ roundKeys[round + 3];
                                        // All four state words are now replaced, so the new state
                                        // is both this block's keystream and the input for the
                                        // next block, in output-feedback fashion.
                                        break;
                                    } catch (Exception e) {}
                                }
                            }
                        }
                        index = 0;
                        break charLoop;
                    }
                }
                int attempt = 0;
                while (attempt == 0) {
                    try {
                        // Eight 16-bit slices come from each 128-bit block: even positions take
                        // the high half of a state word, odd positions the low half through the
                        // char cast or the compound XOR. For example, index 5 uses the block made
                        // at index 0 and is XORed with the low 16 bits of s2. Index 8 makes the
                        // next block and uses the high half of the new s0.
                        switch (index % 8) {
                            case 0:
                                chars[index] = (char) (s0 >> 16 ^ chars[index]);
                                break;
                            case 1:
                                chars[index] ^= s0;
                                break;
                            case 2:
                                chars[index] = (char) (s1 >> 16 ^ chars[index]);
                                break;
                            case 3:
                                chars[index] ^= s1;
                                break;
                            case 4:
                                chars[index] = (char) (s2 >> 16 ^ chars[index]);
                                break;
                            case 5:
                                chars[index] ^= s2;
                                break;
                            case 6:
                                chars[index] = (char) (s3 >> 16 ^ chars[index]);
                                break;
                            case 7:
                                chars[index] ^= s3;
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        attempt = 3;
                        continue;
                    }
                    break;
                }
                // A length that is not a multiple of 8 leaves the rest of the last block's
                // keystream unused.
                index++;
            }
        }
        return new String(chars);
    }

    /**
     * initialize the encryption tables and key schedule
     */
    private static final void initTables() {
        // Computes the AES tables arithmetically instead of storing them, then builds the key
        // schedule and seed words. It places them in tables before findCallerIndex fills slot 7.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        int power = 1;
        for (int i = 0; i < 256; i++) {
            powers[i] = power;
            // power runs through 3 to the i in GF(2^8): power << 1 with the 283 (0x11B) reduction
            // doubles it, and the outer XOR adds the old value. Starting at 1, the next values are
            // 3, 5 and 15, and the result stays below 256.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no multiplicative inverse, so its S-box entry is set directly; the loop below
        // covers the other 255 values.
        sbox[0] = 99;
        int tablesState = 0;
        while (true) {
            if (tablesState == 0) {
                tablesState = 2;
                try {
                    for (int i = 0; i < 255; i++) {
                        // powers[255 - i] is the inverse of powers[i] because 3 has order 255.
                        // Doubling the byte into bits lets the right shifts act as rotations of
                        // the low 8 bits, which gives the affine transform. Example for i = 0:
                        // powers[0] = 1, inverse 1, bits 0x0101, the shifts XOR to 0x1E, then
                        // 0x011F ^ 0x63 = 0x017C, and 0x7C is stored in sbox[1].
                        int inverse = powers[255 - i];
                        int bits = inverse | inverse << 8;
                        sbox[powers[i]] = (byte) (bits ^ (bits >> 4 ^ bits >> 5 ^ bits >> 6 ^ bits >> 7) ^ 0x63);
                    }
                    for (int i = 0; i < 256; i++) {
                        int value = sbox[i] & 0xff;
                        // doubled is 2·value in GF(2^8). The word holds bytes 2s, s, s and 3s from
                        // low to high, one MixColumns column for a single input byte. te1, te2 and
                        // te3 are the same word rotated left by 8, 16 and 24 bits, since a shift
                        // by -n in Java uses 32 - n.
                        int doubled = value << 1 ^ (value >>> 7) * 283;
                        int word = (doubled ^ ((value ^ doubled) << 24 ^ value << 16 ^ value << 8)) & ~0;
                        te0[i] = word;
                        te1[i] = word << 8 | word >>> -8;
                        te2[i] = word << 16 | word >>> -16;
                        te3[i] = word >>> -24 | word << 24;
                    }
                    // Round constants 1, 2, 4 up to 0x80, then 0x1B and 0x36, made by repeated
                    // doubling. Only the first 10 of the 30 are read by the schedule below.
                    int constant = 1;
                    for (int i = 0; i < 30; i++) {
                        rcon[i] = constant;
                        constant = (constant >>> 7) * 283 ^ constant << 1;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
            // 128-bit key
            byte[] key = new byte[16];
            int keyState = 0;
            while (true) {
                if (keyState == 0) {
                    keyState++;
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
                // 44 words: 4 come from the key and 40 cover the ten rounds.
                int[] roundKeys = new int[44];
                int expandState = 0;
                expand: while (expandState == 0) {
                    expandState += 3;
                    int offset = 0;
                    int wordIndex = 0;
                    load: while (true) {
                        int loadState = 0;
                        while (true) {
                            if (loadState == 0) {
                                loadState += 3;
                                if (offset < 16) {
                                    // Since + binds before &, this is ((wordIndex >> 2) * 4 +
                                    // wordIndex) & 3. For wordIndex 0 to 3 that equals wordIndex,
                                    // so the four key words land in slots 0 to 3.
                                    int target = (wordIndex >> 2) * 4 + wordIndex & 3;
                                    try {
                                        // Bytes are packed little-endian, with key[offset] as the
                                        // low byte of the word.
                                        roundKeys[target] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                                | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                        offset += 4;
                                        wordIndex++;
                                        break;
                                    } catch (Exception e) {
                                        continue;
                                    }
                                }
                            }
                            // Each new word is the word four places back XOR the previous word,
                            // and every fourth word is first rotated, substituted and XORed with a
                            // round constant. The index expression (i >> 2) * 4 + (i & 3) equals
                            // i.
                            int i = 4;
                            while (i < 44) {
                                int previous = i - 1;
                                int previousIndex = (previous >> 2) * 4 + (previous & 3);
                                try {
                                    int temp = roundKeys[previousIndex];
                                    if (i % 4 == 0) {
                                        // With little-endian words, rotating right by 8 brings the
                                        // second byte to the bottom, which is RotWord; rcon[i / 4
                                        // - 1] reads entries 0 to 9 as i goes from 4 to 40.
                                        temp = subWord(sbox, rotate(temp, 8)) ^ rcon[i / 4 - 1];
                                    }
                                    int back = i - 4;
                                    roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(back >> 2) * 4 + (back & 3)] ^ temp;
                                    i++;
                                } catch (Exception e) {
                                    continue expand;
                                }
                            }
                            break load;
                        }
                    }
                    break;
                }
                // Slot 7 stays empty here and is filled by findCallerIndex right after tables is
                // set.
                Object[] os = new Object[8];
                os[0] = sbox;
                os[1] = te0;
                os[2] = te1;
                os[3] = te2;
                os[4] = te3;
                os[5] = roundKeys;
                // initial keystream words, mixed with the caller hash on each call
                os[6] = new int[]{0, 0, 0, 0};
                tables = os;
                findCallerIndex();
                return;
            }
        }
    }

    /**
     * Rotates x right by n bits, because x << -n shifts left by 32 - n. For n = 8, 0x11223344
     * becomes 0x44112233.
     */
    private static final int rotate(int x, int n) {
        return x << -n | x >>> n;
    }

    /**
     * Runs each byte of word through sbox and keeps the byte positions. The top byte needs no mask
     * because shifting left by 24 removes the sign-extended bits. In the normal case the result
     * comes from the first try.
     */
    private static final int subWord(byte[] sbox, int word) {
        int result = sbox[14] << 16;
        int fallbackState = 0;
        int state = 0;
        while (state == 0) {
            int low = word & 0xff;
            state = 3;
            try {
                result = sbox[low] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {}
        }
        while (fallbackState == 0) {
            int low = word & 0x7f;
            fallbackState = 2;
            try {
                return sbox[low] >> 8;
            } catch (Exception e) {}
        }
        return result;
    }

    /**
     * Stores in tables[7] the stack depth of the frame whose class and method name hash matches.
     */
    private static final void findCallerIndex() {
        // attempt becomes 2 on the first pass, so an exception caught at the bottom leads to the
        // second pass, which stores the fixed index 3.
        int attempt = 0;
        while (true) {
            if (attempt != 0) {
                tables[7] = 3;
                return;
            }
            attempt = 2;
            try {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                int length = stackTrace.length;
                // Index 0 is skipped, and the search ends at the first frame whose hash matches.
                int frameIndex = 1;
                while (frameIndex < length) {
                    StringBuilder builder = new StringBuilder();
                    int appendState = 0;
                    while (true) {
                        notFound: {
                            appendFailed: {
                                try {
                                    if (appendState != 0) {
                                        tables[7] = 4;
                                        break appendFailed;
                                    }
                                    try {
                                        builder = builder.append(stackTrace[frameIndex].getClassName());
                                        builder = builder.append(stackTrace[frameIndex].getMethodName());
                                    } catch (Exception e) {
                                        // If reading a frame's names throws, the next pass stores
                                        // 4 as a provisional index and still tests whatever was
                                        // appended; a later match overwrites it.
                                        appendState = 2;
                                        continue;
                                    }
                                } catch (Throwable e) {
                                    if (builder.toString().hashCode() != 750989769) {
                                        throw e;
                                    }
                                    tables[7] = frameIndex;
                                    return;
                                }
                                if (builder.toString().hashCode() == 750989769) {
                                    tables[7] = frameIndex;
                                    return;
                                }
                                break notFound;
                            }
                            if (builder.toString().hashCode() == 750989769) {
                                tables[7] = frameIndex;
                                return;
                            }
                        }
                        frameIndex++;
                        break;
                    }
                }
            } catch (Exception e) {
                continue;
            }
            return;
        }
    }
}
