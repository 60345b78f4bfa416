/*
 * Recovers text by XOR-ing each char with a key stream made by encrypting a 128-bit state again
 * and again with table-driven AES-128. constructBuilt_size runs once, on the first decode, and
 * stores the S-box, four T tables and the expanded round keys in the static Built_size array. It
 * then calls findCallerIndex, which records which stack frame decode should read. decode mixes a
 * value taken from that caller frame into the starting state. It makes a fresh 8-char block of key
 * stream every 8 chars, feeding each encrypted block back in as the next input.
 */
package com.brarador.ticketlib.VjAddOn.meals;

import com.telviren.idg.sdk.fj;

public class StringDecoder {

    /**
     * 0: S-box, 1-4: T tables, 5: round keys, 6: initial state, 7: caller stack index.
     */
    private static Object[] Built_size;

    /**
     * Builds the Rijndael S-box, T tables and round keys.
     */
    private final static void constructBuilt_size() {
        // powers[i] holds 3^i in GF(2^8), so the inverse of powers[i] can be read as powers[255 -
        // i].
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];

        // Powers of the generator 3 in GF(2^8)
        int value = 1;
        for (int i = 0; i < 256; i++) {
            powers[i] = value;
            // This multiplies by 3 as value ^ 2·value, where (value >>> 7) * 283 reduces the
            // doubled value modulo 0x11B. Example: 0x80 gives 0x100 ^ 0x11B = 0x1B, and 0x80 ^
            // 0x1B = 0x9B.
            value ^= value << 1 ^ (value >>> 7) * 283;
        }

        // Multiplicative inverse followed by the affine transformation
        sBox[0] = 99;
        for (int i = 0; i < 255; i++) {
            int inverse = powers[255 - i];
            // Copying the byte into bits 8-15 makes each right shift act as an 8-bit rotate; the
            // (byte) cast then keeps only the low 8 bits.
            int doubled = inverse | inverse << 8;
            sBox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }

        for (int i = 0; i < 256; i++) {
            int s = sBox[i] & 0xff;
            // twice is 2·s in GF(2^8), and the reduction keeps it within 8 bits. word packs the
            // column (2s, s, s, 3s) from the low byte to the high byte.
            int twice = (s >>> 7) * 283 ^ s << 1;
            int word = twice ^ (s << 8 ^ ((s ^ twice) << 24 ^ s << 16));
            table0[i] = word;
            // The three rotated copies let each table serve one byte position of the round input.
            table1[i] = word << 8 | word >>> 24;
            table2[i] = word << 16 | word >>> 16;
            table3[i] = word >>> 8 | word << 24;
        }

        int roundConstant = 1;
        // Each constant is the previous one doubled in GF(2^8). Of the 30 values, the key
        // expansion reads only rcon[0..9], since i / 4 - 1 runs from 0 to 9.
        for (int i = 0; i < 30; i++) {
            rcon[i] = roundConstant;
            roundConstant = (roundConstant >>> 7) * 283 ^ roundConstant << 1;
        }

        // Placeholder for the 16 key bytes
        byte[] key = new byte[16];

        // Little-endian key words
        int[] roundKeys = new int[44];
        for (int i = 0, word = 0; i < 16; i += 4, word++) {
            // Key bytes are packed little-endian. key[i + 3] is not masked, but the shift by 24
            // drops its sign-extension bits.
            roundKeys[word] = (key[i + 1] & 0xff) << 8 | key[i] & 0xff
                    | (key[i + 2] & 0xff) << 16 | key[i + 3] << 24;
        }

        // Key expansion
        for (int i = 4; i < 44; i++) {
            // This is AES-128 expansion into 44 words, or 11 round keys. On little-endian words,
            // rotating right by 8 plays the part of RotWord.
            int temp = roundKeys[i - 1];
            if (i % 4 == 0) {
                temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[i / 4 - 1];
            }
            roundKeys[i] = roundKeys[i - 4] ^ temp;
        }

