/*
 * Decodes strings by XORing their chars with a keystream from a table-driven AES-128 block cipher
 * run in output-feedback mode. The first decrypt call builds all tables lazily: initKeyTables
 * derives the S-box, the four round lookup tables and the 44-word expanded key, stores them with a
 * start block in keyTables, then findCallerIndex records which stack frame to key on. Each decrypt
 * call reads that frame from its own stack trace, mixes a value derived from it into the start
 * block, and encrypts the state once per eight chars. Because XOR is its own inverse, the same
 * call both encodes and decodes.
 */
package com.brarador.ticketlib.Adapter;

import com.telviren.idg.sdk.fj;

public class StringDecoder {

   /**
    * Shared state built on first use, by slot: 0 the S-box bytes, 1 to 4 the round lookup tables,
    * 5 the expanded key, 6 the four-word start block, 7 the boxed stack index of the frame to key
    * on. Stays null until the first decrypt.
    */
   private static Object[] keyTables;

   // XORs the text with an AES-128 output-feedback keystream whose start block
   // depends on the calling frame's class and method.
   public static final String decrypt(String encrypted) {

      // Only the first call builds the tables; later calls reuse them.
      if(StringDecoder.keyTables == null) {
         initKeyTables();
      }

      StackTraceElement ste[] = Thread.currentThread().getStackTrace();
      StringBuilder builder = new StringBuilder();
      // The frame at the index stored in slot 7 supplies the class name placed in builder, and
      // fj.b turns that frame and builder into one int.
      builder.append(ste[(int) keyTables[7]].getClassName());
      final int key = fj.b(ste[(int) keyTables[7]], builder);
      // The same caller value is XORed into all four words of the start block, so the cipher's
      // starting state differs per caller.
      int key0 = ((int[])keyTables[6])[0] ^ key;
      int key1 = ((int[])keyTables[6])[1] ^ key;
      int key2 = ((int[])keyTables[6])[2] ^ key;
      int key3 = key ^ ((int[])keyTables[6])[3];

      // Local copies of the table slots avoid a cast on every lookup inside the round loops.
      final int[] Nk = (int[]) keyTables[5];
      final int[] Te0 = (int[]) keyTables[1];
      final int[] Te1 = (int[]) keyTables[2];
      final int[] Te2 = (int[]) keyTables[3];
      final int[] Te3 = (int[]) keyTables[4];
      final byte[] sBox = (byte[]) keyTables[0];
      // toCharArray returns a fresh array, so the XOR works in place without touching the input
      // string.
      char[] arr = encrypted.toCharArray();
      boolean flag = false;

      // The full pass runs once and leaves through the break; if the pass throws, the loop ends
      // and the chars processed so far are returned with the rest unchanged.
      while(flag == false) {
         try {

            for (int i = 0; i < arr.length; i++) {

               // every 8 chars the state block is encrypted again
               if (i % 8 == 0) {
                  // Initial AddRoundKey with round key 0 at Nk[0..3]. Because this runs at i = 0,
                  // even the first char uses an encrypted block, never the raw start block.
                  int s0 = key0 ^ Nk[0];
                  int s1 = key1 ^ Nk[1];
                  int s2 = key2 ^ Nk[2];
                  int s3 = key3 ^ Nk[3];
                  int t0;
                  int t1;
                  int t2;
                  int t3;

                  // Nine full rounds, r = 4, 8, ..., 36; each uses the four T-table lookups for
                  // SubBytes, ShiftRows and MixColumns together, then adds round key Nk[r..r+3].
                  // Which byte is taken from s0..s3 follows the ShiftRows pattern.
                  for (int r = 4; r < 40; r = r + 4) {
                     t0 = Te0[(s0) & 0xFF] ^
                             Te1[(s1 >> 8) & 0xFF] ^
                             Te2[(s2 >> 16) & 0xFF] ^
                             Te3[(s3 >>> 24)] ^
                             Nk[r];
                     t1 = Te0[(s1) & 0xFF] ^
                             Te1[(s2 >> 8) & 0xFF] ^
                             Te2[(s3 >> 16) & 0xFF] ^
                             Te3[(s0 >>> 24)] ^
                             Nk[r + 1];
                     t2 = Te0[(s2) & 0xFF] ^
                             Te1[(s3 >> 8) & 0xFF] ^
                             Te2[(s0 >> 16) & 0xFF] ^
                             Te3[(s1 >>> 24)] ^
                             Nk[r + 2];
                     t3 = Te0[(s3) & 0xFF] ^
                             Te1[(s0 >> 8) & 0xFF] ^
                             Te2[(s1 >> 16) & 0xFF] ^
                             Te3[(s2 >>> 24)] ^
                             Nk[r + 3];
                     s0 = t0;
                     s1 = t1;
                     s2 = t2;
                     s3 = t3;
                  }

                  // The final round has no MixColumns, so it uses plain S-box bytes and round key
                  // 10 at Nk[40..43]. The top byte needs no 0xFF mask because shifting left by 24
                  // drops its sign-extended bits.
                  t0 = ((sBox[(s0) & 0xFF] & 0xFF)) ^
                          ((sBox[(s1 >> 8) & 0xFF] & 0xFF) << 8) ^
                          ((sBox[(s2 >> 16) & 0xFF] & 0xFF) << 16) ^
                          ((sBox[(s3 >>> 24)]) << 24) ^
                          Nk[40 + 0];

                  t1 = ((sBox[(s1) & 0xFF] & 0xFF)) ^
                          ((sBox[(s2 >> 8) & 0xFF] & 0xFF) << 8) ^
                          ((sBox[(s3 >> 16) & 0xFF] & 0xFF) << 16) ^
                          ((sBox[(s0 >>> 24)]) << 24) ^
                          Nk[40 + 1];

                  t2 = ((sBox[(s2) & 0xFF] & 0xFF)) ^
                          ((sBox[(s3 >> 8) & 0xFF] & 0xFF) << 8) ^
                          ((sBox[(s0 >> 16) & 0xFF] & 0xFF) << 16) ^
                          ((sBox[(s1 >>> 24)]) << 24) ^
                          Nk[40 + 2];

                  t3 = ((sBox[(s3) & 0xFF] & 0xFF)) ^
                          ((sBox[(s0 >> 8) & 0xFF] & 0xFF) << 8) ^
                          ((sBox[(s1 >> 16) & 0xFF] & 0xFF) << 16) ^
                          ((sBox[(s2 >>> 24)]) << 24) ^
                          Nk[40 + 3];
                  // The block output becomes the new state, giving output feedback: the next group
                  // of eight chars uses this result encrypted again.
                  key0 = t0;
                  key1 = t1;
                  key2 = t2;
                  key3 = t3;
               }
               boolean flag2 = false;

               // Runs its body once; a throw from the XOR still ends it, leaving that char as it
               // was.
               while(flag2 == false) {
                  try {
                        // Each 32-bit word covers two chars, high half first: i % 8 = 0 uses key0
                        // >> 16, 1 uses key0's low 16 bits through the char cast, 2 uses key1 >>
                        // 16, and so on up to 7 with key3's low half.
                        switch (i % 8) {
                           case 7:
                              arr[i] = (char) (arr[i] ^ key3);
                              break;
                           case 6:
                              arr[i] = (char) (arr[i] ^ (key3 >> 16));
                              break;
                           case 5:
                              arr[i] = (char) (arr[i] ^ key2);
                              break;
                           case 4:
                              arr[i] = (char) (arr[i] ^ (key2 >> 16));
                              break;
                           case 3:
                              arr[i] = (char) (arr[i] ^ key1);
                              break;
                           case 2:
                              arr[i] = (char) (arr[i] ^ (key1 >> 16));
                              break;
                           case 1:
                              arr[i] = (char) (arr[i] ^ key0);
                              break;
                           case 0:
                              arr[i] = (char) (arr[i] ^ (key0 >> 16));
                              break;
                        }
                     flag2 = true;
                  } catch(Exception e) {
                     flag2 = true;
                  }
               }
            }

            break;

         } catch(Exception e) {
            flag = true;
         }
      }

      // Builds a new String from the processed chars; an empty input skips the loop entirely.
      return new String(arr);

   }

