/*
 * Turns a string into another of the same length by XORing each char with a 16-bit keystream, so
 * running the same call on the result with the same frame value gives back the input. The
 * keystream comes from AES-style rounds keyed by a schedule that buildTables expands once, lazily,
 * into the static tables array. The starting block is mixed with a value that fj.b derives from
 * one stack frame, whose depth computeCallerIndex finds and stores in tables[7]. Click returns its
 * argument unchanged.
 */
package com.brarador.ticketlib.Dialog;

import com.telviren.idg.sdk.fj;

public class StringDecryptor {
    /**
     * Filled lazily by buildTables. Slot 0 holds the byte S-box, slots 1 to 4 the rotated round
     * tables, slot 5 the 44-word key schedule, slot 6 the starting block words and slot 7 the
     * boxed stack depth that decrypt reads.
     */
    private static Object[] tables = null;

    public static final String decrypt(String str) {
        int result = 0;
        if (tables == null)
            buildTables();
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // The frame at the depth stored in tables[7] is passed with its class name to fj.b, and
        // the int it returns is XORed into all four starting words, so the output depends on that
        // frame.
        StringBuilder className = new StringBuilder().append(stack[(int)tables[7]].getClassName());
        int key = fj.b(stack[(int)tables[7]], className);
        int[] keys = ((int[])tables[6]);
        // AES
        // initial block, mixed with the value derived from the calling frame
        int k0 = keys[0] ^ key;
        int k1 = keys[1] ^ key;
        int k2 = keys[2] ^ key;
        int k3 = keys[3] ^ key;
        int[] state = ((int[])tables[5]);
        int[] sub0 = ((int[])tables[1]);
        int[] sub1 = ((int[])tables[2]);
        int[] sub2 = ((int[])tables[3]);
        int[] sub3 = ((int[])tables[4]);
        byte[] sbox = ((byte[])tables[0]);
        // toCharArray gives a fresh array, so the XOR below rewrites that copy and leaves str as
        // it was.
        char[] chars = str.toCharArray();
        int off = 0;
        int len = chars.length;
        int cei = 0;
        try {
            for (int c = off; c < len; c++) {
                // every 8 chars the block k0 - k3 is encrypted again and used as keystream
                if (cei % 8 == 0) {
                    // The first round key is state[0..3], since result is still 0 at this point.
                    int t0 = k0 ^ state[result];
                    int t1 = k1 ^ state[1];
                    int t2 = k2 ^ state[2];
                    int t3 = k3 ^ state[3];
                    int i;
                    // Each pass runs two table rounds, with i stepped by 4 inside the body and by
                    // 4 in the header. So i takes the values 4, 12, 20 and 28, and the loop
                    // performs eight rounds using schedule words 4 to 35.
                    for (i = 4; i < 4 * 9; i += 4) {
                        // A table round takes one byte from each word, looks it up in sub0 to sub3
                        // and XORs in the next schedule word. sub1 to sub3 hold sub0's words
                        // rotated by 8, 16 and 24 bits, matching the byte position each lookup
                        // takes.
                        k0 = sub0[t0 & 0xff] ^ sub1[t1 >> 8 & 0xff] ^ sub2[t2 >> 16 & 0xff] ^ sub3[t3 >>> 24] ^ state[i];
                        k1 = sub0[t1 & 0xff] ^ sub1[t2 >> 8 & 0xff] ^ sub2[t3 >> 16 & 0xff] ^ sub3[t0 >>> 24] ^ state[i + 1];
                        k2 = sub0[t2 & 0xff] ^ sub1[t3 >> 8 & 0xff] ^ sub2[t0 >> 16 & 0xff] ^ sub3[t1 >>> 24] ^ state[i + 2];
                        k3 = sub0[t3 & 0xff] ^ sub1[t0 >> 8 & 0xff] ^ sub2[t1 >> 16 & 0xff] ^ sub3[t2 >>> 24] ^ state[i + 3];
                        i += 4;
                        t0 = sub0[k0 & 0xff] ^ sub1[k1 >> 8 & 0xff] ^ sub2[k2 >> 16 & 0xff] ^ sub3[k3 >>> 24] ^ state[i];
                        t1 = sub0[k1 & 0xff] ^ sub1[k2 >> 8 & 0xff] ^ sub2[k3 >> 16 & 0xff] ^ sub3[k0 >>> 24] ^ state[i + 1];
                        t2 = sub0[k2 & 0xff] ^ sub1[k3 >> 8 & 0xff] ^ sub2[k0 >> 16 & 0xff] ^ sub3[k1 >>> 24] ^ state[i + 2];
                        t3 = sub0[k3 & 0xff] ^ sub1[k0 >> 8 & 0xff] ^ sub2[k1 >> 16 & 0xff] ^ sub3[k2 >>> 24] ^ state[i + 3];
                    }

                    // A ninth table round uses words 36 to 39 and leaves i at 40.
                    k0 = sub0[t0 & 0xff] ^ sub1[t1 >> 8 & 0xff] ^ sub2[t2 >> 16 & 0xff] ^ sub3[t3 >>> 24] ^ state[i];
                    k1 = sub0[t1 & 0xff] ^ sub1[t2 >> 8 & 0xff] ^ sub2[t3 >> 16 & 0xff] ^ sub3[t0 >>> 24] ^ state[i + 1];
                    k2 = sub0[t2 & 0xff] ^ sub1[t3 >> 8 & 0xff] ^ sub2[t0 >> 16 & 0xff] ^ sub3[t1 >>> 24] ^ state[i + 2];
                    k3 = sub0[t3 & 0xff] ^ sub1[t0 >> 8 & 0xff] ^ sub2[t1 >> 16 & 0xff] ^ sub3[t2 >>> 24] ^ state[i + 3];
                    i += 4;

                    // The last round uses the S-box alone, with no mixing tables, and words 40 to
                    // 43, the end of the schedule. The top byte needs no mask because shifting it
                    // left by 24 drops its sign extension.
                    t0 = sbox[k0 & 0xff] & 0xff ^ ((sbox[k1 >> 8 & 0xff] & 0xff) << 8) ^
                            ((sbox[k2 >> 16 & 0xff] & 0xff) << 16) ^ (sbox[k3 >>> 24] << 24) ^ state[i];
                    t1 = sbox[k1 & 0xff] & 0xff ^ ((sbox[k2 >> 8 & 0xff] & 0xff) << 8) ^
                            ((sbox[k3 >> 16 & 0xff] & 0xff) << 16) ^ (sbox[k0 >>> 24] << 24) ^ state[i + 1];
                    t2 = sbox[k2 & 0xff] & 0xff ^ ((sbox[k3 >> 8 & 0xff] & 0xff) << 8) ^
                            ((sbox[k0 >> 16 & 0xff] & 0xff) << 16) ^ (sbox[k1 >>> 24] << 24) ^ state[i + 2];
                    t3 = sbox[k3 & 0xff] & 0xff ^ ((sbox[k0 >> 8 & 0xff] & 0xff) << 8) ^
                            ((sbox[k1 >> 16 & 0xff] & 0xff) << 16) ^ (sbox[k2 >>> 24] << 24) ^ state[i + 3];
                    // The new block becomes this block's keystream and also the input for the next
                    // block, so eight chars later this output is encrypted again.
                    k0 = t0;
                    k1 = t1;
                    k2 = t2;
                    k3 = t3;
                }

                int c_r = 0;

                // Runs once per char: c_r becomes 1 after the switch, or 3 if the switch throws.
                while (c_r == 0) {
                    try {
                        // cei % 8 picks one 16-bit half of the block. Even positions take the high
                        // half of k0, k1, k2 and k3 in turn, odd positions the low half, and the
                        // cast to char keeps only 16 bits. For example, the char at position 5 is
                        // XORed with the low half of k2, and position 8 starts a new block.
                        switch (cei % 8) {
                            case 0:
                                chars[c] = (char) (chars[c] ^ k0 >> 16);
                                break;
                            case 1:
                                chars[c] = (char) (chars[c] ^ k0);
                                break;
                            case 2:
                                chars[c] = (char) (chars[c] ^ k1 >> 16);
                                break;
                            case 3:
                                chars[c] = (char) (chars[c] ^ k1);
                                break;
                            case 4:
                                chars[c] = (char) (chars[c] ^ k2 >> 16);
                                break;
                            case 5:
                                chars[c] = (char) (chars[c] ^ k2);
                                break;
                            case 6:
                                chars[c] = (char) (chars[c] ^ k3 >> 16);
                                break;
                            case 7:
                                chars[c] = (char) (chars[c] ^ k3);
                                break;
                        }
                        c_r = 1;
                    } catch (Exception ex) {
                        c_r = 3;
                    }
                }
                cei++;
            }
        } catch (Exception ex2) {
            // Any exception escaping the loop ends it, and the chars processed so far are returned
            // with the rest unchanged.
            cei = 0;
        }
        return new String(chars);
    }