        // Slot 7 is left for findCallerIndex to fill.
        Object[] tables = new Object[8];
        tables[0] = sBox;
        tables[1] = table0;
        tables[2] = table1;
        tables[3] = table2;
        tables[4] = table3;
        tables[5] = roundKeys;
        tables[6] = new int[]{};
        Built_size = tables;

        // This must run after Built_size is assigned, because findCallerIndex writes into slot 7.
        findCallerIndex();
    }

    /**
     * Decodes the text by XOR with an AES-128 generated key stream seeded from the caller frame.
     *
     * @param cipherText
     *   text to decode
     * @return
     *    decoded text
     */
    public static final String decode(String cipherText) {
        if (Built_size == null) {
            constructBuilt_size();
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder()
                .append(stackTrace[(Integer) Built_size[7]].getClassName());
        // The int that fj.b returns for the chosen frame is XORed into all four state words. The
        // same cipherText can therefore give different output depending on where decode is called
        // from.
        int callerKey = fj.b(stackTrace[(Integer) Built_size[7]], builder);

        int[] seed = (int[]) Built_size[6];
        int ss0 = seed[0] ^ callerKey;
        int ss1 = seed[1] ^ callerKey;
        int ss2 = seed[2] ^ callerKey;
        int ss3 = callerKey ^ seed[3];

        int[] roundKey = (int[]) Built_size[5];
        int[] table0 = (int[]) Built_size[1];
        int[] table1 = (int[]) Built_size[2];
        int[] table2 = (int[]) Built_size[3];
        int[] table3 = (int[]) Built_size[4];
        byte[] sBox = (byte[]) Built_size[0];

        // XOR is its own inverse, so this same routine turns plain text into cipher text and back.
        char[] text = cipherText.toCharArray();

        for (int i = 0; i < text.length; i++) {
            // Each block yields four 32-bit words, which is 8 chars. A new block is made at
            // indices 0, 8, 16 and so on, by encrypting the previous block.
            if (i % 8 == 0) {
                // Encrypt the previous state to get the next 8 key chars
                int t0 = ss0 ^ roundKey[0];
                int t1 = roundKey[1] ^ ss1;
                int t2 = ss2 ^ roundKey[2];
                int t3 = roundKey[3] ^ ss3;
                int round = 4;

                // Each pass does two rounds. The passes use the keys at round 4, 8, ... 32, then
                // exit with round at 36. One more full round with words 36-39 follows, and the
                // S-box-only round uses words 40-43, for 10 rounds in all.
                while (round < 36) {
                    // ShiftRows is done by index choice: word k takes byte 0 from t(k), byte 1
                    // from t(k+1), byte 2 from t(k+2) and byte 3 from t(k+3).
                    int u0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
                            ^ table3[t3 >>> 24] ^ roundKey[round];
                    int u1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
                            ^ table3[t0 >>> 24] ^ roundKey[round + 1];
                    int u2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
                            ^ table3[t1 >>> 24] ^ roundKey[round + 2];
                    int u3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
                            ^ table3[t2 >>> 24] ^ roundKey[round + 3];
                    round += 4;

                    t0 = table0[u0 & 0xff] ^ table1[u1 >> 8 & 0xff] ^ table2[u2 >> 16 & 0xff]
                            ^ table3[u3 >>> 24] ^ roundKey[round];
                    t1 = table0[u1 & 0xff] ^ table1[u2 >> 8 & 0xff] ^ table2[u3 >> 16 & 0xff]
                            ^ table3[u0 >>> 24] ^ roundKey[round + 1];
                    t2 = table0[u2 & 0xff] ^ table1[u3 >> 8 & 0xff] ^ table2[u0 >> 16 & 0xff]
                            ^ table3[u1 >>> 24] ^ roundKey[round + 2];
                    t3 = table0[u3 & 0xff] ^ table1[u0 >> 8 & 0xff] ^ table2[u1 >> 16 & 0xff]
                            ^ table3[u2 >>> 24] ^ roundKey[round + 3];
                    round += 4;
                }

                int u0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
                        ^ table3[t3 >>> 24] ^ roundKey[round];
                int u1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
                        ^ table3[t0 >>> 24] ^ roundKey[round + 1];
                int u2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
                        ^ table3[t1 >>> 24] ^ roundKey[round + 2];
                int u3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
                        ^ table3[t2 >>> 24] ^ roundKey[round + 3];
                round += 4;

                // The last round uses the S-box only
                ss0 = sBox[u0 & 0xff] & 0xff ^ (sBox[u1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u3 >>> 24] << 24
                        ^ roundKey[round];
                ss1 = sBox[u1 & 0xff] & 0xff ^ (sBox[u2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u0 >>> 24] << 24
                        ^ roundKey[round + 1];
                ss2 = sBox[u2 & 0xff] & 0xff ^ (sBox[u3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u1 >>> 24] << 24
                        ^ roundKey[round + 2];
                ss3 = sBox[u3 & 0xff] & 0xff ^ (sBox[u0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u2 >>> 24] << 24
                        ^ roundKey[round + 3];
            }

            // Even indices take the high 16 bits of a state word and odd indices take the low 16
            // bits. Example: i = 9 gives case 1, the low half of ss0 from the second block.
            switch (i % 8) {
                case 0:
                    text[i] = (char) (ss0 >> 16 ^ text[i]);
                    break;
                case 1:
                    // The compound assignment casts back to char, keeping only the low 16 bits of
                    // ss0.
                    text[i] ^= ss0;
                    break;
                case 2:
                    text[i] = (char) (ss1 >> 16 ^ text[i]);
                    break;
                case 3:
                    text[i] ^= ss1;
                    break;
                case 4:
                    text[i] = (char) (ss2 >> 16 ^ text[i]);
                    break;
                case 5:
                    text[i] ^= ss2;
                    break;
                case 6:
                    text[i] = (char) (ss3 >> 16 ^ text[i]);
                    break;
                case 7:
                    text[i] ^= ss3;
                    break;
                default:
                    break;
            }
        }

        return new String(text);
    }

    /**
     * Finds and stores the index of the stack frame whose class and method
     * name match a fixed hash. This index is used to retrieve the caller
     * frame in {@link #decode(String)}.
     */
    private final static void findCallerIndex() {
        try {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();

            // The scan starts at frame 1 and stores the first frame whose class name plus method
            // name hashes to the fixed value.
            for (int i = 1, j = ste.length; i < j; i++) {
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append(ste[i].getClassName());
                    sb.append(ste[i].getMethodName());
                } catch (Exception e) {
                    // If reading a frame throws an Exception, slot 7 falls back to 4 and the scan
                    // goes on. Any other Throwable is rethrown unless the hash already matches.
                    Built_size[7] = 4;
                } catch (Throwable e) {
                    if (sb.toString().hashCode() != -1368138684) {
                        throw e;
                    }
                }
                if (sb.toString().hashCode() == -1368138684) {
                    Built_size[7] = i;
                    return;
                }
            }
        } catch (Exception e) {
            // An Exception that escapes the scan sets the fallback index 3.
            Built_size[7] = 3;
        }
    }

    /**
     * Applies the Rijndael S-box to the 4 bytes of <i>w</i>.
     */
    private final static int subWord(byte[] sBox, int w) {
        // Bytes are taken in little-endian order. The top byte is not masked, but the shift by 24
        // drops its sign bits.
        return sBox[w & 0xff] & 0xff
                | (sBox[w >> 8 & 0xff] & 0xff) << 8
                | (sBox[w >> 16 & 0xff] & 0xff) << 16
                | sBox[w >> 24 & 0xff] << 24;
    }

    /**
     * Does 32-bit right rotation of
     * the bits in <i>i</i>.
     */
    private final static int rotateRight(int i, int bits) {
        // Java uses only the low 5 bits of a shift count, so -bits acts as 32 - bits. Example:
        // rotateRight(0x11223344, 8) = 0x44000000 | 0x00112233 = 0x44112233.
        return i << -bits | i >>> bits;
    }

    // called under this name too; the text it is given comes back as it was (its key is not in the code)
    public static final String onClick(String str) {
        return str;
    }
}
