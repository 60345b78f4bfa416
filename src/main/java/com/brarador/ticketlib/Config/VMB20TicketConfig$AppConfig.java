/*
 * Restores readable text by XORing each character with a keystream from a ten-round block cipher
 * whose structure matches 128-bit AES, run in output-feedback fashion. The first call to
 * setVjAddOn runs getConfig18881, which builds the S-box, four lookup tables and a 44-word key
 * schedule, and then calls configure to choose a stack depth. All of this is cached in the static
 * tokens array and reused by later calls. Each call mixes the fj.b value of the stack frame at
 * that depth into the starting block, so the output depends on the route by which the method is
 * reached.
 */
package com.brarador.ticketlib.Config;

import com.telviren.idg.sdk.fj;

// Decodes encoded string constants with an AES-style keystream that is mixed with
// a hash of the calling stack frame. The class and method names enter that hash,
// so they must stay as they are.
public class VMB20TicketConfig$AppConfig {
    /**
     * Shared cache written by getConfig18881: slot 0 the S-box, slots 1 to 4 the round tables,
     * slot 5 the 44 round-key words, slot 6 four seed words and slot 7 the stack depth that
     * configure stores as an Integer. Stays null until the first call to setVjAddOn.
     */
    private static Object[] tokens;

    /**
     * Works on the char array copied from the input and returns a new string. An empty input
     * returns an empty string without running the cipher. Because text enters the result only
     * through XOR, passing the output through again with the same caller hash restores the input.
     */
    public static final String setVjAddOn(String encoded) {
        // One-time setup: the depth in tokens[7] is fixed by the call chain of whichever call
        // arrives first.
        if (VMB20TicketConfig$AppConfig.tokens == null) {
            getConfig18881();
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // The index from configure is applied to this stack, which lacks the configure and
        // getConfig18881 frames. It therefore selects the frame two calls further out than the one
        // configure matched, and a later call reached through a deeper or shallower path reads a
        // different frame.
        StringBuilder builder = new StringBuilder()
                .append(stackTrace[((Integer) VMB20TicketConfig$AppConfig.tokens[7]).intValue()].getClassName());
        // fj.b receives the builder with the frame's class name already appended; its int result
        // is the only per-call value that enters the keystream.
        int callerHash = fj.b(stackTrace[((Integer) VMB20TicketConfig$AppConfig.tokens[7]).intValue()], builder);
        Object[] tables = VMB20TicketConfig$AppConfig.tokens;
        int[] seed = (int[]) tables[6];
        // The same caller value is XORed into all four seed words to form the first block; stream3
        // lists its operands in the other order, which gives the same result.
        int stream0 = seed[0] ^ callerHash;
        int stream1 = seed[1] ^ callerHash;
        int stream2 = seed[2] ^ callerHash;
        int stream3 = callerHash ^ seed[3];
        // Local copies of the cached tables, so the round code below needs no further array reads
        // from tokens.
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = encoded.toCharArray();
        int index = 0;
        // Runs its body once; the labels let a failing table lookup end the decode early, in which
        // case the characters are returned as far as they were decoded.
        outer: for (int pass = 0; pass == 0; pass = 1) {
            int length;
            try {
                length = chars.length;
            } catch (Exception e) {
                continue;
            }
            charLoop: while (true) {
                if (index >= length) {
                    break outer;
                }
                // every 8 chars the keystream block is encrypted again
                refill: {
                    int s1;
                    int s3;
                    int keyOffset;
                    int s0;
                    int s2;
                    try {
                        // Only indices 0, 8, 16 and so on refresh the block, so one 128-bit block
                        // covers eight 16-bit characters; for example, a 10-character string
                        // encrypts the block twice, before index 0 and before index 8.
                        if (index % 8 != 0) {
                            break refill;
                        }
                        // Initial key addition with round-key words 0 to 3; the rounds below then
                        // start reading at word 4.
                        s0 = stream0 ^ roundKeys[0];
                        s1 = roundKeys[1] ^ stream1;
                        s2 = stream2 ^ roundKeys[2];
                        s3 = roundKeys[3] ^ stream3;
                        keyOffset = 4;
                    } catch (Exception e) {
                        index = 0;
                        break;
                    }
                    while (true) {
                        failed: {
                            roundFailed: {
                                Exception error;
                                // Each pass runs two full table rounds and advances keyOffset by
                                // 8, so the offsets 4, 12, 20 and 28 cover rounds 1 to 8, and the
                                // loop exits at 36 for the last two rounds.
                                if (keyOffset < 36) {
                                    int low0 = s0 & 0xff;
                                    roundBody: {
                                        int t0;
                                        int t1Part;
                                        int t1Index;
                                        try {
                                            // Each output word takes the low byte of one state
                                            // word and the higher bytes of the following words,
                                            // which performs the row shift; each table lookup
                                            // supplies substitution and column mixing for one byte
                                            // position.
                                            t0 = table0[low0] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                                                    ^ table3[s3 >>> 24] ^ roundKeys[keyOffset];
                                            t1Part = table0[s1 & 0xff];
                                            t1Index = s2 >> 8 & 0xff;
                                        } catch (Exception ex) {
                                            break roundBody;
                                        }
                                        int t1;
                                        int t2Part;
                                        int t2Index;
                                        try {
                                            t1 = t1Part ^ table1[t1Index] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                                                    ^ roundKeys[keyOffset + 1];
                                            t2Part = table0[s2 & 0xff];
                                            t2Index = s3 >> 8 & 0xff;
                                        } catch (Exception ex) {
                                            break roundBody;
                                        }
                                        try {
                                            int t2 = table1[t2Index] ^ t2Part ^ table2[s0 >> 16 & 0xff]
                                                    ^ table3[s1 >>> 24] ^ roundKeys[keyOffset + 2];
                                            int t3Part = table0[s3 & 0xff];
                                            int t3 = table1[s0 >> 8 & 0xff] ^ t3Part ^ table2[s1 >> 16 & 0xff]
                                                    ^ table3[s2 >>> 24] ^ roundKeys[keyOffset + 3];
                                            // Moving keyOffset between the two rounds makes the
                                            // second round read the next four key words.
                                            keyOffset += 4;
                                            s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
                                                    ^ table3[t3 >>> 24] ^ roundKeys[keyOffset];
                                            int s1Part = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff]
                                                    ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24];
                                            s1 = roundKeys[keyOffset + 1] ^ s1Part;
                                            s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
                                                    ^ table3[t1 >>> 24] ^ roundKeys[keyOffset + 2];
                                            int s3Part = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff]
                                                    ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24];
                                            int s3Key = roundKeys[keyOffset + 3];
                                            keyOffset += 4;
                                            s3 = s3Part ^ s3Key;
                                            // Back to the top of the round loop, with s0 to s3 now
                                            // holding the state after two more rounds.
                                            continue;
                                        } catch (Exception ex) {
                                            error = ex;
                                        }
                                    }
                                } else {
                                    // last round: substitution only, result becomes the new keystream block
                                    int low0 = s0 & 0xff;
                                    int t0;
                                    int t1;
                                    int t2;
                                    int t3;
                                    int t2Low;
                                    try {
                                        // Before the substitution-only round, this branch still
                                        // runs round 9 through the tables with key words 36 to 39,
                                        // which leaves keyOffset at 40 for the final four words.
                                        t0 = table0[low0] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                                                ^ table3[s3 >>> 24] ^ roundKeys[keyOffset];
                                        t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                                                ^ table3[s0 >>> 24] ^ roundKeys[keyOffset + 1];
                                        t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                                                ^ table3[s1 >>> 24] ^ roundKeys[keyOffset + 2];
                                        int t3Part = table0[s3 & 0xff];
                                        t3 = table1[s0 >> 8 & 0xff] ^ t3Part ^ table2[s1 >> 16 & 0xff]
                                                ^ table3[s2 >>> 24] ^ roundKeys[keyOffset + 3];
                                        keyOffset += 4;
                                        // The final round passes the row-shifted bytes through the
                                        // plain S-box with no column mixing; the top byte needs no
                                        // 0xff mask because shifting it left by 24 discards its
                                        // sign bits.
                                        stream0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24
                                                ^ roundKeys[keyOffset + 0];
                                        stream1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24
                                                ^ roundKeys[keyOffset + 1];
                                        t2Low = t2 & 0xff;
                                    } catch (Exception ex) {
                                        error = ex;
                                        break roundFailed;
                                    }
                                    int t3Low;
                                    try {
                                        stream2 = sbox[t2Low] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24
                                                ^ roundKeys[keyOffset + 2];
                                        t3Low = t3 & 0xff;
                                    } catch (Exception ex) {
                                        break failed;
                                    }
                                    try {
                                        stream3 = sbox[t3Low] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                                ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24
                                                ^ roundKeys[keyOffset + 3];
                                        // Exits the round loop with the new block in stream0 to
                                        // stream3, ready for the next eight characters.
                                        break;
                                    } catch (Exception ex) {}
                                }
                            }
                        }
                        // Reached only when a lookup throws; decoding stops and the characters are
                        // returned as they stand.
                        index = 0;
                        break charLoop;
                    }
                }
                // Runs at most once; a throwing XOR skips that character and moves on to the next
                // index.
                int attempt = 0;
                while (attempt == 0) {
                    try {
                        // Each keystream word covers two characters, with its high 16 bits used at
                        // the even position and its low 16 bits at the odd one; for index 10, 10 %
                        // 8 is 2, so chars[10] is XORed with stream1 >> 16.
                        switch (index % 8) {
                            case 0:
                                // The arithmetic shift moves bits 16 to 31 into the low half, and
                                // the char cast drops the sign-extended upper bits.
                                chars[index] = (char) (stream0 >> 16 ^ chars[index]);
                                break;
                            case 1:
                                // Compound XOR narrows back to char, keeping only the word's low
                                // 16 bits.
                                chars[index] ^= stream0;
                                break;
                            case 2:
                                chars[index] = (char) (stream1 >> 16 ^ chars[index]);
                                break;
                            case 3:
                                chars[index] ^= stream1;
                                break;
                            case 4:
                                chars[index] = (char) (stream2 >> 16 ^ chars[index]);
                                break;
                            case 5:
                                chars[index] ^= stream2;
                                break;
                            case 6:
                                chars[index] = (char) (stream3 >> 16 ^ chars[index]);
                                break;
                            case 7:
                                chars[index] ^= stream3;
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
                index++;
            }
        }
        return new String(chars);
    }

