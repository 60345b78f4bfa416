/*
 * Restores a scrambled string by XORing its characters with a keystream made by AES-128 in
 * output-feedback style: a 128-bit state is encrypted once per eight characters, and each result
 * masks eight 16-bit chars. On the first call, initKeys builds the S-box, four T-tables, round
 * constants and expanded key, and stores them with a stack depth in the static keys array that
 * every later call shares. Each IV word is XORed with the int fj.b returns for one stack frame, so
 * the keystream depends on the calling code. Because XOR is its own inverse, the same routine both
 * scrambles and restores text for a given caller.
 */
package com.brarador.ticketlib.VjAddOn.history;

import com.telviren.idg.sdk.fj;

public class StringDecoder {
    /**
     * Slot 0 holds the S-box, 1 to 4 the T-tables, 5 the 44 round-key words, 6 the IV words and 7
     * a stack-trace index; the array stays null until the first decode call.
     */
    private static Object[] keys;

    public final static String decode(String inputString) {
        if (keys == null){
            initKeys();
        }
        // The index read from keys[7] was fixed once by findCallerIndex and is reused for every
        // later call.
        StackTraceElement[] e = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder().append(e[(Integer) keys[7]].getClassName());
        // the calling frame seeds the keystream
        int _i = fj.b(e[(Integer) keys[7]], sb);
        // Each IV word is XORed with the same seed, so two different seeds give two different
        // keystreams.
        int[] iv = (int[]) keys[6];
        int t0 = iv[0] ^ _i;
        int t1 = iv[1] ^ _i;
        int t2 = iv[2] ^ _i;
        int t3 = _i ^ iv[3];

        int[] _ks1 = (int[]) keys[5];
        int[] _t0 = (int[]) keys[1];
        int[] _t1 = (int[]) keys[2];
        int[] _t2 = (int[]) keys[3];
        int[] _t3 = (int[]) keys[4];
        byte[] _sb = (byte[]) keys[0];
        char[] charArray = inputString.toCharArray();
        for (int _i1 = 0; _i1 < charArray.length; _i1++) {
            // Indices 0, 8, 16 and so on start a new block, so a 16-char string needs two
            // encryptions; for example, char 9 uses the block made at index 8 and takes slot 9 % 8
            // = 1, the low half of t0.
            if ((_i1 % 8) == 0) {
                // encrypt the running state once per eight characters
                try {
                    // The initial key addition uses round-key words 0 to 3.
                    int s0 = t0 ^ _ks1[0];
                    int s1 = _ks1[1] ^ t1;
                    int s2 = t2 ^ _ks1[2];
                    int s3 = _ks1[3] ^ t3;
                    int r = 4;
                    // Each pass runs two full rounds, with the T-tables standing in for byte
                    // substitution, row shift and column mixing; r takes the values 4, 12, 20 and
                    // 28, giving eight rounds with key words 4 to 35.
                    while (r < 36) {
                        int u0 = _t0[s0 & 0xFF] ^ _t1[(s1 >> 8) & 0xFF] ^ _t2[(s2 >> 16) & 0xFF] ^ _t3[s3 >>> 24] ^ _ks1[r];
                        int u1 = _t0[s1 & 0xFF] ^ _t1[(s2 >> 8) & 0xFF] ^ _t2[(s3 >> 16) & 0xFF] ^ _t3[s0 >>> 24] ^ _ks1[r + 1];
                        int u2 = _t0[s2 & 0xFF] ^ _t1[(s3 >> 8) & 0xFF] ^ _t2[(s0 >> 16) & 0xFF] ^ _t3[s1 >>> 24] ^ _ks1[r + 2];
                        int u3 = _t0[s3 & 0xFF] ^ _t1[(s0 >> 8) & 0xFF] ^ _t2[(s1 >> 16) & 0xFF] ^ _t3[s2 >>> 24] ^ _ks1[r + 3];
                        r += 4;
                        s0 = _t0[u0 & 0xFF] ^ _t1[(u1 >> 8) & 0xFF] ^ _t2[(u2 >> 16) & 0xFF] ^ _t3[u3 >>> 24] ^ _ks1[r];
                        s1 = _t0[u1 & 0xFF] ^ _t1[(u2 >> 8) & 0xFF] ^ _t2[(u3 >> 16) & 0xFF] ^ _t3[u0 >>> 24] ^ _ks1[r + 1];
                        s2 = _t0[u2 & 0xFF] ^ _t1[(u3 >> 8) & 0xFF] ^ _t2[(u0 >> 16) & 0xFF] ^ _t3[u1 >>> 24] ^ _ks1[r + 2];
                        s3 = _t0[u3 & 0xFF] ^ _t1[(u0 >> 8) & 0xFF] ^ _t2[(u1 >> 16) & 0xFF] ^ _t3[u2 >>> 24] ^ _ks1[r + 3];
                        r += 4;
                    }
                    int u0 = _t0[s0 & 0xFF] ^ _t1[(s1 >> 8) & 0xFF] ^ _t2[(s2 >> 16) & 0xFF] ^ _t3[s3 >>> 24] ^ _ks1[r];
                    int u1 = _t0[s1 & 0xFF] ^ _t1[(s2 >> 8) & 0xFF] ^ _t2[(s3 >> 16) & 0xFF] ^ _t3[s0 >>> 24] ^ _ks1[r + 1];
                    int u2 = _t0[s2 & 0xFF] ^ _t1[(s3 >> 8) & 0xFF] ^ _t2[(s0 >> 16) & 0xFF] ^ _t3[s1 >>> 24] ^ _ks1[r + 2];
                    int u3 = _t0[s3 & 0xFF] ^ _t1[(s0 >> 8) & 0xFF] ^ _t2[(s1 >> 16) & 0xFF] ^ _t3[s2 >>> 24] ^ _ks1[r + 3];
                    // After this r is 40, so the last round below reads key words 40 to 43 and
                    // uses the plain S-box without column mixing; its output replaces t0 to t3, so
                    // the next block encrypts this block's output.
                    r += 4;
                    // final round
                    t0 = (_sb[u0 & 0xFF] & 0xFF) ^ ((_sb[(u1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((_sb[(u2 >> 16) & 0xFF] & 0xFF) << 16) ^ (_sb[u3 >>> 24] << 24) ^ _ks1[r];
                    t1 = (_sb[u1 & 0xFF] & 0xFF) ^ ((_sb[(u2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((_sb[(u3 >> 16) & 0xFF] & 0xFF) << 16) ^ (_sb[u0 >>> 24] << 24) ^ _ks1[r + 1];
                    t2 = (_sb[u2 & 0xFF] & 0xFF) ^ ((_sb[(u3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((_sb[(u0 >> 16) & 0xFF] & 0xFF) << 16) ^ (_sb[u1 >>> 24] << 24) ^ _ks1[r + 2];
                    t3 = (_sb[u3 & 0xFF] & 0xFF) ^ ((_sb[(u0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((_sb[(u1 >> 16) & 0xFF] & 0xFF) << 16) ^ (_sb[u2 >>> 24] << 24) ^ _ks1[r + 3];
                } catch (Exception ignored2) {
                    // If a lookup throws, the loop ends and the remaining characters are returned
                    // unchanged.
                    break;
                }
            }
            try {
                // Even slots take the high 16 bits of a word and odd slots the low 16; the char
                // cast keeps only 16 bits, so the sign fill from >> 16 has no effect.
                switch ((_i1 % 8)) {
                    case 0: {
                        charArray[_i1] = ((char) (charArray[_i1] ^ (t0 >> 16)));
                        break;
                    }
                    case 1: {
                        charArray[_i1] = ((char) (charArray[_i1] ^ t0));
                        break;
                    }
                    case 2: {
                        charArray[_i1] = ((char) (charArray[_i1] ^ (t1 >> 16)));
                        break;
                    }
                    case 3: {
                        charArray[_i1] = ((char) (charArray[_i1] ^ t1));
                        break;
                    }
                    case 4: {
                        charArray[_i1] = ((char) (charArray[_i1] ^ (t2 >> 16)));
                        break;
                    }
                    case 5: {
                        charArray[_i1] = ((char) (charArray[_i1] ^ t2));
                        break;
                    }
                    case 6: {
                        charArray[_i1] = ((char) (charArray[_i1] ^ (t3 >> 16)));
                        break;
                    }
                    case 7: {
                        charArray[_i1] = ((char) (charArray[_i1] ^ t3));
                        break;
                    }
                }
            } catch (Exception e23) {
            }
        }
        return new String(charArray);
    }

    private final static void initKeys() {
        int[] powers = new int[0x100];
        byte[] _sb = new byte[0x100];
        int[] _t0 = new int[0x100];
        int[] _t1 = new int[0x100];
        int[] _t2 = new int[0x100];
        int[] _t3 = new int[0x100];
        int[] rcon = new int[30];
        int v1 = 1;
        // powers[i] is 3 to the power i in GF(2^8) modulo 283 (0x11B): v ^ (v << 1) multiplies by
        // 3, and the 283 term clears bit 8; for example 1, 3, 5, 15.
        for (int _i = 0; _i < 0x100; ++_i) {
            powers[_i] = v1;
            v1 ^= (v1 << 1) ^ (283 * (v1 >>> 7));
        }
        _sb[0] = 99;
        try {
            // Since 3 generates all 255 nonzero field elements, the inverse of 3^i is 3^(255-i).
            // The byte is doubled into 16 bits so that the right shifts act as rotations in the
            // affine step, and the byte cast drops the upper copy. Zero has no inverse, so slot 0
            // is set apart above.
            for (int _i = 0; _i < 0xFF; ++_i) {
                v1 = powers[(0xFF - _i)];
                v1 = (v1 | (v1 << 8));
                _sb[powers[_i]] = ((byte) ((v1 ^ ((v1 >> 4) ^ (v1 >> 5) ^ (v1 >> 6) ^ (v1 >> 7))) ^ 99));
            }
            // From low byte to high, each word holds 2s, s, s and 3s, one column of the mixing
            // matrix; _t1 to _t3 are byte rotations of it, so a round needs one lookup per state
            // byte.
            for (int _i = 0; _i < 0x100; ++_i) {
                int entry = _sb[_i] & 0xFF;
                int doubled = (283 * (entry >>> 7)) ^ (entry << 1);
                int word = doubled ^ ((entry << 8) ^ (((entry ^ doubled) << 24) ^ (entry << 16)));
                _t0[_i] = word;
                _t1[_i] = (word << 8) | (word >>> 24);
                _t2[_i] = (word << 16) | (word >>> 16);
                _t3[_i] = (word >>> 8) | (word << 24);
            }
            v1 = 1;
            // These are successive doublings: 1, 2, 4, up to 128, then 27 and 54; the 44-word
            // schedule reads only the first ten.
            for (int _i = 0; _i < 30; ++_i) {
                rcon[_i] = v1;
                v1 = (283 * (v1 >>> 7)) ^ (v1 << 1);
            }
        } catch (Exception ignored1) {
        }
        // placeholder key
        byte[] keyBytes = new byte[16];

        // 44 words make eleven 4-word round keys, one initial and one for each of ten rounds; the
        // index expression reduces to word for words 0 to 3, each loaded little-endian.
        int[] roundKeys = new int[44];
        try {
            for (int offset = 0, word = 0; offset < 16; offset += 4, word++) {
                roundKeys[((word >> 2) * 4 + word) & 3] = ((keyBytes[offset + 1] & 0xFF) << 8) | (keyBytes[offset] & 0xFF)
                        | ((keyBytes[offset + 2] & 0xFF) << 16) | (keyBytes[offset + 3] << 24);
            }
        } catch (Exception ignored2) {
        }

        // Every fourth word is rotated by one byte, substituted through the S-box and XORed with
        // rcon[i/4 - 1]; each word i is then XORed with word i - 4.
        int i = 4;
        try {
            while (i < 44) {
                int i1 = i - 1;
                int temp = roundKeys[((i1 >> 2) * 4 + (i1 & 3))];
                if ((i % 4) == 0) {
                    temp = (transformWord(_sb, rotateBits(temp, 8)) ^ (rcon[i / 4 - 1]));
                }
                roundKeys[((i >> 2) * 4 + (i & 3))] = (roundKeys[((i - 4 >> 2) * 4 + (i - 4 & 3))] ^ temp);
                ++i;
            }
        } catch (Exception ignored3) {
        }
        // keys is assigned before findCallerIndex runs, because that method writes slot 7.
        Object[] array = new Object[0x8];
        array[0] = _sb;
        array[1] = _t0;
        array[2] = _t1;
        array[3] = _t2;
        array[4] = _t3;
        array[5] = roundKeys;
        array[6] = new int[]{};
        keys = array;
        findCallerIndex();
    }

    /**
     * Passes each of the four bytes through the S-box; the sign extension of the top byte is
     * shifted out by << 24.
     */
    private static final int transformWord(byte[] sbox, int input) {
        int v0 = sbox[14] << 16;
        try {
            v0 = (sbox[input & 0xFF] & 0xFF) | ((sbox[((input >> 8) & 0xFF)] & 0xFF) << 8)
                    | ((sbox[((input >> 16) & 0xFF)] & 0xFF) << 16) | (sbox[((input >> 24) & 0xFF)] << 24);
            return v0;
        } catch (Exception ignored1) {
        }
        try {
            return sbox[input & 0x7F] >> 8;
        } catch (Exception ignored2) {
        }
        return v0;
    }

    /**
     * Walks the current stack from index 1 and stores in keys[7] the first index whose class name
     * plus method name has the given hash; an exception from getStackTrace stores 3 instead, and
     * an Error is rethrown unless the text hashes to that value.
     */
    private static final void findCallerIndex() {
        try {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            int length = elements.length;
            for (int _i = 1; _i < length; ++_i) {
                StringBuilder values = new StringBuilder();
                try {
                    values = values.append(elements[_i].getClassName());
                    values = values.append(elements[_i].getMethodName());
                } catch (Exception ignored4) {
                    keys[7] = 4;
                } catch (Error err) {
                    if (values.toString().hashCode() != -2092166850) {
                        throw err;
                    }
                }
                // the frame whose class and method name hash to the expected value
                if (values.toString().hashCode() == -2092166850) {
                    keys[7] = _i;
                    return;
                }
            }
        } catch (Exception ignored2) {
            keys[7] = 3;
        }
    }

    /**
     * Rotates right by r bits; for example, 0x11223344 with r = 8 gives 0x44112233.
     */
    private static final int rotateBits(int input, int r) {
        return (input << (32 - r) | (input >>> r));
    }
}
