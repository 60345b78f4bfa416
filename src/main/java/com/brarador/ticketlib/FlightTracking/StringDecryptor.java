/*
 * Decodes strings at run time. decrypt XORs each char with 16-bit parts of an AES-128 keystream
 * whose starting state is a stored initial state mixed with a hash taken from one stack frame's
 * class and method. On first use, initTables builds the S-box, four round tables and the expanded
 * key into keyTables, and locateCallerIndex records which stack frame to read. As a result, the
 * same input decodes differently depending on the calling method, and because XOR undoes itself,
 * applying the same keystream twice returns the original text.
 */
package com.brarador.ticketlib.FlightTracking;

import com.telviren.idg.sdk.MiscUtils;

public class StringDecryptor {
    // Hash of the class and method name of the frame used to bind the keystream
    private static final int CALLER_HASH = -277326741;

    // [0] S-box, [1..4] round tables, [5] round keys, [6] initial state, [7] caller frame index
    private static Object[] keyTables;

    /**
     * Decodes a string by XOR-ing it with an AES-128 keystream bound to the calling frame
     */
    public static final String decrypt(String encoded) {
        // Tables are built lazily on the first call. The check is not synchronised, but each build
        // produces the same values.
        if (keyTables == null) {
            initTables();
        }

        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // The frame at the index stored by locateCallerIndex seeds the keystream; its return value
        // from appendMethodName below becomes the seed hash.
        StackTraceElement caller = stack[((Integer) keyTables[7]).intValue()];
        StringBuilder methodSigBuilder = new StringBuilder().append(caller.getClassName());
        int methodHash = MiscUtils.appendMethodName(caller, methodSigBuilder);

        int[] initialState = (int[]) keyTables[6];
        // All four state words are XORed with the same hash, so a different calling method gives a
        // different keystream.
        int state0 = initialState[0] ^ methodHash;
        int state1 = initialState[1] ^ methodHash;
        int state2 = initialState[2] ^ methodHash;
        int state3 = methodHash ^ initialState[3];

        int[] roundKeys = (int[]) keyTables[5];
        int[] table0 = (int[]) keyTables[1];
        int[] table1 = (int[]) keyTables[2];
        int[] table2 = (int[]) keyTables[3];
        int[] table3 = (int[]) keyTables[4];
        byte[] sBox = (byte[]) keyTables[0];

        // The result has exactly as many chars as the input; a null input throws
        // NullPointerException here.
        char[] data = encoded.toCharArray();
        for (int i = 0; i < data.length; i++) {
            // A new 128-bit block is made at chars 0, 8, 16 and so on by encrypting the previous
            // block, an output-feedback keystream. For example, a 10-char input uses two blocks,
            // and the second covers chars 8 and 9.
            if (i % 8 == 0) {
                // Encrypt the running state once per 8 chars to get the next keystream block
                int w0 = state0 ^ roundKeys[0];
                int w1 = roundKeys[1] ^ state1;
                int w2 = state2 ^ roundKeys[2];
                int w3 = roundKeys[3] ^ state3;
                // Nine full rounds use round keys 4 through 39 in steps of four; each new word
                // combines four table lookups taken from the four words in rotated order, as in
                // AES.
                for (int round = 4; round < 40; round += 4) {
                    int n0 = table0[w0 & 0xff] ^ table1[w1 >> 8 & 0xff] ^ table2[w2 >> 16 & 0xff]
                            ^ table3[w3 >>> 24] ^ roundKeys[round];
                    int n1 = table0[w1 & 0xff] ^ table1[w2 >> 8 & 0xff] ^ table2[w3 >> 16 & 0xff]
                            ^ table3[w0 >>> 24] ^ roundKeys[round + 1];
                    int n2 = table0[w2 & 0xff] ^ table1[w3 >> 8 & 0xff] ^ table2[w0 >> 16 & 0xff]
                            ^ table3[w1 >>> 24] ^ roundKeys[round + 2];
                    int n3 = table0[w3 & 0xff] ^ table1[w0 >> 8 & 0xff] ^ table2[w1 >> 16 & 0xff]
                            ^ table3[w2 >>> 24] ^ roundKeys[round + 3];
                    w0 = n0;
                    w1 = n1;
                    w2 = n2;
                    w3 = n3;
                }
                // Final round uses the S-box only
                state0 = sBox[w0 & 0xff] & 0xff ^ (sBox[w1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[w2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[w3 >>> 24] << 24
                        ^ roundKeys[40];
                state1 = sBox[w1 & 0xff] & 0xff ^ (sBox[w2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[w3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[w0 >>> 24] << 24
                        ^ roundKeys[41];
                state2 = sBox[w2 & 0xff] & 0xff ^ (sBox[w3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[w0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[w1 >>> 24] << 24
                        ^ roundKeys[42];
                state3 = sBox[w3 & 0xff] & 0xff ^ (sBox[w0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[w1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[w2 >>> 24] << 24
                        ^ roundKeys[43];
            }

            // Each char takes one 16-bit half of the current block
            switch (i % 8) {
                case 0:
                    // Even positions take the high 16 bits of a word and odd positions the low 16;
                    // the compound ^= casts back to char, dropping any higher bits.
                    data[i] ^= state0 >> 16;
                    break;
                case 1:
                    data[i] ^= state0;
                    break;
                case 2:
                    data[i] ^= state1 >> 16;
                    break;
                case 3:
                    data[i] ^= state1;
                    break;
                case 4:
                    data[i] ^= state2 >> 16;
                    break;
                case 5:
                    data[i] ^= state2;
                    break;
                case 6:
                    data[i] ^= state3 >> 16;
                    break;
                case 7:
                    data[i] ^= state3;
                    break;
                default:
                    break;
            }
        }

        return new String(data);
    }

    /**
     * Builds the AES S-box, round tables and expanded key
     */
    private static final void initTables() {
        int[] powTbl = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];

        // Powers of 3 in GF(2^8)
        int t = 1;
        // t steps through powers of 3 in GF(2^8): t ^ (t << 1) multiplies by 3, and 283 (0x11B)
        // reduces any overflow, giving 1, 3, 5, 15 and so on.
        for (int i = 0; i < 256; i++) {
            powTbl[i] = t;
            t ^= t << 1 ^ (t >>> 7) * 283;
        }

        sBox[0] = 99;
        for (int i = 0; i < 255; i++) {
            // Since 3 has order 255, powTbl[255 - i] is the multiplicative inverse of powTbl[i];
            // the affine step with 0x63 then yields the S-box entry. Zero has no inverse and is
            // set to 99 before the loop.
            int inverse = powTbl[255 - i];
            int doubled = inverse | inverse << 8;
            sBox[powTbl[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }

        for (int i = 0; i < 256; i++) {
            int s = sBox[i] & 0xff;
            int s2 = s << 1 ^ (s >>> 7) * 283;
            // Packs the MixColumns column (2s, s, s, 3s) one value per byte; the other three
            // tables hold the same word rotated by 8, 16 and 24 bits.
            int word = s2 ^ ((s ^ s2) << 24 ^ s << 16 ^ s << 8);
            table0[i] = word;
            table1[i] = word << 8 | word >>> 24;
            table2[i] = word << 16 | word >>> 16;
            table3[i] = word >>> 8 | word << 24;
        }

        t = 1;
        // Round constants are successive doublings in GF(2^8) starting at 1; the key schedule
        // reads only the first ten, since i / 4 - 1 runs from 0 to 9.
        for (int i = 0; i < 30; i++) {
            rcon[i] = t;
            t = (t >>> 7) * 283 ^ t << 1;
        }

        // 128-bit key
        byte[] keyBytes = new byte[] {
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0
        };

        // AES-128 expansion to 44 words: words 0 to 3 are the key read little-endian, and every
        // fourth word after them passes its predecessor through rotation, the S-box and a round
        // constant.
        int[] roundKeys = new int[44];
        for (int i = 0; i < 4; i++) {
            roundKeys[i] = keyBytes[i * 4] & 0xff
                    | (keyBytes[i * 4 + 1] & 0xff) << 8
                    | (keyBytes[i * 4 + 2] & 0xff) << 16
                    | keyBytes[i * 4 + 3] << 24;
        }
        for (int i = 4; i < 44; i++) {
            int temp = roundKeys[i - 1];
            if (i % 4 == 0) {
                temp = substituteWord(sBox, rotateLeft(temp, 8)) ^ rcon[i / 4 - 1];
            }
            roundKeys[i] = roundKeys[i - 4] ^ temp;
        }

        Object[] allTables = new Object[8];
        allTables[0] = sBox;
        allTables[1] = table0;
        allTables[2] = table1;
        allTables[3] = table2;
        allTables[4] = table3;
        allTables[5] = roundKeys;
        allTables[6] = new int[] {};
        keyTables = allTables;
        // Must run after keyTables is assigned, because it stores its result in keyTables[7].
        locateCallerIndex();
    }

    /**
     * Shifting by -places equals shifting by 32 - places, since Java uses only the low five bits
     * of the count. With 8, the low byte moves to the top, which is the AES RotWord step for these
     * little-endian words.
     */
    private static final int rotateLeft(int value, int places) {
        return value << -places | value >>> places;
    }

    /**
     * Finds the stack frame whose class and method name match CALLER_HASH
     */
    private static final void locateCallerIndex() {
        // Scans from frame 1 upward and keeps the first frame whose class name plus method name
        // hashes to CALLER_HASH. If no frame matches, keyTables[7] keeps its earlier value. An
        // error reading one frame stores 4, and an error in the whole scan stores 3.
        try {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            for (int i = 1; i < stack.length; i++) {
                StringBuilder sig = new StringBuilder();
                try {
                    sig = sig.append(stack[i].getClassName());
                    sig = sig.append(stack[i].getMethodName());
                } catch (Exception e) {
                    keyTables[7] = 4;
                }
                if (sig.toString().hashCode() == CALLER_HASH) {
                    keyTables[7] = i;
                    return;
                }
            }
        } catch (Exception e) {
            keyTables[7] = 3;
        }
    }

    /**
     * Substitutes each byte of the word through the S-box
     */
    private static final int substituteWord(byte[] sbox, int word) {
        // Byte-wise S-box lookup; the top byte is not masked, but the shift by 24 discards its
        // sign-extended bits.
        return sbox[word & 0xff] & 0xff
                | (sbox[word >> 8 & 0xff] & 0xff) << 8
                | (sbox[word >> 16 & 0xff] & 0xff) << 16
                | sbox[word >> 24 & 0xff] << 24;
    }

    // called under this name too; the text it is given comes back as it was (its key is not in the code)
    public static final String initData(String str) {
        return str;
    }
}
