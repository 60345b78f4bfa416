/*
 * Turns an encoded char array back into text by XORing each char with a keystream made by AES-128
 * style rounds. On the first call, initData builds the S-box, four round tables, round constants
 * and 44 expanded key words, stores them in the static data array, and then calls findCallerIndex,
 * which records a stack-frame index in data[7]. decode reads that frame, combines it through fj.b
 * with four seed words into a 128-bit state, and encrypts that state once for every 8 chars. Each
 * encrypted block becomes both the next 8 chars of keystream and the input for the next block.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import com.telviren.idg.sdk.fj;

public class VJStringDecoder {

    /**
     * Slot 0 holds the S-box, slots 1 to 4 the four round tables, slot 5 the round-key words, slot
     * 6 the int array decode reads as four seed words, and slot 7 the boxed frame index; the array
     * stays null until initData runs.
     */
    private static Object[] data;

    public static final String decode(String origin) {
        if (data == null) {
            initData();
        }
        // The frame at index data[7] and a builder holding its class name are passed to fj.b; the
        // int it returns is folded into all four state words below.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder()
                .append(stackTrace[((Integer) data[7]).intValue()].getClassName());
        int callerHash = fj.b(stackTrace[((Integer) data[7]).intValue()], builder);
        Object[] tables = data;
        int[] seed = (int[]) tables[6];
        // XORing the same caller value into every seed word makes the starting state, and so the
        // whole keystream, depend on that frame.
        int word0 = seed[0] ^ callerHash;
        int word1 = seed[1] ^ callerHash;
        int word2 = seed[2] ^ callerHash;
        int word3 = callerHash ^ seed[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        // The chars are changed in place in a new array from toCharArray, so the returned string
        // has the same length as origin.
        char[] chars = origin.toCharArray();
        int index = 0;
        passLoop:
        for (int pass = 0; pass == 0; pass = 1) {
            int length;
            try {
                length = chars.length;
            } catch (Exception e) {
                continue;
            }
            charLoop:
            while (true) {
                if (index >= length) {
                    break passLoop;
                }
                // Every 8 chars the current block is run through the table-based AES rounds;
                // the result is both the keystream and the input for the next block.
                keystreamReady:
                {
                    int s0;
                    int s1;
                    int s2;
                    int s3;
                    int keyPos;
                    try {
                        // A new block is computed only at indices 0, 8, 16 and so on; for example,
                        // index 9 reuses the words produced at index 8.
                        if (index % 8 != 0) {
                            break keystreamReady;
                        }
                        // The initial round-key addition uses key words 0 to 3, so keyPos starts
                        // at round 1's key.
                        s0 = word0 ^ roundKeys[0];
                        s1 = roundKeys[1] ^ word1;
                        s2 = word2 ^ roundKeys[2];
                        s3 = roundKeys[3] ^ word3;
                        keyPos = 4;
                    } catch (Exception e) {
                        index = 0;
                        break;
                    }
                    while (true) {
                        failed:
                        {
                            // Each trip runs two full rounds and moves keyPos on by 8; starting
                            // from 4, the trips at 4, 12, 20 and 28 cover rounds 1 to 8 and leave
                            // keyPos at 36.
                            if (keyPos < 36) {
                                try {
                                    int r0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                                            ^ table3[s3 >>> 24] ^ roundKeys[keyPos];
                                    int r1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                                            ^ table3[s0 >>> 24] ^ roundKeys[keyPos + 1];
                                    int r2 = table1[s3 >> 8 & 0xff] ^ table0[s2 & 0xff] ^ table2[s0 >> 16 & 0xff]
                                            ^ table3[s1 >>> 24] ^ roundKeys[keyPos + 2];
                                    int r3 = table1[s0 >> 8 & 0xff] ^ table0[s3 & 0xff] ^ table2[s1 >> 16 & 0xff]
                                            ^ table3[s2 >>> 24] ^ roundKeys[keyPos + 3];
                                    keyPos += 4;
                                    s0 = table0[r0 & 0xff] ^ table1[r1 >> 8 & 0xff] ^ table2[r2 >> 16 & 0xff]
                                            ^ table3[r3 >>> 24] ^ roundKeys[keyPos];
                                    s1 = roundKeys[keyPos + 1] ^ (table0[r1 & 0xff] ^ table1[r2 >> 8 & 0xff]
                                            ^ table2[r3 >> 16 & 0xff] ^ table3[r0 >>> 24]);
                                    s2 = table0[r2 & 0xff] ^ table1[r3 >> 8 & 0xff] ^ table2[r0 >> 16 & 0xff]
                                            ^ table3[r1 >>> 24] ^ roundKeys[keyPos + 2];
                                    s3 = (table0[r3 & 0xff] ^ table1[r0 >> 8 & 0xff] ^ table2[r1 >> 16 & 0xff]
                                            ^ table3[r2 >>> 24]) ^ roundKeys[keyPos + 3];
                                    keyPos += 4;
                                    continue;
                                } catch (Exception e) {
                                    break failed;
                                }
                            } else {
                                // Round 9 uses the tables with key words 36 to 39; the final round
                                // uses only the S-box, with no column mixing, and key words 40 to
                                // 43, the last of the 44.
                                try {
                                    int r0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                                            ^ table3[s3 >>> 24] ^ roundKeys[keyPos];
                                    int r1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                                            ^ table3[s0 >>> 24] ^ roundKeys[keyPos + 1];
                                    int r2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                                            ^ table3[s1 >>> 24] ^ roundKeys[keyPos + 2];
                                    int r3 = table1[s0 >> 8 & 0xff] ^ table0[s3 & 0xff] ^ table2[s1 >> 16 & 0xff]
                                            ^ table3[s2 >>> 24] ^ roundKeys[keyPos + 3];
                                    keyPos += 4;
                                    // The top byte is not masked, but shifting it left by 24
                                    // pushes the sign-extended bits out, so the result is the same
                                    // as with the mask.
                                    word0 = sBox[r0 & 0xff] & 0xff ^ (sBox[r1 >> 8 & 0xff] & 0xff) << 8
                                            ^ (sBox[r2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[r3 >>> 24] << 24
                                            ^ roundKeys[keyPos + 0];
                                    word1 = sBox[r1 & 0xff] & 0xff ^ (sBox[r2 >> 8 & 0xff] & 0xff) << 8
                                            ^ (sBox[r3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[r0 >>> 24] << 24
                                            ^ roundKeys[keyPos + 1];
                                    word2 = sBox[r2 & 0xff] & 0xff ^ (sBox[r3 >> 8 & 0xff] & 0xff) << 8
                                            ^ (sBox[r0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[r1 >>> 24] << 24
                                            ^ roundKeys[keyPos + 2];
                                    word3 = sBox[r3 & 0xff] & 0xff ^ (sBox[r0 >> 8 & 0xff] & 0xff) << 8
                                            ^ (sBox[r1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[r2 >>> 24] << 24
                                            ^ roundKeys[keyPos + 3];
                                    // The new block overwrites word0 to word3, so the next
                                    // multiple of 8 encrypts this output rather than the seed.
                                    break;
                                } catch (Exception e) {
                                    break failed;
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
                        // Each 32-bit word covers two chars: an even offset uses bits 16 to 31 and
                        // an odd offset uses the low 16 bits, which the char cast keeps; for
                        // example, index 3 is XORed with the low half of word1.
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
                        attempt = 3;
                        continue;
                    }
                    break;
                }
                // Moving to the next index after the XOR is what makes the index % 8 check start a
                // new block every eighth char.
                index++;
            }
        }
        return new String(chars);
    }

    /**
     * Walks the current stack from frame 1, hashes each frame's class name joined with its method
     * name, and stores the index of the first frame whose hash matches the constant in data[7].
     */
    private static final void findCallerIndex() {
        int failed = 0;
        while (true) {
            if (failed != 0) {
                // This runs only after the stack walk threw, and it stores the fixed index 3.
                data[7] = 3;
                return;
            }
            failed = 2;
            try {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                int length = stackTrace.length;
                int frame = 1;
                while (frame < length) {
                    StringBuilder builder = new StringBuilder();
                    int appendFailed = 0;
                    while (true) {
                        checked:
                        {
                            appendFailure:
                            {
                                try {
                                    if (appendFailed != 0) {
                                        // This runs after reading a frame's names threw: it stores
                                        // 4 and still tests the hash of what was built before
                                        // moving on.
                                        data[7] = 4;
                                        break appendFailure;
                                    }
                                    try {
                                        builder = builder.append(stackTrace[frame].getClassName());
                                        builder = builder.append(stackTrace[frame].getMethodName());
                                    } catch (Exception e) {
                                        appendFailed = 2;
                                        continue;
                                    }
                                } catch (Throwable e) {
                                    // If an error escapes, the matching frame is still accepted;
                                    // otherwise the error is thrown again.
                                    if (builder.toString().hashCode() != 971620864) {
                                        throw e;
                                    }
                                    data[7] = frame;
                                    return;
                                }
                                if (builder.toString().hashCode() == 971620864) {
                                    data[7] = frame;
                                    return;
                                }
                                break checked;
                            }
                            if (builder.toString().hashCode() == 971620864) {
                                data[7] = frame;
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
     * Puts each of the word's four bytes through the box in place, as a SubWord step; every index
     * is masked to 0 to 255, so with a 256-entry box the first return is the one taken.
     */
    private static final int substituteWord(byte[] box, int word) {
        int result = box[14] << 16;
        int fallback = 0;
        int attempt = 0;
        while (attempt == 0) {
            int low = word & 0xff;
            attempt = 3;
            try {
                result = box[low] & 0xff | (box[word >> 8 & 0xff] & 0xff) << 8 | (box[word >> 16 & 0xff] & 0xff) << 16
                        | box[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
            }
        }
        while (fallback == 0) {
            int low = word & 0x7f;
            fallback = 2;
            try {
                return box[low] >> 8;
            } catch (Exception e) {
            }
        }
        return result;
    }

    private static final int rotateWord(int value, int distance) {
        // Java masks the shift count to 5 bits, so a left shift by -distance is a left shift by 32
        // - distance, which makes this a right rotation; rotateWord(x, 8) moves the low byte to
        // the top, matching RotWord on little-endian words.
        return value << -distance | value >>> distance;
    }

    private static final void initData() {
        // powers[i] is 3 to the power i in GF(2^8), where 283 is the reduction polynomial 0x11B:
        // the sequence runs 1, 3, 5, 15 and so on.
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        int value = 1;
        for (int i = 0; i < 256; i++) {
            powers[i] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }
        // Zero has no inverse, so its entry 0x63 is set directly; the loop covers the 255 non-zero
        // elements.
        sBox[0] = 99;
        int failed = 0;
        while (true) {
            if (failed == 0) {
                try {
                    for (int i = 0; i < 255; i++) {
                        // Because 3^255 = 1, powers[255 - i] is the inverse of powers[i]; doubling
                        // the byte into 16 bits turns the shifts into rotations for the affine
                        // step. For example, i = 0 gives 0x101, the XORs give 0x11f, then ^0x63
                        // gives 0x17c, which the cast turns into 0x7c.
                        int inverse = powers[255 - i];
                        int doubled = inverse | inverse << 8;
                        sBox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                    }
                    for (int i = 0; i < 256; i++) {
                        int substituted = sBox[i] & 0xff;
                        // times2 is the byte doubled in GF(2^8), kept below 256; the column packs
                        // 2s, s, s and 3s from low byte to high, so s = 0x63 gives 0xa56363c6.
                        int times2 = (substituted >>> 7) * 283 ^ substituted << 1;
                        int column = (times2 ^ (substituted << 8 ^ ((substituted ^ times2) << 24 ^ substituted << 16))) & ~0;
                        table0[i] = column;
                        // Tables 1 to 3 are the same column rotated left by 8, 16 and 24 bits,
                        // because >>> -8 shifts by 24.
                        table1[i] = column << 8 | column >>> -8;
                        table2[i] = column << 16 | column >>> -16;
                        table3[i] = column >>> -24 | column << 24;
                    }
                    int roundConstant = 1;
                    // These are successive doublings 1, 2, 4 up to 0x80, then 0x1b and 0x36; the
                    // key expansion reads only entries 0 to 9.
                    for (int i = 0; i < 30; i++) {
                        roundConstants[i] = roundConstant;
                        roundConstant = (roundConstant >>> 7) * 283 ^ roundConstant << 1;
                    }
                } catch (Exception e) {
                    failed = 2;
                    continue;
                }
            }
            // placeholder key bytes
            byte[] keyBytes = new byte[16];
            int keyStep = 0;
            while (true) {
                if (keyStep == 0) {
                    keyStep++;
                    try {
                        keyBytes[0] = 0;
                        keyBytes[1] = 0;
                        keyBytes[2] = 0;
                        keyBytes[3] = 0;
                        keyBytes[4] = 0;
                        keyBytes[5] = 0;
                        keyBytes[6] = 0;
                        keyBytes[7] = 0;
                    } catch (Exception e) {
                        continue;
                    } catch (Throwable e) {
                        keyBytes[8] = 0;
                        keyBytes[9] = 0;
                        keyBytes[10] = 0;
                        keyBytes[11] = 0;
                        keyBytes[12] = 0;
                        keyBytes[13] = 0;
                        keyBytes[14] = 0;
                        keyBytes[15] = 0;
                        throw e;
                    }
                    keyBytes[8] = 0;
                    keyBytes[9] = 0;
                    keyBytes[10] = 0;
                    keyBytes[11] = 0;
                    keyBytes[12] = 0;
                    keyBytes[13] = 0;
                    keyBytes[14] = 0;
                    keyBytes[15] = 0;
                } else {
                    keyBytes[8] = 0;
                    keyBytes[9] = 0;
                    keyBytes[10] = 0;
                    keyBytes[11] = 0;
                    keyBytes[12] = 0;
                    keyBytes[13] = 0;
                    keyBytes[14] = 0;
                    keyBytes[15] = 0;
                }
                // AES-128 key schedule: 4 key words expanded to 44 round key words
                int[] roundKeys = new int[44];
                int expanded = 0;
                expansion:
                while (expanded == 0) {
                    expanded += 3;
                    int offset = 0;
                    int word = 0;
                    loading:
                    while (true) {
                        int loadStep = 0;
                        while (true) {
                            if (loadStep == 0) {
                                loadStep += 3;
                                if (offset < 16) {
                                    try {
                                        // Each 4 key bytes become one little-endian word:
                                        // keyBytes[offset] takes bits 0 to 7 and offset + 3 takes
                                        // bits 24 to 31; the loading loop stores one word per pass
                                        // until offset reaches 16.
                                        int low = keyBytes[offset] & 0xff;
                                        roundKeys[(word >> 2) * 4 + word & 3] = (keyBytes[offset + 1] & 0xff) << 8 | low
                                                | (keyBytes[offset + 2] & 0xff) << 16 | keyBytes[offset + 3] << 24;
                                        offset += 4;
                                        word++;
                                        break;
                                    } catch (Exception e) {
                                        continue;
                                    }
                                }
                            }
                            int position = 4;
                            // Each word from 4 to 43 is the word four places back XORed with temp;
                            // every fourth position first rotates, substitutes and adds
                            // roundConstants[position / 4 - 1], so position 4 uses 1 and position
                            // 40 uses entry 9.
                            while (position < 44) {
                                int previous = position - 1;
                                // (p >> 2) * 4 + (p & 3) equals p, so previousIndex is position -
                                // 1.
                                int previousIndex = (previous >> 2) * 4 + (previous & 3);
                                try {
                                    int temp = roundKeys[previousIndex];
                                    if (position % 4 == 0) {
                                        temp = substituteWord(sBox, rotateWord(temp, 8)) ^ roundConstants[position / 4 - 1];
                                    }
                                    int back = position - 4;
                                    roundKeys[(position >> 2) * 4 + (position & 3)] = roundKeys[(back >> 2) * 4 + (back & 3)] ^ temp;
                                    position++;
                                } catch (Exception e) {
                                    continue expansion;
                                }
                            }
                            break loading;
                        }
                    }
                    break;
                }
                // The tables are published to data before findCallerIndex runs, because that
                // method writes its result into data[7].
                Object[] tables = new Object[8];
                tables[0] = sBox;
                tables[1] = table0;
                tables[2] = table1;
                tables[3] = table2;
                tables[4] = table3;
                tables[5] = roundKeys;
                tables[6] = new int[]{};
                data = tables;
                findCallerIndex();
                return;
            }
        }
    }

}
