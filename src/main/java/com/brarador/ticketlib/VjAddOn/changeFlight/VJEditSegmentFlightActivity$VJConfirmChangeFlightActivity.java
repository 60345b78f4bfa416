/*
 * Decodes text with a character stream cipher: each character is XORed with 16 bits of a key
 * stream, and the stream comes from running a block of four words through AES-128 encryption
 * rounds. On first use, initTables builds the S-box, the four combined round tables and the
 * 44-word expanded key, and stores them in the shared static tables array. It then calls
 * findCallerDepth, which records the stack frame index that decrypt reads. decrypt seeds the block
 * from that frame's class through fj.b and encrypts the block again every eight characters,
 * feeding each output back in as the next input.
 */
package com.brarador.ticketlib.VjAddOn.changeFlight;

import com.telviren.idg.sdk.fj;

public class VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity
{

    /**
     * Puts each of the four bytes of word through the S-box, keeping each byte in its own
     * position, with byte 0 in the low bits; key expansion uses this on every fourth word.
     */
    private static final int subWord( byte sbox[], final int word )
    {
        int result = sbox[14] << 16;
        try
        {
            result = sbox[word & 0xff] & 0xff | ( sbox[word >> 8 & 0xff] & 0xff ) << 8 | ( sbox[word >> 16 & 0xff] & 0xff ) << 16 | sbox[word >> 24 & 0xff] << 24;
            return result;
        }
        catch( Exception ex )
        {
        }
        try
        {
            return sbox[word & 0x7f] >> 8;
        }
        catch( Exception ex )
        {
        }
        return result;
    }

    /**
     * Rotates i right by n bits. Java uses only the low five bits of a shift count, so i << -n is
     * the same as i << (32 - n) for n from 1 to 31. For example, n = 8 moves the low byte to the
     * top.
     */
    private static final int rotate( final int i, final int n )
    {
        return i << -n | i >>> n;
    }