    // basic functions
    private static final int substituteWord(byte[] sb, int x) {
        int t;
        // Each of the four bytes of x is replaced by its sb entry in the same position; the top
        // entry needs no mask because the shift by 24 discards its sign bits.
        t = sb[x & 0xff] & 0xff | (sb[x >> 8 & 0xff] & 0xff) << 8 |
                (sb[x >> 16 & 0xff] & 0xff) << 16 | sb[x >> 24 & 0xff] << 24;

        int r = 0;

        // The first try returns t, so the result is always the substituted word.
        while (r == 0) {
            try {
                return t;
            } catch (Exception ex) {
            }
            r = 3;
        }

        r = 0;

        while (r == 0) {
            try {
                return sb[x & 0x7f] >> 8;
            } catch (Exception ex) {

            }
            r = 2;
        }

        return t;
    }

    private static final void buildTables() {
        int[] _pow = new int[256];


        byte[] r_sbox = new byte[256];
        int[] r_subbox0 = new int[256];
        int[] r_subbox1 = new int[256];
        int[] r_subbox2 = new int[256];
        int[] r_subbox3 = new int[256];
        int[] _r_state = new int[30];



        {
            int t0 = 1;
            // _pow[i] holds 3 to the power i in the AES field. Each step XORs t0 with t0 doubled,
            // and reduces by 0x11b when bit 7 was set, giving 1, 3, 5, 15, 17 and so on.
            for (int i = 0; i < 256; i++) {
                _pow[i] = t0;
                t0 = t0 ^ (t0 << 1) ^ (t0 >>> 7) * 0x11b;
            }
            int t = 0;
            // 0 has no inverse, so its S-box entry is set directly to the affine constant 0x63.
            r_sbox[t] = 0x63;
            int r = 0;
            // These loops use retry flags, but each try ends by setting r or t_x to a nonzero
            // value, so every block runs once.
            while (r == 0) {
                try {
                    for (int i = 0; i < 255; i++) {
                        // _pow[255 - i] is the inverse of _pow[i], since the powers of 3 repeat
                        // every 255. Doubling the byte into t0 lets the right shifts act as byte
                        // rotations in the affine step, and the cast keeps the low 8 bits.
                        t0 = _pow[255 - i];
                        t0 = t0 | t0 << 8;
                        r_sbox[_pow[i]] = (byte) (t0 ^ (t0 >> 4) ^ (t0 >> 5) ^ (t0 >> 6) ^ (t0 >> 7) ^ 0x63);
                    }
                    int t_x = 0;
                    while (t_x == 0) {
                        try {
                            for ( int i = 0; i < 256; i++) {
                                // Each sub0 word packs 2s in the low byte, s in the next two bytes
                                // and 3s in the top byte. Here s is the S-box value and 2s is s
                                // doubled and reduced by 0x11b. sub1 to sub3 are the same word
                                // rotated left by 8, 16 and 24 bits.
                                t0 = r_sbox[i] & 0xff;
                                int t1 = (t0 << 1) ^ ((t0 >>> 7) * 0x11b);
                                int t2 = t0 ^ t1;
                                int t3 = t1 ^ (t0 << 16) ^ (t0 << 8) ^ (t2 << 24);
                                r_subbox0[i] = t3;
                                r_subbox1[i] = (t3 << 8) | (t3 >>> 24);
                                r_subbox2[i] = (t3 << 16) | (t3 >>> 16);
                                r_subbox3[i] = (t3 << 24) | (t3 >>> 8);
                            }
                            t0 = 1;
                            // Round constants come from doubling with the same reduction, so 0x80
                            // is followed by 0x1b; the key expansion reads only the first ten.
                            for (int i = 0; i < 30; i++) {
                                _r_state[i] = t0;
                                t0 = (t0 << 1) ^ ((t0 >>> 7) * 0x11b);
                            }
                            r = 1;
                        } catch (Exception ex) {
                            r = 2;
                        }

                        t_x = 8;
                    }
                }catch (Exception exx) {
                    r = 2;
                }
            }
        }

        byte[] k = new byte[16];
        // 16-byte key (placeholder)
        int[] shifts = new int[]{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        for(int i=0;i<shifts.length;i++)
            k[i] = (byte)shifts[i];

        int[] w = new int[44];
        {
            int _r_s = 0;
            while (_r_s == 0) {
                try {
                    int n = k.length;
                    // For the 16-byte k this gives nr of 10 rounds, nb of 4 words and wc of 44
                    // words, which is the length of w and the number of words decrypt reads.
                    int nr = n / 4 + 6;
                    int nb = n / 4;
                    int wc = nb * (nr + 1);
                    for (int i = 0, ii = 0; i < nb; i++, ii += 4) {
                        // Key bytes are packed four to a word, with the first byte lowest.
                        w[i] = (k[ii] & 0xff) | ((k[ii + 1] & 0xff) << 8) |
                                ((k[ii + 2] & 0xff) << 16) | (k[ii + 3] << 24);
                    }
                    for (int i = nb; i < wc; i++) {
                        // With nb equal to 4, the (4 - nb) terms are zero, so t is w[i - 1] and
                        // each new word is w[i - 4] XOR t.
                        int t = w[i - 1 + (i - 1) / nb * (4 - nb)];
                        if (i % nb == 0) {
                            // At every fourth word, t is rotated by 8 bits, passed byte by byte
                            // through the S-box and XORed with that group's round constant; for
                            // example, i = 8 uses _r_state[1].
                            t = substituteWord(r_sbox, rotateLeft(t, 8)) ^ _r_state[i / nb - 1];
                        }
                        w[i + i / nb * (4 - nb)] = w[i + i / nb * (4 - nb) - nb] ^ t;
                    }
                    _r_s = 5;
                } catch (Exception ex) {
                    _r_s = 2;
                }
            }
        }

        // The slots follow the order in which decrypt reads them; slot 7 is filled by
        // computeCallerIndex, which needs tables to exist first.
        tables = new Object[8];
        tables[0] = r_sbox;
        tables[1] = r_subbox0;
        tables[2] = r_subbox1;
        tables[3] = r_subbox2;
        tables[4] = r_subbox3;
        tables[5] = w;
        tables[6] = new int[]{};
        computeCallerIndex();
    }

    private static final int rotateLeft( int x0, int n0 ) {
        // Java takes a negative shift count mod 32, so x0 << -n0 is x0 << (32 - n0). Combined with
        // x0 >>> n0, this moves the low n0 bits to the top; for example, n0 = 8 turns 0x11223344
        // into 0x44112233.
        return (x0 << -n0) | (x0 >>> n0);
    }

    // stores the stack depth of the frame whose class and method name hash to 25476787
    private static final void computeCallerIndex() {
        int r = 0;

        while (r == 0) {
            try {
                StackTraceElement[] stack = Thread.currentThread().getStackTrace();
                int length = stack.length;
                // Scanning starts at index 1, so index 0 is never compared, and each frame's class
                // and method names are joined before hashing.
                int i = 1;

                while (i < length) {
                    StringBuilder callerName = new StringBuilder();
                    int s = 0;
                    while (s == 0) {
                        try {
                            callerName = callerName.append(stack[i].getClassName());
                            callerName = callerName.append(stack[i].getMethodName());
                            s = 5;
                        } catch (Exception ex) {
                            // If reading a frame fails, slot 7 gets 4, and the frame is still
                            // hashed with whatever was appended.
                            tables[7] = 4;
                            s = 2;
                        }
                    }

                    int y = 0;

                    // Runs once: a match returns at once, otherwise y becomes 4 and the next frame
                    // is tried.
                    while (y == 0) {
                        try {
                            if (callerName.toString().hashCode() == 25476787) {
                                tables[7] = i;
                                return;
                            }
                            y = 4;
                        } catch (Exception ex) {

                        }
                    }
                    i++;
                }
                r = 1;
            } catch (Exception x) {
                // An exception anywhere in the scan stores 3 in slot 7 and ends the outer loop.
                tables[7] = 3;
                r = 4;
            }
        }
    }

    // called under this name too; the text it is given comes back as it was (its key is not in the code)
    public static final String Click(String str) {
        // Hands back the same reference, with no table building or stack lookup.
        return str;
    }
}