    /**
     * Shift counts use only their low five bits, so << -distance acts as << (32 - distance) for
     * distances 1 to 31; rotateRight(0x11223344, 8) gives 0x44112233, which moves each byte of a
     * little-endian packed word down one place.
     */
    private static final int rotateRight(int value, int distance) {
        return value << -distance | value >>> distance;
    }

    // Finds the stack depth of the frame used to key the decoder.
    private static final void configure() {
        int attempt = 0;
        while (true) {
            if (attempt != 0) {
                // Reached only after an exception inside the scan; the depth then falls back to
                // the fixed value 3.
                tokens[7] = 3;
                return;
            }
            attempt = 2;
            try {
                // Depths are counted in this method's own stack, which sits below getConfig18881
                // and setVjAddOn.
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                int length = stackTrace.length;
                // Starts at depth 1, skipping the top frame; for each frame, the class name and
                // method name are joined with no separator and hashed with String.hashCode.
                int depth = 1;
                while (depth < length) {
                    StringBuilder builder = new StringBuilder();
                    int retry = 0;
                    while (true) {
                        next: {
                            recovered: {
                                try {
                                    if (retry != 0) {
                                        // A frame whose names could not be read stores 4 as a
                                        // provisional depth, and the scan goes on to later frames,
                                        // so a later match overwrites it.
                                        tokens[7] = 4;
                                        break recovered;
                                    }
                                    try {
                                        builder = builder.append(stackTrace[depth].getClassName());
                                        builder = builder.append(stackTrace[depth].getMethodName());
                                    } catch (Exception e) {
                                        Exception caught = e;
                                        retry = 2;
                                        continue;
                                    }
                                } catch (Throwable e) {
                                    if (builder.toString().hashCode() != -2069696900) {
                                        throw e;
                                    }
                                    tokens[7] = depth;
                                    return;
                                }
                                // The first frame whose joined names hash to -2069696900 sets the
                                // depth and ends the scan.
                                if (builder.toString().hashCode() == -2069696900) {
                                    tokens[7] = depth;
                                    return;
                                }
                                break next;
                            }
                            if (builder.toString().hashCode() == -2069696900) {
                                tokens[7] = depth;
                                return;
                            }
                        }
                        depth++;
                        break;
                    }
                }
            } catch (Exception e) {
                continue;
            }
            return;
        }
    }

