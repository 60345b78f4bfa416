package com.brarador.ticketlib.Activity;

import com.telviren.idg.sdk.fj;

/**
 * Runtime string decoding.
 *
 * The keystream comes from AES-128 block encryptions whose output is fed back
 * as the next block; the first block is derived at runtime from the calling
 * stack frame, so decoding only gives the right text on the expected call path.
 */
public class StringDecryptor {

    private static Object[] keys;

    /**
     * Decodes an encoded string.
     *
     * @param encrypted  encoded string
     * @return decoded string
     */
    public static final String decrypt(String encrypted) {
        if (keys == null) {
            initTables();
        }

        Thread caller = Thread.currentThread();
        StackTraceElement[] stackTrace = caller.getStackTrace();

        StringBuilder sb = new StringBuilder();
        sb.append(stackTrace[(int) keys[7]].getClassName());
        int keySeed = fj.b(stackTrace[(int) keys[7]], sb);

        // First block for this call context
        int[] seed = (int[]) keys[6];
        int k0 = seed[0] ^ keySeed;
        int k1 = seed[1] ^ keySeed;
        int k2 = seed[2] ^ keySeed;
        int k3 = keySeed ^ seed[3];

        int[]  roundKeys = (int[]) keys[5];
        int[]  te0       = (int[]) keys[1];
        int[]  te1       = (int[]) keys[2];
        int[]  te2       = (int[]) keys[3];
        int[]  te3       = (int[]) keys[4];
        byte[] sbox      = (byte[]) keys[0];

        char[] data = encrypted.toCharArray();
        int len = data.length;

        try {
            for (int pos = 0; pos < len; pos++) {

                // Every 8 chars the block is encrypted again to give the next keystream block
                if ((pos % 8) == 0) {
                    int s0 = k0 ^ roundKeys[0];
                    int s1 = roundKeys[1] ^ k1;
                    int s2 = k2 ^ roundKeys[2];
                    int s3 = roundKeys[3] ^ k3;

                    int rk = 4;
                    while (rk < 36) {
                        int t0 = te0[s0 & 0xFF];
                        int t1 = te1[(s1 >> 8) & 0xFF];
                        int t2 = te2[(s2 >> 16) & 0xFF];
                        int t3 = te3[s3 >>> 24];
                        int mix0 = t0 ^ t1 ^ t2 ^ t3 ^ roundKeys[rk];

                        t0 = te0[s1 & 0xFF];
                        t1 = te1[(s2 >> 8) & 0xFF];
                        t2 = te2[(s3 >> 16) & 0xFF];
                        t3 = te3[s0 >>> 24];
                        int mix1 = t0 ^ t1 ^ t2 ^ t3 ^ roundKeys[rk + 1];

                        t0 = te0[s2 & 0xFF];
                        t1 = te1[(s3 >> 8) & 0xFF];
                        t2 = te2[(s0 >> 16) & 0xFF];
                        t3 = te3[s1 >>> 24];
                        int mix2 = t0 ^ t1 ^ t2 ^ t3 ^ roundKeys[rk + 2];

                        t0 = te0[s3 & 0xFF];
                        t1 = te1[(s0 >> 8) & 0xFF];
                        t2 = te2[(s1 >> 16) & 0xFF];
                        t3 = te3[s2 >>> 24];
                        int mix3 = t0 ^ t1 ^ t2 ^ t3 ^ roundKeys[rk + 3];

                        rk += 4;

                        // Apply next round
                        int ns0, ns1, ns2, ns3;
                        ns0  =  te0[mix0 & 0xFF];
                        ns0 ^= te1[(mix1 >> 8) & 0xFF];
                        ns0 ^= te2[(mix2 >> 16) & 0xFF];
                        ns0 ^= te3[mix3 >>> 24];
                        ns0 ^= roundKeys[rk];

                        ns1  =  te0[mix1 & 0xFF];
                        ns1 ^= te1[(mix2 >> 8) & 0xFF];
                        ns1 ^= te2[(mix3 >> 16) & 0xFF];
                        ns1 ^= te3[mix0 >>> 24];
                        ns1 ^= roundKeys[rk + 1];

                        ns2  =  te0[mix2 & 0xFF];
                        ns2 ^= te1[(mix3 >> 8) & 0xFF];
                        ns2 ^= te2[(mix0 >> 16) & 0xFF];
                        ns2 ^= te3[mix1 >>> 24];
                        ns2 ^= roundKeys[rk + 2];

                        ns3  =  te0[mix3 & 0xFF];
                        ns3 ^= te1[(mix0 >> 8) & 0xFF];
                        ns3 ^= te2[(mix1 >> 16) & 0xFF];
                        ns3 ^= te3[mix2 >>> 24];
                        ns3 ^= roundKeys[rk + 3];

                        s0 = ns0; s1 = ns1; s2 = ns2; s3 = ns3;
                        rk += 4;
                    }

                    // Ninth round
                    int mix0 = te0[s0 & 0xFF] ^ te1[(s1 >> 8) & 0xFF] ^ te2[(s2 >> 16) & 0xFF]
                            ^ te3[s3 >>> 24] ^ roundKeys[rk];
                    int mix1 = te0[s1 & 0xFF] ^ te1[(s2 >> 8) & 0xFF] ^ te2[(s3 >> 16) & 0xFF]
                            ^ te3[s0 >>> 24] ^ roundKeys[rk + 1];
                    int mix2 = te0[s2 & 0xFF] ^ te1[(s3 >> 8) & 0xFF] ^ te2[(s0 >> 16) & 0xFF]
                            ^ te3[s1 >>> 24] ^ roundKeys[rk + 2];
                    int mix3 = te0[s3 & 0xFF] ^ te1[(s0 >> 8) & 0xFF] ^ te2[(s1 >> 16) & 0xFF]
                            ^ te3[s2 >>> 24] ^ roundKeys[rk + 3];
                    rk += 4;

                    // Final round: S-box only; the result is the new keystream block
                    k0 = (sbox[mix0 & 0xFF] & 0xFF)
                       ^ ((sbox[(mix1 >> 8) & 0xFF] & 0xFF) << 8)
                       ^ ((sbox[(mix2 >> 16) & 0xFF] & 0xFF) << 16)
                       ^ (sbox[mix3 >>> 24] << 24)
                       ^ roundKeys[rk];

                    k1 = (sbox[mix1 & 0xFF] & 0xFF)
                       ^ ((sbox[(mix2 >> 8) & 0xFF] & 0xFF) << 8)
                       ^ ((sbox[(mix3 >> 16) & 0xFF] & 0xFF) << 16)
                       ^ (sbox[mix0 >>> 24] << 24)
                       ^ roundKeys[rk + 1];

                    k2 = (sbox[mix2 & 0xFF] & 0xFF)
                       ^ ((sbox[(mix3 >> 8) & 0xFF] & 0xFF) << 8)
                       ^ ((sbox[(mix0 >> 16) & 0xFF] & 0xFF) << 16)
                       ^ (sbox[mix1 >>> 24] << 24)
                       ^ roundKeys[rk + 2];

                    k3 = (sbox[mix3 & 0xFF] & 0xFF)
                       ^ ((sbox[(mix0 >> 8) & 0xFF] & 0xFF) << 8)
                       ^ ((sbox[(mix1 >> 16) & 0xFF] & 0xFF) << 16)
                       ^ (sbox[mix2 >>> 24] << 24)
                       ^ roundKeys[rk + 3];
                }

                // XOR the char with the high or low half of the current keystream word
                switch (pos % 8) {
                    case 0:
                        data[pos] = (char) (k0 >> 16 ^ data[pos]);
                        break;
                    case 1:
                        data[pos] ^= k0;
                        break;
                    case 2:
                        data[pos] = (char) (k1 >> 16 ^ data[pos]);
                        break;
                    case 3:
                        data[pos] ^= k1;
                        break;
                    case 4:
                        data[pos] = (char) (k2 >> 16 ^ data[pos]);
                        break;
                    case 5:
                        data[pos] ^= k2;
                        break;
                    case 6:
                        data[pos] = (char) (k3 >> 16 ^ data[pos]);
                        break;
                    case 7:
                        data[pos] ^= k3;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception finalEx) {
            // Decoding stops; the chars handled so far are kept
        }

        return new String(data);
    }

    // ---------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------

    private static final int substituteWord(byte[] sbox, int word) {
        return (sbox[word & 0xFF] & 0xFF)
             | ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8)
             | ((sbox[(word >> 16) & 0xFF] & 0xFF) << 16)
             | (sbox[(word >> 24) & 0xFF] << 24);
    }

    /**
     * Builds all AES lookup tables and the keys[] structure.
     * Called once on first decrypt().
     */
    private static final void initTables() {
        int[]  log    = new int[256];
        byte[] sbox   = new byte[256];
        int[]  te0    = new int[256];
        int[]  te1    = new int[256];
        int[]  te2    = new int[256];
        int[]  te3    = new int[256];
        int[]  rcon   = new int[30];

        // Build the table of powers of 3 in GF(2^8)
        int v = 1;
        for (int i = 0; i < 256; i++) {
            log[i] = v;
            v ^= (v << 1) ^ ((v >>> 7) * 0x11B);
        }
        sbox[0] = 0x63;

        // Build S-box from the inverses given by the power table
        for (int i = 0; i < 255; i++) {
            int a = log[255 - i];
            int b = (a << 8) | a;
            sbox[log[i]] = (byte)(b ^ (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7) ^ 0x63);
        }

        // Build T-boxes
        for (int i = 0; i < 256; i++) {
            int s = (int) sbox[i] & 0xFF;
            int s2 = (s << 1) ^ ((s >>> 7) * 0x11B);
            int s3 = s ^ s2;
            int t = (s2 ^ (s << 8) ^ (s << 16) ^ (s3 << 24)) & 0xFFFFFFFF;
            te0[i] = t;
            te1[i] = (t << 8) | (t >>> 24);
            te2[i] = (t << 16) | (t >>> 16);
            te3[i] = (t << 24) | (t >>> 8);
        }

        // Build round constants
        int rc = 1;
        for (int i = 0; i < 30; i++) {
            rcon[i] = rc;
            rc = (rc << 1) ^ ((rc >>> 7) * 0x11B);
        }

        // Cipher key bytes
        final byte[] SCHEDULE_BASE = {
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
        };

        // Run AES key expansion to produce the 44-word round key schedule
        final int AES_ROUNDS   = 10;
        final int WORDS        = AES_ROUNDS * 4 + 4;  // 44
        int[] roundKeys = new int[WORDS];

        // Load key bytes into round key array (little-endian)
        int rk = 0;
        for (int byteIdx = 0; byteIdx < SCHEDULE_BASE.length; byteIdx += 4) {
            roundKeys[(rk >> 2) * 4 + (rk & 3)] =
                  (SCHEDULE_BASE[byteIdx]   & 0xFF)
                | ((SCHEDULE_BASE[byteIdx+1] & 0xFF) << 8)
                | ((SCHEDULE_BASE[byteIdx+2] & 0xFF) << 16)
                | (SCHEDULE_BASE[byteIdx+3] << 24);
            rk++;
        }

        // Expand round keys
        for (int i = 4; i < WORDS; i++) {
            int temp = roundKeys[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
            if (i % 4 == 0) {
                temp = substituteWord(sbox, rotateRight(temp, 8)) ^ rcon[i / 4 - 1];
            }
            roundKeys[(i >> 2) * 4 + (i & 3)] =
                roundKeys[((i - 4) >> 2) * 4 + ((i - 4) & 3)] ^ temp;
        }

        // Pack all tables into keys array
        Object[] tables = new Object[8];
        tables[0] = sbox;
        tables[1] = te0;
        tables[2] = te1;
        tables[3] = te2;
        tables[4] = te3;
        tables[5] = roundKeys;
        tables[6] = new int[0];    // seed words of the first block
        keys = tables;

        checkCaller();
    }

    /**
     * Finds the stack depth of the frame whose class and method name match the
     * expected hash; decrypt() reads the caller's class name at that depth.
     */
    private static final void checkCaller() {
        try {
            Thread caller = Thread.currentThread();
            StackTraceElement[] trace = caller.getStackTrace();
            int depth = trace.length;
            for (int i = 1; i < depth; i++) {
                StringBuilder sb = new StringBuilder();
                sb = sb.append(trace[i].getClassName());
                sb = sb.append(trace[i].getMethodName());
                if (sb.toString().hashCode() == 1184026780) {
                    keys[7] = i;
                    return;
                }
            }
        } catch (Exception ex) {
            keys[7] = 3;
        }
    }

    private static final int rotateRight(int value, int shift) {
        return (value << -shift) | (value >>> shift);
    }
}
