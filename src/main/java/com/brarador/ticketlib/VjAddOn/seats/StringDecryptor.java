/*
 * Turns a string into another of the same length by XORing each 16-bit char with a key stream,
 * building its lookup tables and round keys once on the first call. initTables fills the shared
 * keyTables array with an S-box, four round tables, 44 round-key words and a fixed initial block,
 * then getCallerMethod adds the stack index of a frame to read. decryptString mixes a value taken
 * from that frame into the initial block and encrypts the block again and again, using one 16-byte
 * block for every eight chars.
 */
package com.brarador.ticketlib.VjAddOn.seats;

import com.telviren.idg.sdk.fj;

public class StringDecryptor {
    // [0] S-box, [1..4] round tables, [5] round keys, [6] initial block, [7] stack index of the caller
    private static Object[] keyTables = null;

    //String decrypt method
    public static final String decryptString(String data) {
        // The tables are built on the first call only, and every later call reuses them.
        if (keyTables == null) {
            initTables();
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // The builder starts with the chosen frame's class name and goes to fj.b along with the
        // frame. The int that comes back is XORed into all four words of the initial block.
        StringBuilder builder = new StringBuilder()
                .append(stackTrace[((Integer) keyTables[7]).intValue()].getClassName());
        // the initial block depends on the calling frame
        int xorValue = fj.b(stackTrace[((Integer) keyTables[7]).intValue()], builder);
        int k0 = ((int[]) keyTables[6])[0] ^ xorValue;
        int k1 = ((int[]) keyTables[6])[1] ^ xorValue;
        int k2 = ((int[]) keyTables[6])[2] ^ xorValue;
        int k3 = xorValue ^ ((int[]) keyTables[6])[3];
        int[] w = (int[]) keyTables[5];
        int[] Te0 = (int[]) keyTables[1];
        int[] Te1 = (int[]) keyTables[2];
        int[] Te2 = (int[]) keyTables[3];
        int[] Te3 = (int[]) keyTables[4];
        byte[] S_Box = (byte[]) keyTables[0];
        // The work is done on a copy of the chars, so the input string is left as it is. An empty
        // string skips the loop and comes back empty without any block being computed.
        char[] ds = data.toCharArray();
        for (int j = 0; j < ds.length; j++) {
            // Each block gives four ints, which is eight 16-bit halves, so a new block is made
            // every eight chars. A 10-char string makes two blocks, at j = 0 and j = 8.
            if (j % 8 == 0) {
                // next key stream block: AES-128 encryption of the previous block
                int t0 = k0 ^ w[0];
                int t1 = w[1] ^ k1;
                int t2 = k2 ^ w[2];
                int t3 = w[3] ^ k3;
                // r takes the values 4, 8, ... 36, which is nine table rounds using w[4..39]. The
                // final round below uses only the S-box and w[40..43].
                for (int r = 4; r < 40; r += 4) {
                    int r0 = Te0[t0 & 255] ^ Te1[(t1 >> 8) & 255] ^ Te2[(t2 >> 16) & 255] ^ Te3[t3 >>> 24] ^ w[r];
                    int r1 = Te0[t1 & 255] ^ Te1[(t2 >> 8) & 255] ^ Te2[(t3 >> 16) & 255] ^ Te3[t0 >>> 24] ^ w[r + 1];
                    int r2 = Te0[t2 & 255] ^ Te1[(t3 >> 8) & 255] ^ Te2[(t0 >> 16) & 255] ^ Te3[t1 >>> 24] ^ w[r + 2];
                    int r3 = Te0[t3 & 255] ^ Te1[(t0 >> 8) & 255] ^ Te2[(t1 >> 16) & 255] ^ Te3[t2 >>> 24] ^ w[r + 3];
                    t0 = r0;
                    t1 = r1;
                    t2 = r2;
                    t3 = r3;
                }
                // The top byte is not masked, because shifting left by 24 pushes any sign bits out
                // of the int.
                k0 = ((S_Box[t0 & 255] & 255) ^ ((S_Box[(t1 >> 8) & 255] & 255) << 8) ^ ((S_Box[(t2 >> 16) & 255] & 255) << 16) ^ (S_Box[t3 >>> 24] << 24)) ^ w[40];
                k1 = ((S_Box[t1 & 255] & 255) ^ ((S_Box[(t2 >> 8) & 255] & 255) << 8) ^ ((S_Box[(t3 >> 16) & 255] & 255) << 16) ^ (S_Box[t0 >>> 24] << 24)) ^ w[41];
                k2 = ((S_Box[t2 & 255] & 255) ^ ((S_Box[(t3 >> 8) & 255] & 255) << 8) ^ ((S_Box[(t0 >> 16) & 255] & 255) << 16) ^ (S_Box[t1 >>> 24] << 24)) ^ w[42];
                k3 = ((S_Box[t3 & 255] & 255) ^ ((S_Box[(t0 >> 8) & 255] & 255) << 8) ^ ((S_Box[(t1 >> 16) & 255] & 255) << 16) ^ (S_Box[t2 >>> 24] << 24)) ^ w[43];
            }
            switch (j % 8) {
                case 0:
                    // Even positions take the high half of the word. The cast to char drops the
                    // sign bits that the arithmetic shift brings in. With k0 = 0x12345678, j = 0
                    // is XORed with 0x1234 and j = 1 with 0x5678.
                    ds[j] = (char) ((k0 >> 16) ^ ds[j]);
                    break;
                case 1:
                    // The compound XOR narrows back to char, so only the low 16 bits of k0 are
                    // used.
                    ds[j] ^= k0;
                    break;
                case 2:
                    ds[j] = (char) ((k1 >> 16) ^ ds[j]);
                    break;
                case 3:
                    ds[j] ^= k1;
                    break;
                case 4:
                    ds[j] = (char) ((k2 >> 16) ^ ds[j]);
                    break;
                case 5:
                    ds[j] ^= k2;
                    break;
                case 6:
                    ds[j] = (char) ((k3 >> 16) ^ ds[j]);
                    break;
                case 7:
                    ds[j] ^= k3;
                    break;
                // j is never negative, so j % 8 is always between 0 and 7 and this branch is never
                // taken.
                default:
                    break;
            }
        }
        return new String(ds);
    }

    private static final int substituteWord(byte[] box, int word) {
        return (box[word & 0xFF] & 0xFF)
                | ((box[(word >> 8) & 0xFF] & 0xFF) << 8)
                | ((box[(word >> 16) & 0xFF] & 0xFF) << 16)
                | (box[(word >> 24) & 0xFF] << 24);
    }

    private static final void initTables() {
        byte[] S_Box = new byte[256];
        int[] Te0 = new int[256];
        int[] Te1 = new int[256];
        int[] Te2 = new int[256];
        int[] Te3 = new int[256];
        int[] rcon = new int[30];
        int[] w = new int[44];
        // powers of 3 in GF(2^8)
        int[] powers = new int[256];
        for (int i = 0, t = 1; i < 256; i++) {
            powers[i] = t;
            // Each step multiplies t by 3 in GF(2^8). (t >>> 7) * 283 clears the bit that t << 1
            // pushed out. With t = 3: 3 ^ 6 = 5. The run ends with powers[255] = 1.
            t ^= (t << 1) ^ ((t >>> 7) * 283);
        }
        S_Box[0] = 99;
        for (int i = 0; i < 255; i++) {
            // powers[255 - i] is the inverse of powers[i]. Doubling x into the upper byte makes
            // the right shifts act as byte rotations, and the byte cast keeps the low eight bits.
            int x = powers[255 - i];
            x |= x << 8;
            x ^= (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7);
            S_Box[powers[i]] = (byte) (x ^ 0x63);
        }
        for (int i = 0; i < 256; i++) {
            int t0 = S_Box[i] & 0xff;
            int t1 = ((t0 >>> 7) * 283) ^ (t0 << 1);
            // t1 is 2·s and stays below 256. The packed bytes, from low to high, are 2s, s, s and
            // 3s. Te1 to Te3 are the same word rotated left by 8, 16 and 24 bits.
            int t2 = t1 ^ (t0 << 8) ^ ((t0 ^ t1) << 24) ^ (t0 << 16);
            Te0[i] = t2;
            Te1[i] = (t2 << 8) | (t2 >>> -8);
            Te2[i] = (t2 << 16) | (t2 >>> -16);
            Te3[i] = (t2 >>> -24) | (t2 << 24);
        }
        int x = 1;
        for (int i = 0; i < 30; i++) {
            rcon[i] = x;
            x = (x >>> 7) * 283 ^ (x << 1);
        }
        // AES-128 key (placeholder values)
        byte[] key = {
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0
        };
        int len = 44;
        int keyLen = 16;
        int wPos = 0;
        for (int keyOff = 0; keyOff < keyLen; keyOff += 4) {
            w[wPos++] = (key[keyOff] & 255) | ((key[keyOff + 1] & 255) << 8) | ((key[keyOff + 2] & 255) << 16) | (key[keyOff + 3] << 24);
        }
        for (int i = 4; i < len; i++) {
            // Both index expressions reduce to i - 1 and i, so each word depends on the one before
            // it and the one four back. rcon is read only at indices 0 to 9.
            int t = w[4 * ((i - 1) >> 2) + ((i - 1) & 3)];
            if ((i % 4) == 0) {
                // The words are little-endian, so rotating right by 8 moves the first byte to the
                // top.
                t = substituteWord(S_Box, rotateRight(t, 8));
                t ^= rcon[i / 4 - 1];
            }
            w[4 * (i >> 2) + (i & 3)] = w[4 * ((i - 4) >> 2) + ((i - 4) & 3)] ^ t;
        }
        Object[] objArr = new Object[8];
        objArr[0] = S_Box;
        objArr[1] = Te0;
        objArr[2] = Te1;
        objArr[3] = Te2;
        objArr[4] = Te3;
        objArr[5] = w;
        objArr[6] = new int[]{-670500409, -1434254896, -258243948, -114493084};
        keyTables = objArr;
        getCallerMethod();
    }

    // Stores the stack index of the frame whose class and method name hash to a fixed value
    private static final void getCallerMethod() {
        try {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            int len = elements.length;
            for (int i = 1; i < len; i++) {
                StringBuilder elStr = new StringBuilder();
                elStr.append(elements[i].getClassName()).append(elements[i].getMethodName());
                if (elStr.toString().hashCode() == 655436838) {
                    keyTables[7] = i;
                    return;
                }
            }
        } catch (Exception e) {
            // If walking the stack throws, index 3 is stored instead.
            keyTables[7] = 3;
        }
    }

    private static final int rotateRight(int x, int y) {
        // x << -y shifts by 32 - y, so for y = 8 this is a right rotation by eight bits.
        return (x << -y) | (x >>> y);
    }

    // called under this name too; the text it is given comes back as it was (its key is not in the code)
    public static final String decrypt(String str) {
        return str;
    }
}