    // Builds the S-box, the lookup tables and the expanded key, then stores them in tokens.
    private static final void getConfig18881() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        int value = 1;
        // powers[n] holds 3 to the power n in the 256-element field reduced by 283; the step
        // multiplies by 3 and stays within 0 to 255 because (value >>> 7) * 283 cancels bit 8.
        for (int n = 0; n < 256; n++) {
            powers[n] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }
        // Zero has no multiplicative inverse, so its entry is set directly to the affine constant
        // that the loop adds for every other byte.
        sbox[0] = 99;
        int state = 0;
        while (true) {
            if (state == 0) {
                try {
                    for (int n = 0; n < 255; n++) {
                        // Since 3 to the power 255 is 1, powers[255 - n] is the inverse of
                        // powers[n]; for n = 0, input 1 gets inverse powers[255], which is 1.
                        int inverse = powers[255 - n];
                        // Doubling the byte into 16 bits lets right shifts by 4 to 7 act as 8-bit
                        // left rotations by 4 to 1, and the byte cast then keeps the low 8 bits of
                        // the affine transform.
                        int repeated = inverse | inverse << 8;
                        sbox[powers[n]] = (byte) (repeated
                                ^ (repeated >> 4 ^ repeated >> 5 ^ repeated >> 6 ^ repeated >> 7) ^ 0x63);
                    }
                    for (int n = 0; n < 256; n++) {
                        int entry = sbox[n] & 0xff;
                        // twice is the entry multiplied by 2 in the field; the packed column holds
                        // 2s, s, s and 3s from the low byte to the high byte, the column-mixing
                        // weights for one input byte.
                        int twice = entry << 1 ^ (entry >>> 7) * 283;
                        int column = (twice ^ ((entry ^ twice) << 24 ^ entry << 16 ^ entry << 8)) & ~0;
                        table0[n] = column;
                        // The other three tables hold the same column rotated left by 8, 16 and 24
                        // bits, since >>> -8 shifts by 24; each round uses the rotation that
                        // matches a byte's position.
                        table1[n] = column << 8 | column >>> -8;
                        table2[n] = column << 16 | column >>> -16;
                        table3[n] = column >>> -24 | column << 24;
                    }
                    int constant = 1;
                    // Successive powers of 2 in the field; the key schedule reads only the first
                    // 10 of the 30 entries.
                    for (int n = 0; n < 30; n++) {
                        roundConstants[n] = constant;
                        constant = (constant >>> 7) * 283 ^ constant << 1;
                    }
                } catch (Exception e) {
                    state = 2;
                    continue;
                }
            }
            // cipher key bytes
            byte[] key = new byte[16];
            int filled = 0;
            while (true) {
                if (filled == 0) {
                    filled++;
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
                int[] roundKeys = new int[44];
                int expanded = 0;
                expand: while (expanded == 0) {
                    expanded += 3;
                    int offset = 0;
                    int word = 0;
                    readKey: while (true) {
                        int step = 0;
                        while (true) {
                            if (step == 0) {
                                step += 3;
                                if (offset < 16) {
                                    try {
                                        int lowByte = key[offset] & 0xff;
                                        // Packs four key bytes little-endian, with the byte at the
                                        // lowest offset in the low 8 bits, so word w holds bytes
                                        // 4w to 4w+3; for words 0 to 3 the index expression
                                        // reduces to the word itself.
                                        roundKeys[(word >> 2) * 4 + word & 3] = (key[offset + 1] & 0xff) << 8 | lowByte
                                                | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                        offset += 4;
                                        word++;
                                        break;
                                    } catch (Exception e) {
                                        continue;
                                    }
                                }
                            }
                            int position = 4;
                            // Expands the key to 44 words, eleven round keys of four words each.
                            // Each new word XORs the word four places back with the previous word,
                            // and at every fourth position that previous word is first rotated,
                            // substituted and XORed with a round constant; position 4 uses
                            // roundConstants[0] and position 40 uses roundConstants[9].
                            while (position < 44) {
                                int previous = position - 1;
                                int previousIndex = (previous >> 2) * 4 + (previous & 3);
                                try {
                                    int temp = roundKeys[previousIndex];
                                    if (position % 4 == 0) {
                                        temp = substituteWord(sbox, rotateRight(temp, 8)) ^ roundConstants[position / 4 - 1];
                                    }
                                    int back = position - 4;
                                    roundKeys[(position >> 2) * 4 + (position & 3)] = roundKeys[(back >> 2) * 4 + (back & 3)] ^ temp;
                                    position++;
                                } catch (Exception e) {
                                    continue expand;
                                }
                            }
                            break readKey;
                        }
                    }
                    break;
                }
                // Slot 7 is left empty here and filled by configure.
                Object[] result = new Object[8];
                result[0] = sbox;
                result[1] = table0;
                result[2] = table1;
                result[3] = table2;
                result[4] = table3;
                result[5] = roundKeys;
                // initial keystream block
                result[6] = new int[]{0, 0, 0, 0};
                // tokens must be assigned before configure runs, because configure writes into
                // tokens[7].
                tokens = result;
                configure();
                return;
            }
        }
    }

    // Runs each byte of the word through the S-box.
    private static final int substituteWord(byte[] sbox, int word) {
        int result = sbox[14] << 16;
        int fallbackTried = 0;
        int tried = 0;
        while (tried == 0) {
            int low = word & 0xff;
            tried = 3;
            try {
                // Each byte is replaced in its own position; for example, word 0x00000001 takes
                // sbox[1] into the low byte and sbox[0] into the three upper bytes, and the
                // unmasked top byte loses its sign bits to the 24-bit shift.
                result = sbox[low] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {}
        }
        while (fallbackTried == 0) {
            int low = word & 0x7f;
            fallbackTried = 2;
            try {
                return sbox[low] >> 8;
            } catch (Exception e) {}
        }
        return result;
    }
}