   /**
    * Builds every table, stores them in keyTables, then fills slot 7. Any exception restarts the
    * whole build from scratch.
    */
   private static final void initKeyTables() {

      boolean flag = false;

      while(flag == false) {
         try {
            int[] rcon = null;
            int[] Nk = null;
            byte[] sBox = null;
            int[] Te0 = null;
            int[] Te1 = null;
            int[] Te2 = null;
            int[] Te3 = null;

            // Exponent table: ExpToPoly[n] is 3 raised to the power n in GF(2^8), used below to
            // find inverses without division.
            int[] ExpToPoly = new int[0x100];

            rcon = new int[30];

            final int xtime = 0x11b;
            final int poly = 1;
            int n = 0;
            int cur = 1;

            while (n < 0x100) {

               ExpToPoly[n] = cur;

               // Multiplies cur by 3: cur << 1, XORed with 0x11b when the top bit was set, is the
               // doubling reduced by the AES polynomial, and the compound XOR adds one more cur.
               // Example: 1 becomes 3, then 3 becomes 6 ^ 3 = 5.
               cur ^= cur << 1 ^ (cur >>> 7) * xtime;

               n++;

            }

            sBox = new byte[0x100];
            // Zero has no multiplicative inverse, so its entry is set directly; the loop below
            // fills the other 255.
            sBox[0] = (byte) 0x63;

            Te0 = new int[0x100];
            Te1 = new int[0x100];
            Te2 = new int[0x100];
            Te3 = new int[0x100];

            n = 0;

            while (n < 0x100 - 1) {
               // 3^(255-n) is the inverse of 3^n because 3^255 = 1, so inv is the inverse of
               // ExpToPoly[n].
               final int cinv = 0xff - n;
               int inv = ExpToPoly[cinv];
               // Repeating the byte in 16 bits makes each right shift a rotation of the low byte:
               // >> 4, 5, 6 and 7 equal rotations left by 4, 3, 2 and 1, which form the AES affine
               // step before 0x63 is added; the byte cast keeps the low 8 bits.
               int b = inv | (inv << 8);
               int s = (b ^
                       (b >> 4) ^
                       (b >> 5) ^
                       (b >> 6) ^
                       (b >> 7)
               ) ^ 0x63;
               sBox[ExpToPoly[n]] = (byte) s;

               n++;

            }

            n = 0;

            while (n < 0x100) {
               int s1 = sBox[n] & 0xff;
               // s2 is 2·s1 in GF(2^8); when s1's top bit is set, XORing 0x11b clears bit 8 so the
               // value stays a byte.
               int s2 = (s1 << 1) ^ (xtime * (s1 >>> 7));
               // Packs the MixColumns column 2·s, s, s, 3·s from low byte to high; Te1 to Te3 are
               // this word rotated left by 8, 16 and 24 bits, so each lookup already sits in its
               // column position.
               int s3 = s2 ^ ((s1 ^ s2) << 24 ^ s1 << 16 ^ s1 << 8);
               Te0[n] = s3;
               Te1[n] = ((s3 << 8) | (s3 >>> (32 - 8)));
               Te2[n] = ((s3 << 16) | (s3 >>> (32 - 16)));
               Te3[n] = ((s3 >>> (32 - 24)) | (s3 << 24));

               n++;

            }

            n = 0;
            int r1 = poly;

            // Round constants are successive doublings of 1; only the first ten are read, by key
            // words 4, 8, ..., 40.
            while (n < 30) {

               rcon[n] = r1;
               r1 = (r1 >>> 7) * xtime ^ r1 << 1;

               n++;

            }

            // placeholder key bytes
            final byte[] seed = new byte[16];

            // The size works out to 44 words, the eleven four-word round keys of AES-128. The
            // index ((i >> 2) * 4) + (i & 3) used below always equals i.
            final int[] w = new int[(3 << 1) * (6 + 1) + 2];
            n = 0;
            int i = 0;

            while (n < 4 * 4) {

               // Little-endian packing: the first of each four seed bytes becomes the low byte of
               // its word.
               w[((i >> 2) * 4) + (i & 3)] =
                       ((seed[n] & 0xff)) |
                               ((seed[n + 1] & 0xff) << 8) |
                               ((seed[n + 2] & 0xff) << 16) |
                               ((seed[n + 3]) << 24);

               n += 4;
               i++;

            }

            n = 4;

            // Key expansion: each new word is the word four back XORed with the previous word.
            // Every fourth word first rotates by 8 bits, passes each byte through the S-box and
            // adds the next round constant.
            while (n < 44) {

               final int idx = (((n - 1) >> 2) * 4) + ((n - 1) & 3);
               int s = w[idx];

               if (n % 4 == 0) {
                  s = substituteWord(sBox, rotateRight(s, 8)) ^ rcon[(n / 4) - 1];
               }

               w[((n >> 2) * 4) + (n & 3)] =
                       w[(((n - 4) >> 2) * 4) + ((n - 4) & 3)] ^ s;

               n++;

            }

            Nk = w;

            keyTables = new Object[] {

                    sBox,
                    Te0,
                    Te1,
                    Te2,
                    Te3,
                    Nk,

                    // placeholder start block
                    new int[] {
                            0,
                            0,
                            0,
                            0
                    },

                    // index of the calling frame, set by findCallerIndex
                    null

            };

            flag = true;
            // Called only after keyTables is assigned, because it writes slot 7 of that array.
            findCallerIndex();

         } catch(Exception e) {
            flag = false;
         }
      }

   }

