/*
 * Turns a string into another of the same length by XOR-ing each char with an AES-128 keystream,
 * so applying it twice from the same calling method gives the input back. On first use, initTables
 * computes the S-box, four T-tables and the expanded key, and findCallerIndex records which stack
 * frame counts as the caller. All of these live in the shared tables array. Each call of run mixes
 * that frame's class and method into its starting state. It then encrypts the state once per 8
 * chars, and each output block is fed back in as the next input.
 */
package com.brarador.ticketlib.Network;

import com.telviren.idg.sdk.MiscUtils;

public class AesStringDecoder {

    // [0] S-box, [1..4] T-tables, [5] expanded key, [6] seed, [7] caller frame index
    private static Object[] tables;

    public static final String run(String s){
        // The tables are built lazily on the first call, and every later call reuses the same
        // arrays.
        if(tables == null){
            initTables();
        }

        // The keystream seed depends on the calling frame's class and method.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder();
        // The frame chosen by findCallerIndex supplies the class name. appendMethodName gets the
        // same frame and builder, and its int result is what the four state words are XORed with.
        builder.append(stackTrace[(Integer)tables[7]].getClassName());
        int callerHash = MiscUtils.appendMethodName(stackTrace[(Integer)tables[7]], builder);

        int[] seed = (int[])tables[6];
        // Each of the four words of tables[6] is XORed with callerHash to form the starting state,
        // so a different calling class or method changes the keystream from the first block on.
        int k0 = seed[0] ^ callerHash;
        int k1 = seed[1] ^ callerHash;
        int k2 = seed[2] ^ callerHash;
        int k3 = callerHash ^ seed[3];

        // Local copies of the tables keep the casts out of the loop; the indices follow the layout
        // given in the comment on the tables field.
        int[] tables_5 = (int[])tables[5];
        int[] tables_1 = (int[])tables[1];
        int[] tables_2 = (int[])tables[2];
        int[] tables_3 = (int[])tables[3];
        int[] tables_4 = (int[])tables[4];
        byte[] tables_0 = (byte[])tables[0];

        // toCharArray makes a new array, so XOR-ing keysz in place leaves s unchanged.
        char[] keysz = s.toCharArray();
        int ctr = 0;
        int rounds = keysz.length;
        while (ctr < rounds) {
            // Every 8 chars the previous block is encrypted again to give the next keystream block.
            if (ctr % 8 == 0) {
                // Initial round-key addition with expanded-key words 0..3. Words are
                // little-endian, so bits 0..7 hold the first byte of a column.
                int t0 = k0 ^ tables_5[0];
                int t1 = tables_5[1] ^ k1;
                int t2 = k2 ^ tables_5[2];
                int t3 = tables_5[3] ^ k3;
                int r = 4;
                // Nine full rounds use key words 4..39 (r = 4, 8, ..., 36), and the loop exits
                // with r = 40 for the last round. Each new word takes byte k from the word k
                // places ahead, which performs ShiftRows. The T-table lookups apply SubBytes and
                // MixColumns at once.
                while (r < 40) {
                    /* encryption rounds */
                    int u0 = tables_1[t0 & 0xff] ^ tables_2[t1 >> 8 & 0xff] ^
                            tables_3[t2 >> 16 & 0xff] ^ tables_4[t3 >>> 24] ^ tables_5[r];
                    int u1 = tables_1[t1 & 0xff] ^ tables_2[t2 >> 8 & 0xff] ^
                            tables_3[t3 >> 16 & 0xff] ^ tables_4[t0 >>> 24] ^ tables_5[r + 1];
                    int u2 = tables_1[t2 & 0xff] ^ tables_2[t3 >> 8 & 0xff] ^
                            tables_3[t0 >> 16 & 0xff] ^ tables_4[t1 >>> 24] ^ tables_5[r + 2];
                    int u3 = tables_1[t3 & 0xff] ^ tables_2[t0 >> 8 & 0xff] ^
                            tables_3[t1 >> 16 & 0xff] ^ tables_4[t2 >>> 24] ^ tables_5[r + 3];
                    // All four new words are computed before any t is replaced, because each u
                    // reads all four old words.
                    t0 = u0;
                    t1 = u1;
                    t2 = u2;
                    t3 = u3;
                    r += 4;
                }

                /*
                 * apply last round and
                 * map cipher state to byte array block:
                 */
                k0 = (tables_0[t0 & 0xff] & 0x000000FF) ^
                        ((tables_0[t1 >> 8 & 0xff] & 0x000000FF) << 8) ^
                        ((tables_0[t2 >> 16 & 0xff] & 0x000000FF) << 16) ^
                        (tables_0[t3 >>> 24] << 24) ^ tables_5[r];
                // The & 0xFF masks are needed because S-box bytes are signed, so an entry of 0x80
                // or more would sign-extend into the higher bytes. The top byte is shifted by 24
                // without a mask because the extended bits fall off. The output k0..k3, with key
                // words 40..43 added, is both this block's keystream and the next block's input.
                k1 = (tables_0[t1 & 0xff] & 0x000000FF) ^
                        ((tables_0[t2 >> 8 & 0xff] & 0x000000FF) << 8) ^
                        ((tables_0[t3 >> 16 & 0xff] & 0x000000FF) << 16) ^
                        (tables_0[t0 >>> 24] << 24) ^ tables_5[r + 1];
                k2 = (tables_0[t2 & 0xff] & 0x000000FF) ^
                        ((tables_0[t3 >> 8 & 0xff] & 0x000000FF) << 8) ^
                        ((tables_0[t0 >> 16 & 0xff] & 0x000000FF) << 16) ^
                        (tables_0[t1 >>> 24] << 24) ^ tables_5[r + 2];
                k3 = (tables_0[t3 & 0xff] & 0x000000FF) ^
                        ((tables_0[t0 >> 8 & 0xff] & 0x000000FF) << 8) ^
                        ((tables_0[t1 >> 16 & 0xff] & 0x000000FF) << 16) ^
                        (tables_0[t2 >>> 24] << 24) ^ tables_5[r + 3];
            }
            // Each keystream word covers two chars: even positions take its high 16 bits and odd
            // ones its low 16 bits. The compound ^= keeps only the low 16 bits of the result.
            // Example: ctr 5 uses the low half of k2, and ctr 8 first triggers a new block.
            switch (ctr % 8) {
                case 0: keysz[ctr] ^= (k0 >> 16); break;
                case 1: keysz[ctr] ^= (k0); break;
                case 2: keysz[ctr] ^= (k1 >> 16); break;
                case 3: keysz[ctr] ^= (k1); break;
                case 4: keysz[ctr] ^= (k2 >> 16); break;
                case 5: keysz[ctr] ^= (k2); break;
                case 6: keysz[ctr] ^= (k3 >> 16); break;
                case 7: keysz[ctr] ^= (k3); break;
            }
            ctr++;
        }
        return new String(keysz);
    }

