/*
 * Transforms a string by XOR-ing its characters with an AES-128 keystream in output-feedback form.
 * On the first decrypt call, initTables builds the S-box, four rotated round tables and the
 * 44-word key schedule into the shared keyTables array, and then resolveCallerIndex records which
 * stack frame to read. Each decrypt call reads that frame, derives an int from it, mixes it into
 * the starting block and re-encrypts the block every 8 characters. XOR is its own inverse, so the
 * same call both applies and removes the keystream.
 */
package com.brarador.ticketlib.Fragment;

import com.telviren.idg.sdk.MiscUtils;

public class TableCipher {
    // [0] S-box, [1..4] round tables, [5] round keys, [6] initial block, [7] caller frame index
    private static Object[] keyTables;

    /**
     * Finds the stack frame whose class and method name hash matches and stores its index.
     * Falls back to index 3 if the stack trace cannot be read.
     */
    private static final void resolveCallerIndex() {
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Scanning starts at 1 to skip frame 0, and the hash is taken over the class name
            // followed directly by the method name.
            for (int i = 1; i < stackTrace.length; i++) {
                StringBuilder builder = new StringBuilder();
                builder = builder.append(stackTrace[i].getClassName());
                builder = builder.append(stackTrace[i].getMethodName());
                if (builder.toString().hashCode() == 258008728) {
                    keyTables[7] = i;
                    return;
                }
            }
        } catch (Exception e) {
            keyTables[7] = 3;
        }
    }

    /**
     * Builds the AES S-box, the round lookup tables and the expanded AES-128 key.
     */
    private static final void initTables() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];

        // powers of 3 in GF(2^8)
        int value = 1;
        // Multiplying by 3 is value*2 XOR value, and 283 (0x11b) reduces bit 8 away; for example
        // 1, 3, then 3*3 = 6^3 = 5.
        for (int i = 0; i < 256; i++) {
            powers[i] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }

        // Zero has no multiplicative inverse, so its entry is the affine constant 0x63 applied to
        // 0.
        sbox[0] = 99;
        for (int i = 0; i < 255; i++) {
            // 3 generates all 255 nonzero elements, so the inverse of 3^i is 3^(255-i); for i = 0
            // that is powers[255] = 1.
            int inverse = powers[255 - i];
            // The byte is duplicated into 16 bits so that the right shifts below act as 8-bit
            // rotations; the byte cast keeps only the low 8 bits of the affine result.
            int doubledBits = inverse | inverse << 8;
            sbox[powers[i]] = (byte) (doubledBits ^ (doubledBits >> 4 ^ doubledBits >> 5 ^ doubledBits >> 6 ^ doubledBits >> 7) ^ 0x63);
        }

        for (int i = 0; i < 256; i++) {
            int substituted = sbox[i] & 0xff;
            // When the top bit of s is set, s<<1 has bit 8 set and so does 283, so they cancel and
            // doubled stays below 256.
            int doubled = (substituted >>> 7) * 283 ^ substituted << 1;
            // Little-endian column bytes are [2s, s, s, 3s], since (s ^ doubled) is 3s in GF(2^8).
            int column = (doubled ^ (substituted << 8 ^ ((substituted ^ doubled) << 24 ^ substituted << 16))) & ~0;
            table0[i] = column;
            // A negative shift count is masked to 5 bits, so >>> -8 is >>> 24 and each table is
            // the previous one rotated left by one more byte.
            table1[i] = column << 8 | column >>> -8;
            table2[i] = column << 16 | column >>> -16;
            table3[i] = column >>> -24 | column << 24;
        }

        int roundConstant = 1;
        // Only entries 0 to 9 are read, by i/4-1 for i = 4, 8, ..., 40.
        for (int i = 0; i < 30; i++) {
            roundConstants[i] = roundConstant;
            roundConstant = (roundConstant >>> 7) * 283 ^ roundConstant << 1;
        }

        // 128-bit cipher key
        byte[] key = new byte[]{
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
        };

        int[] roundKeys = new int[44];
        for (int offset = 0, word = 0; offset < 16; offset += 4, word++) {
            // Words are packed little-endian; the unmasked top byte is safe because the
            // sign-extended bits are shifted out by << 24.
            roundKeys[word] = (key[offset + 1] & 0xff) << 8 | key[offset] & 0xff
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
        }
        for (int i = 4; i < 44; i++) {
            int previous = roundKeys[i - 1];
            if (i % 4 == 0) {
                // On a little-endian word, a right rotation by 8 moves byte 0 to the top, which is
                // the standard RotWord, and SubWord follows.
                previous = substituteWord(sbox, rotateRight(previous, 8)) ^ roundConstants[i / 4 - 1];
            }
            roundKeys[i] = roundKeys[i - 4] ^ previous;
        }

        Object[] tables = new Object[8];
        tables[0] = sbox;
        tables[1] = table0;
        tables[2] = table1;
        tables[3] = table2;
        tables[4] = table3;
        tables[5] = roundKeys;
        tables[6] = new int[0];
        // keyTables must be assigned before resolveCallerIndex runs because that method writes
        // slot 7 of this array.
        keyTables = tables;
        resolveCallerIndex();
    }

    private static final int substituteWord(byte[] sbox, int word) {
        int result = sbox[14] << 16;
        try {
            // Each byte index is masked to 0..255, and the top byte needs no mask because << 24
            // drops its sign bits.
            return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
                    | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
        } catch (Exception e) {
        }
        try {
            return sbox[word & 0x7f] >> 8;
        } catch (Exception e) {
        }
        return result;
    }

    private static final int rotateRight(int value, int distance) {
        // value << -distance equals << (32 - distance) because Java masks shift counts, so
        // together they rotate right.
        return value << -distance | value >>> distance;
    }

    /**
     * Decrypts a string by XOR-ing it with an AES-128 keystream seeded from the calling class and method.
     */
    public static final String decrypt(String input) {
        // Tables are built lazily on the first call and reused by every later call.
        if (keyTables == null) {
            initTables();
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // The frame index stored by resolveCallerIndex selects which caller's class and method
        // feed the derived value.
        StringBuilder builder = new StringBuilder().append(stackTrace[((Integer) keyTables[7]).intValue()].getClassName());
        int callerHash = MiscUtils.appendMethodName(stackTrace[((Integer) keyTables[7]).intValue()], builder);
        Object[] tables = keyTables;
        int[] initialBlock = (int[]) tables[6];
        // The same derived int is XORed into all four words of the starting block, so the
        // keystream differs per calling frame.
        int state0 = initialBlock[0] ^ callerHash;
        int state1 = initialBlock[1] ^ callerHash;
        int state2 = initialBlock[2] ^ callerHash;
        int state3 = callerHash ^ initialBlock[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        // toCharArray works on a copy, so input itself is not changed; an empty input skips the
        // loop and returns an empty string.
        char[] chars = input.toCharArray();

        for (int pos = 0; pos < chars.length; pos++) {
            if (pos % 8 == 0) {
                // every 8 characters the keystream block is encrypted again
                int x0 = state0 ^ roundKeys[0];
                int x1 = roundKeys[1] ^ state1;
                int x2 = state2 ^ roundKeys[2];
                int x3 = roundKeys[3] ^ state3;
                int round = 4;
                // Each pass does two rounds with 8 key words; round takes the values 4, 12, 20 and
                // 28, giving 8 rounds and ending at 36.
                while (round < 36) {
                    // Each output word combines one byte from each of the four input words, offset
                    // by one word per row, which merges ShiftRows, SubBytes and MixColumns into
                    // table lookups.
                    int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff]
                            ^ table3[x3 >>> 24] ^ roundKeys[round];
                    int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff]
                            ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
                    int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff]
                            ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
                    int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff]
                            ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
                    round += 4;
                    x0 = table0[y0 & 0xff] ^ table1[y1 >> 8 & 0xff] ^ table2[y2 >> 16 & 0xff]
                            ^ table3[y3 >>> 24] ^ roundKeys[round];
                    x1 = table0[y1 & 0xff] ^ table1[y2 >> 8 & 0xff] ^ table2[y3 >> 16 & 0xff]
                            ^ table3[y0 >>> 24] ^ roundKeys[round + 1];
                    x2 = table0[y2 & 0xff] ^ table1[y3 >> 8 & 0xff] ^ table2[y0 >> 16 & 0xff]
                            ^ table3[y1 >>> 24] ^ roundKeys[round + 2];
                    x3 = table0[y3 & 0xff] ^ table1[y0 >> 8 & 0xff] ^ table2[y1 >> 16 & 0xff]
                            ^ table3[y2 >>> 24] ^ roundKeys[round + 3];
                    round += 4;
                }
                // The ninth round uses key words 36 to 39, leaving round at 40 for the last round.
                int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff]
                        ^ table3[x3 >>> 24] ^ roundKeys[round];
                int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff]
                        ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
                int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff]
                        ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
                int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff]
                        ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
                round += 4;
                // final round uses the S-box directly
                state0 = sbox[y0 & 0xff] & 0xff ^ (sbox[y1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[y2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y3 >>> 24] << 24
                        ^ roundKeys[round];
                state1 = sbox[y1 & 0xff] & 0xff ^ (sbox[y2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[y3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y0 >>> 24] << 24
                        ^ roundKeys[round + 1];
                state2 = sbox[y2 & 0xff] & 0xff ^ (sbox[y3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[y0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y1 >>> 24] << 24
                        ^ roundKeys[round + 2];
                state3 = sbox[y3 & 0xff] & 0xff ^ (sbox[y0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[y1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y2 >>> 24] << 24
                        ^ roundKeys[round + 3];
            }
            // Each 128-bit block covers 8 chars: an even position takes the high 16 bits of a
            // state word, and the following odd position takes its low 16 bits.
            switch (pos % 8) {
                case 0:
                    // The char cast keeps only bits 16 to 31 of the shifted word.
                    chars[pos] = (char) (state0 >> 16 ^ chars[pos]);
                    break;
                case 1:
                    // Compound ^= narrows to char implicitly, so only the low 16 bits of the state
                    // word are used.
                    chars[pos] ^= state0;
                    break;
                case 2:
                    chars[pos] = (char) (state1 >> 16 ^ chars[pos]);
                    break;
                case 3:
                    chars[pos] ^= state1;
                    break;
                case 4:
                    chars[pos] = (char) (state2 >> 16 ^ chars[pos]);
                    break;
                case 5:
                    chars[pos] ^= state2;
                    break;
                case 6:
                    chars[pos] = (char) (state3 >> 16 ^ chars[pos]);
                    break;
                case 7:
                    chars[pos] ^= state3;
                    break;
                default:
                    break;
            }
        }
        return new String(chars);
    }
}