  /**
   * Scans the current stack from index 1 for the first frame whose class name plus method name
   * hashes to threadSig, stores its index in slot 7 and stops. If no frame matches, slot 7 keeps
   * its earlier value; the catch blocks store the fixed index 4 or 3 instead.
   */
  private static final void findCallerIndex() {

      boolean flag = false;

      while(flag == false) {
         try {

            final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            // hash of the class name plus method name of the frame to look for
            final int threadSig = -1300942898;

            for (int i = 1, len = stack.length; i < len; i++) {
               StringBuilder builder = new StringBuilder();

               boolean flag3 = false;

               while(flag3 == false) {
                  try {
                     builder.append(stack[i].getClassName());
                     builder.append(stack[i].getMethodName());
                     flag3 = true;
                  } catch(Exception e) {
                     keyTables[7] = 4;
                     flag3 = true;
                  }
               }


               if (builder.toString().hashCode() == threadSig) {
                  keyTables[7] = i;
                  return;
               }
            }

            flag = true;

         } catch(Exception e) {
            keyTables[7] = 3;
            flag = true;
         }
      }



   }

   /**
    * Applies the S-box to each of the four bytes of w in place; the top byte needs no mask because
    * << 24 drops its sign bits. The code after the first loop is reached only if that lookup
    * throws.
    */
   private static final int substituteWord(byte[] sBox, int w) {
      boolean flag = false;
      int result = (sBox[14] << 16);
      while(flag == false) {
         try {
            int b0 = sBox[w & 0xFF] & 0xFF;
            int b1 = (sBox[(w >> 8) & 0xFF] & 0xFF) << 8;
            int b2 = (sBox[(w >> 16) & 0xFF] & 0xFF) << 16;
            int b3 = (sBox[(w >> 24) & 0xFF]) << 24;
            result = b0 | b1 | b2 | b3;
            return result;
         } catch (Exception e) {
            flag = true;
         }
      }

      flag = false;

      while(flag == false) {
         try {
            result = sBox[w & 127] >> 8;
            return result;
         } catch (Exception e) {
            flag = true;
         }
      }

      return result;
   }

   private static final int rotateRight(int i, int d) {
      // Java masks int shift counts to five bits, so i << -d equals i << (32 - d); for d = 8 this
      // shifts left by 24.
      return ((i >>> d) | (i << -d));
   }

}