    /**
     * Computes every table arithmetically, then expands the 16-byte key into 44 round-key words
     * (11 round keys). It stores everything in tables before findCallerIndex fills slot 7.
     */
    private static final void initTables(){
        // Create tables.
        int[] alog = new int[256];
        byte[] S = new byte[256];
        int[] T1 = new int[256];
        int[] T2 = new int[256];
        int[] T3 = new int[256];
        int[] T4 = new int[256];
        int[] rcon = new int[30];

        // Powers of the generator 3 in GF(2^8).
        int alog_1 = 1;
        // Each step multiplies by 3 (x ^ 2x) and reduces by 0x11b when bit 7 is set, so alog runs
        // 1, 3, 5, 15, ... and covers all 255 nonzero bytes.
        for (int i = 0; i < 256; i++) {
            alog[i] = alog_1;
            alog_1 ^= (alog_1 << 1) ^ ((alog_1 >>> 7) * 0x11b);
        }

        // S-box.
        S[0] = (byte) 0x63;
        // alog[255 - i] is the inverse of alog[i], since 3^255 = 1. The value is doubled into bits
        // 8..15 so that the right shifts act as rotations for the affine step, and the byte cast
        // drops the extra bits. Example: i = 0 gives 0x101 ^ 0x10 ^ 0x8 ^ 0x4 ^ 0x2 ^ 0x63 =
        // 0x17c, so S[1] = 0x7c. S[0] is set apart because 0 has no inverse.
        for (int local_byte = 0; local_byte < 255; local_byte++) {
            int local_log = alog[255 - local_byte];
            local_log |= local_log << 8;
            S[alog[local_byte]] = (byte) (local_log ^ ((local_log >> 4) ^ (local_log >> 5) ^ (local_log >> 6) ^ (local_log >> 7)) ^ 0x63);
        }

        // Setup T-table.
        for (int local_byte = 0; local_byte < 256; local_byte++) {
            int sboxValue = S[local_byte] & 0xff;
            // local_log is 2·s in GF(2^8), and the 0x11b term clears bit 8, so it stays below 256.
            // T1 packs the column (2s, s, s, 3s) from low byte to high. T2..T4 are T1 rotated left
            // by 8, 16 and 24 bits, since a negative shift count in Java acts as 32 minus its
            // size.
            int local_log = ((sboxValue >>> 7) * 0x11b) ^ (sboxValue << 1);
            T1[local_byte] = (local_log ^ ((sboxValue << 8) ^ (((sboxValue ^ local_log) << 24) ^ (sboxValue << 16)))) & 0xffffFFFF;
            T2[local_byte] = ( ((T1[local_byte]) << 8) | ((T1[local_byte]) >>> -8));
            T3[local_byte] = ( ((T1[local_byte]) << 16) | ((T1[local_byte]) >>> -16));
            T4[local_byte] = ( ((T1[local_byte]) >>> -24) | ((T1[local_byte]) << 24));
        }

        // Setup rcon.
        int rconValue = 0x01;
        // rcon holds successive powers of 2 in GF(2^8): 1, 2, 4, ..., 0x80, 0x1b, 0x36. Only
        // indices 0..9 are read, by the key expansion.
        for (int i = 0; i < 30; i++) {
            rcon[i] = rconValue;
            rconValue = ((rconValue >>> 7) * 0x11b) ^ (rconValue << 1);
        }

        // Placeholder for the 16-byte cipher key.
        byte[] PassString = new byte[]{
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0
        };

        int[] expandedKeylocal_byte = new int[44];

        // copy values into round key array
        int i = 0;
        int j = 0;
        // Four passes pack the 16 bytes little-endian into words 0..3. The last byte needs no
        // mask, because shifting it by 24 pushes any sign extension out of the int.
        while (j < 16) {
            expandedKeylocal_byte[i] = (PassString[j] & 0xff) |
                    (PassString[j + 1] & 0xff) << 8 |
                    (PassString[j + 2] & 0xff) << 16 |
                    PassString[j + 3] << 24;
            j += 4;
            i++;
        }

        // calculate the remaining round keys
        for (i = 4; i < 44; i++) {
            int tk = expandedKeylocal_byte[i - 1];
            if (i % 4 == 0) {
                tk = onError(S, intercept(tk, 8)) ^ rcon[i / 4 - 1];
            }
            expandedKeylocal_byte[i] = expandedKeylocal_byte[i - 4] ^ tk;
        }

        // Slot 7 is left null here and is set by findCallerIndex.
        tables = new Object[]{S, T1, T2, T3, T4, expandedKeylocal_byte, new int[]{}, null};
        findCallerIndex();
    }