    public static final String decrypt( String s )
    {
        // The tables are built once, and every later call reuses them.
        if( tables == null )
        {
            initTables();
        }

        // the key stream is seeded from the calling stack frame
        StackTraceElement stackTraceelement = Thread.currentThread().getStackTrace()[( ( Integer ) tables[7] ).intValue()];
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append( stackTraceelement.getClassName() );

        // The seed is whatever fj.b returns for the chosen frame and a builder that already holds
        // that frame's class name.
        int seed = fj.b( stackTraceelement, stringbuilder );

        int[] seedWords = ( int[] ) tables[6];
        // The four stream words start as the stored seed words, each XORed with the same seed;
        // they are the first block fed to the cipher.
        int stream0 = seedWords[0] ^ seed;
        int stream1 = seedWords[1] ^ seed;
        int stream2 = seedWords[2] ^ seed;
        int stream3 = seed ^ seedWords[3];

        // Each cast must match the slot order in which initTables fills the array.
        int[] roundKeys = ( int[] ) tables[5];
        int[] t0 = ( int[] ) tables[1];
        int[] t1 = ( int[] ) tables[2];
        int[] t2 = ( int[] ) tables[3];
        int[] t3 = ( int[] ) tables[4];
        byte[] sbox = ( byte[] ) tables[0];
        char[] chars = s.toCharArray();

        // Characters are used in groups of eight, two per stream word. An even index uses the high
        // 16 bits of its word and an odd index the low 16. For example, index 5 takes stream2's
        // low half and index 6 takes stream3 >> 16.
        for( int index = 0; index < chars.length; index++ )
        {
            if( index % 8 == 0 )
            {
                // every 8 chars the block is run through AES-128 for the next key stream words
                try
                {
                    // This is the first round-key addition, using key words 0 to 3.
                    int s0 = stream0 ^ roundKeys[0];
                    int s1 = roundKeys[1] ^ stream1;
                    int s2 = stream2 ^ roundKeys[2];
                    int s3 = roundKeys[3] ^ stream3;
                    int round = 4;
                    // This runs nine full rounds with key words 4 to 39. Each new word takes one
                    // byte from each state word, with the byte positions staggered, and looks them
                    // up in t0 to t3. This does the substitution, row shift and column mix in one
                    // step.
                    while( round < 40 )
                    {
                        int n0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24] ^ roundKeys[round];
                        int n1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
                        int n2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
                        int n3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
                        s0 = n0;
                        s1 = n1;
                        s2 = n2;
                        s3 = n3;
                        round += 4;
                    }
                    // After the loop, round is 40. The last round skips the column mix, uses the
                    // bare S-box and key words 40 to 43, and its output replaces the stream words.
                    stream0 = sbox[s0 & 0xff] & 0xff ^ ( sbox[s1 >> 8 & 0xff] & 0xff ) << 8 ^ ( sbox[s2 >> 16 & 0xff] & 0xff ) << 16 ^ sbox[s3 >>> 24] << 24 ^ roundKeys[round];
                    stream1 = sbox[s1 & 0xff] & 0xff ^ ( sbox[s2 >> 8 & 0xff] & 0xff ) << 8 ^ ( sbox[s3 >> 16 & 0xff] & 0xff ) << 16 ^ sbox[s0 >>> 24] << 24 ^ roundKeys[round + 1];
                    stream2 = sbox[s2 & 0xff] & 0xff ^ ( sbox[s3 >> 8 & 0xff] & 0xff ) << 8 ^ ( sbox[s0 >> 16 & 0xff] & 0xff ) << 16 ^ sbox[s1 >>> 24] << 24 ^ roundKeys[round + 2];
                    stream3 = sbox[s3 & 0xff] & 0xff ^ ( sbox[s0 >> 8 & 0xff] & 0xff ) << 8 ^ ( sbox[s1 >> 16 & 0xff] & 0xff ) << 16 ^ sbox[s2 >>> 24] << 24 ^ roundKeys[round + 3];
                }
                catch( Exception ex )
                {
                    // If a lookup throws, the loop ends and the characters not yet processed are
                    // returned as they were.
                    break;
                }
            }

            switch( index % 8 )
            {
            case 0:
                // The cast to char keeps the low 16 bits. For odd indexes, the compound ^= does
                // the same narrowing implicitly.
                chars[index] = ( char )( stream0 >> 16 ^ chars[index] );
                break;

            case 1:
                chars[index] ^= stream0;
                break;

            case 2:
                chars[index] = ( char )( stream1 >> 16 ^ chars[index] );
                break;

            case 3:
                chars[index] ^= stream1;
                break;

            case 4:
                chars[index] = ( char )( stream2 >> 16 ^ chars[index] );
                break;

            case 5:
                chars[index] ^= stream2;
                break;

            case 6:
                chars[index] = ( char )( stream3 >> 16 ^ chars[index] );
                break;

            case 7:
                chars[index] ^= stream3;
                break;

            default:
                break;
            }
        }
        // toCharArray gave a new array, so the caller's string is left unchanged.
        return new String( chars );
    }

    private static void initTables()
    {
        final int[] powers = new int[256];
        final byte sbox[] = new byte[256];
        final int[] t0 = new int[256];
        final int[] t1 = new int[256];
        final int[] t2 = new int[256];
        final int[] t3 = new int[256];
        final int[] rcon = new int[30];
        // Fills powers with successive powers of 3 in GF(2^8). Adding value << 1 (reduced by 283
        // when bit 8 is set) to value multiplies it by 3, so the sequence runs 1, 3, 5, 15, and so
        // on.
        int value = 1;
        for( int i = 0; i < 256; i++ )
        {
            powers[i] = value;
            value ^= value << 1 ^ ( value >>> 7 ) * 283;
        }

        // Zero has no inverse and never appears in powers, so its S-box entry is set directly.
        sbox[0] = 99;
        try
        {
            for( int i = 0; i < 255; i++ )
            {
                // Since 3^255 = 1, powers[255 - i] is the inverse of powers[i].
                int inverse = powers[255 - i];
                // Doubling the byte into 16 bits turns the right shifts into byte rotations, and
                // the cast keeps the low 8 bits. For example, with inverse 1, repeated is 0x101,
                // the XOR of the shifts gives 0x11f, and after ^ 0x63 sbox[1] becomes 0x7c.
                int repeated = inverse | inverse << 8;
                sbox[powers[i]] = ( byte )( repeated ^ ( repeated >> 4 ^ repeated >> 5 ^ repeated >> 6 ^ repeated >> 7 ) ^ 0x63 );
            }
            for( int i = 0; i < 256; i++ )
            {
                int b = sbox[i] & 0xff;
                // Doubles b in GF(2^8): when the top bit shifts into bit 8, XOR with 283 clears
                // it, so 0x80 becomes 0x1b.
                int times2 = ( b >>> 7 ) * 283 ^ b << 1;
                // From the low byte up, column packs 2·s, s, s and 3·s. t1 to t3 are the same
                // column rotated left by 8, 16 and 24 bits, since >>> -8 is >>> 24.
                int column = times2 ^ ( b << 8 ^ ( ( b ^ times2 ) << 24 ^ b << 16 ) );
                t0[i] = column;
                t1[i] = column << 8 | column >>> -8;
                t2[i] = column << 16 | column >>> -16;
                t3[i] = column >>> -24 | column << 24;
            }
            int roundConstant = 1;
            // Round constants are successive doublings: 1, 2, 4 … 0x80, 0x1b, 0x36. Key expansion
            // reads only the first ten.
            for( int i = 0; i < 30; i++ )
            {
                rcon[i] = roundConstant;
                roundConstant = ( roundConstant >>> 7 ) * 283 ^ roundConstant << 1;
            }
        }
        catch( Exception ex )
        {
        }

        // 16-byte AES key; placeholder bytes
        byte[] key = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        // 44 words are eleven round keys of four words each; each key word stores byte 0 in its
        // low bits.
        final int[] roundKeys = new int[44];
        try
        {
            for( int offset = 0, word = 0; offset < 16; offset += 4, word++ )
            {
                roundKeys[( word >> 2 ) * 4 + word & 3] = ( key[offset + 1] & 0xff ) << 8 | key[offset] & 0xff | ( key[offset + 2] & 0xff ) << 16 | key[offset + 3] << 24;
            }
        }
        catch( Exception ex )
        {
        }
        try
        {
            // The index expression (i >> 2) * 4 + (i & 3) equals i, so each new word is the word
            // four places back XORed with temp.
            for( int i = 4; i < 44; i++ )
            {
                int previous = i - 1;
                int temp = roundKeys[( previous >> 2 ) * 4 + ( previous & 3 )];
                if( i % 4 == 0 )
                {
                    // For little-endian words, rotating right by 8 is the byte rotation key
                    // expansion needs. Here i / 4 - 1 runs from 0 to 9 as i goes from 4 to 40.
                    temp = subWord( sbox, rotate( temp, 8 ) ) ^ rcon[i / 4 - 1];
                }
                int back = i - 4;
                roundKeys[( i >> 2 ) * 4 + ( i & 3 )] = roundKeys[( back >> 2 ) * 4 + ( back & 3 )] ^ temp;
            }
        }
        catch( Exception ex )
        {
        }

        // Slots 0 to 6 are filled here and slot 7 by findCallerDepth; decrypt relies on these
        // exact positions.
        Object[] state = new Object[8];
        state[0] = sbox;
        state[1] = t0;
        state[2] = t1;
        state[3] = t2;
        state[4] = t3;
        state[5] = roundKeys;
        state[6] = new int[] {};
        tables = state;
        // This must run after tables is assigned, because it writes into tables[7].
        findCallerDepth();
    }

    // stores in tables[7] the index of the stack frame whose class name and method name hash to 540654061
    private static final void findCallerDepth()
    {
        // If the scan throws, control goes back to the top with failed already true, so the index
        // falls back to 3.
        boolean failed = false;
        while( true )
        {
            if( failed )
            {
                tables[7] = 3;
                return;
            }
            failed = true;
            try
            {
                StackTraceElement astacktraceelement[] = Thread.currentThread().getStackTrace();
                int length = astacktraceelement.length;
                for( int depth = 1; depth < length; depth++ )
                {
                    StringBuilder stringbuilder = new StringBuilder();
                    try
                    {
                        stringbuilder.append( astacktraceelement[depth].getClassName() );
                        stringbuilder.append( astacktraceelement[depth].getMethodName() );
                    }
                    catch( Exception exception )
                    {
                        tables[7] = 4;
                    }
                    catch( Error error )
                    {
                        // When reading a frame raises an Error, the name built so far is still
                        // tested, and the Error is rethrown only if it does not match.
                        if( stringbuilder.toString().hashCode() != 540654061 )
                        {
                            throw error;
                        }
                        tables[7] = depth;
                        return;
                    }

                    if( stringbuilder.toString().hashCode() == 540654061 )
                    {
                        tables[7] = depth;
                        return;
                    }
                }
            }
            catch( Exception ex )
            {
                continue;
            }
            return;
        }
    }

    /**
     * Null until initTables runs; after that it holds all the cipher state that decrypt shares.
     */
    private static Object[] tables;

    // called under this name too; the text it is given comes back as it was (its key is not in the code)
    public static final String _access$200(String str) {
        return str;
    }
}