    /**
     * Walks the current stack from index 1 and stores in tables[7] the index of the first frame
     * whose class name plus method name has the given String.hashCode. If the walk throws, index 3
     * is stored instead.
     */
    private static final void findCallerIndex(){
        try {
            StackTraceElement[] stackTraceElement = Thread.currentThread().getStackTrace();
            int manual_len = stackTraceElement.length;
            for (int i = 1; i < manual_len; i++) {
                StringBuilder local_builder = new StringBuilder();
                local_builder.append(stackTraceElement[i].getClassName());
                local_builder.append(stackTraceElement[i].getMethodName());
                if (local_builder.toString().hashCode() == 737361529) {
                    tables[7] = i;
                    return;
                }
            }
        } catch (Exception e) {
            tables[7] = 3;
        }
    }

    // Rotates right by the given number of bits.
    private static final int intercept(int p, int d_manual)
    {
        // Java masks shift counts to five bits, so << -d equals << (32 - d). For d = 8, the low
        // byte moves to the top.
        return (p << -(d_manual)) | (p >>> (d_manual));
    }

    // Applies the S-box to each byte of the word.
    private static final int onError(byte[] S,int word){
        int fallback = S[14] << 16;
        try {
            // Each index is masked to 0..255, so every lookup falls within the 256-entry S-box.
            // Only the top byte skips & 0xff, because its sign bits are shifted out.
            return (S[word & 0xff] & 0xff) |
                    ((S[(word >> 8) & 0xff] & 0xff) << 8) |
                    ((S[(word >> 16) & 0xff] & 0xff) << 16) |
                    (S[(word >> 24) & 0xff] << 24);
        } catch (Exception ex) {
        }
        try {
            return S[word & 0x7f] >> 8;
        } catch (Exception ex2) {
        }
        return fallback;
    }
}
