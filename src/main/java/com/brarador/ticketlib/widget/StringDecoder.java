/*
 * Turns an encoded string back into text by XORing each char with a keystream seeded from the
 * method that calls decode. On the first call, initTables builds an S-box, four round lookup
 * tables, round constants and a 44-word expanded key, stores them in keyState, and then
 * findCallerDepth records a stack index in the same array. decode reads the class and method name
 * of the frame at that index, gets a seed through MiscUtils.appendMethodName, and runs the four
 * seed words through AES-style encryption rounds once per 8 chars. Because XOR undoes itself,
 * running decode on its own output with the same seed returns the input.
 */
package com.brarador.ticketlib.widget;

import com.telviren.idg.sdk.MiscUtils;

/**
 * Decode encoded strings into plain text
 */
public class StringDecoder {
	/**
	 * Slots: 0 S-box, 1 to 4 round tables Te0 to Te3, 5 expanded key words, 6 four seed masks, 7
	 * caller stack index as an Integer.
	 */
	private static Object[] keyState;

	/**
	 * @param encode
	 *            : string to be decoded
	 * @return decoded string
	 */
	public static final String decode(String encode) {
		if (keyState == null) {
			initTables();
		}
		// The seed comes from the frame at index keyState[7], so a call from a different class or
		// method gives a different keystream and different output.
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		StringBuilder builder = new StringBuilder();
		builder.append(stack[(Integer) keyState[7]].getClassName());
		int dataKey = MiscUtils.appendMethodName(stack[(Integer) keyState[7]],
				builder);

		// Each seed word is the caller-derived value XORed with one of the four masks in
		// keyState[6].
		int k0 = dataKey
				^ ((int[]) keyState[6])[0];
		int k1 = dataKey
				^ ((int[]) keyState[6])[1];
		int k2 = dataKey
				^ ((int[]) keyState[6])[2];
		int k3 = dataKey
				^ ((int[]) keyState[6])[3];

		int[] aesKeys = (int[]) keyState[5];
		int[] Te0 = (int[]) keyState[1];
		int[] Te1 = (int[]) keyState[2];
		int[] Te2 = (int[]) keyState[3];
		int[] Te3 = (int[]) keyState[4];
		byte[] sBox = (byte[]) keyState[0];

		char[] charKeys = encode.toCharArray();
		int loopEnd = charKeys.length;

		// k0 to k3 carry over between blocks, so each 8-char block uses the encryption of the
		// previous block's output, in the manner of output feedback; the first block encrypts the
		// seed itself.
		for (int k1Index = 0; k1Index < loopEnd; k1Index++) {
			if (k1Index % 8 == 0) {
				// every 8 chars the key stream block is encrypted again
				try {
					// Initial round-key addition with expanded words 0 to 3.
					k0 ^= aesKeys[0];
					k1 ^= aesKeys[1];
					k2 ^= aesKeys[2];
					k3 ^= aesKeys[3];
					int r = 4;
					int t0;
					int t1;
					int t2;
					int t3;
					/* complete first rounds */
					while (r < 36) {
						// Each Te lookup combines byte substitution, row shift and column mixing
						// for one byte. Each pass does two rounds, with key words r to r+3 and
						// then r+4 to r+7; r runs 4, 12, 20, 28, so four passes give eight rounds
						// and leave r at 36.
						t0 = Te0[k0 & 0xff]
								^ Te1[(k1 >> 8) & 0xff]
								^ Te2[(k2 >> 16) & 0xff]
								^ Te3[k3 >>> 24]
								^ aesKeys[r];
						t1 = Te0[k1 & 0xff]
								^ Te1[(k2 >> 8) & 0xff]
								^ Te2[(k3 >> 16) & 0xff]
								^ Te3[k0 >>> 24]
								^ aesKeys[r + 1];
						t2 = Te0[k2 & 0xff]
								^ Te1[(k3 >> 8) & 0xff]
								^ Te2[(k0 >> 16) & 0xff]
								^ Te3[k1 >>> 24]
								^ aesKeys[r + 2];
						t3 = Te0[k3 & 0xff]
								^ Te1[(k0 >> 8) & 0xff]
								^ Te2[(k1 >> 16) & 0xff]
								^ Te3[k2 >>> 24]
								^ aesKeys[r + 3];

						r += 4;
						k0 = Te0[t0 & 0xff]
								^ Te1[(t1 >> 8) & 0xff]
								^ Te2[(t2 >> 16) & 0xff]
								^ Te3[t3 >>> 24]
								^ aesKeys[r];
						k1 = Te0[t1 & 0xff]
								^ Te1[(t2 >> 8) & 0xff]
								^ Te2[(t3 >> 16) & 0xff]
								^ Te3[t0 >>> 24]
								^ aesKeys[r + 1];
						k2 = Te0[t2 & 0xff]
								^ Te1[(t3 >> 8) & 0xff]
								^ Te2[(t0 >> 16) & 0xff]
								^ Te3[t1 >>> 24]
								^ aesKeys[r + 2];
						k3 = Te0[t3 & 0xff]
								^ Te1[(t0 >> 8) & 0xff]
								^ Te2[(t1 >> 16) & 0xff]
								^ Te3[t2 >>> 24]
								^ aesKeys[r + 3];
						r += 4;
					}
					/* one more full round before the last */
					t0 = Te0[k0 & 0xff]
							^ Te1[(k1 >> 8) & 0xff]
							^ Te2[(k2 >> 16) & 0xff]
							^ Te3[k3 >>> 24]
							^ aesKeys[r];
					t1 = Te0[k1 & 0xff]
							^ Te1[(k2 >> 8) & 0xff]
							^ Te2[(k3 >> 16) & 0xff]
							^ Te3[k0 >>> 24]
							^ aesKeys[r + 1];
					t2 = Te0[k2 & 0xff]
							^ Te1[(k3 >> 8) & 0xff]
							^ Te2[(k0 >> 16) & 0xff]
							^ Te3[k1 >>> 24]
							^ aesKeys[r + 2];
					t3 = Te0[k3 & 0xff]
							^ Te1[(k0 >> 8) & 0xff]
							^ Te2[(k1 >> 16) & 0xff]
							^ Te3[k2 >>> 24]
							^ aesKeys[r + 3];
					// After the ninth round r is 40, so the final round uses words 40 to 43, the
					// last of the 44.
					r += 4;
					/**
					 * complete last round
					 */
					k0 = (sBox[t0 & 0xff] & 0xff)
							^ ((sBox[(t1 >> 8) & 0xff] & 0xff) << 8)
							^ ((sBox[(t2 >> 16) & 0xff] & 0xff) << 16)
							^ (sBox[t3 >>> 24] << 24)
							^ aesKeys[r + 0];
					// The last round uses the S-box alone, with no column mixing. The & 0xff keeps
					// the sign of the signed bytes out of the higher bits; the top byte needs no
					// mask because the 24-bit shift drops them.
					k1 = (sBox[t1 & 0xff] & 0xff)
							^ ((sBox[(t2 >> 8) & 0xff] & 0xff) << 8)
							^ ((sBox[(t3 >> 16) & 0xff] & 0xff) << 16)
							^ (sBox[t0 >>> 24] << 24)
							^ aesKeys[r + 1];
					k2 = (sBox[t2 & 0xff] & 0xff)
							^ ((sBox[(t3 >> 8) & 0xff] & 0xff) << 8)
							^ ((sBox[(t0 >> 16) & 0xff] & 0xff) << 16)
							^ (sBox[t1 >>> 24] << 24)
							^ aesKeys[r + 2];
					k3 = (sBox[t3 & 0xff] & 0xff)
							^ ((sBox[(t0 >> 8) & 0xff] & 0xff) << 8)
							^ ((sBox[(t1 >> 16) & 0xff] & 0xff) << 16)
							^ (sBox[t2 >>> 24] << 24)
							^ aesKeys[r + 3];
				} catch (Exception e1) {
					// If any lookup throws, the chars handled so far are returned and the rest
					// stay unchanged.
					return new String(charKeys);
				}
			}
			/* make a xor on byte */
			try {
				// The char cast keeps the low 16 bits, so even positions take the high half of a
				// word and odd positions the low half. For example, index 9 is case 1 of the
				// second block and uses the low half of that block's k0.
				switch (k1Index % 8) {
				case 0:
					charKeys[k1Index] = (char) (charKeys[k1Index] ^ (k0 >> 16));
					break;
				case 1:
					charKeys[k1Index] = (char) (charKeys[k1Index] ^ (k0));
					break;
				case 2:
					charKeys[k1Index] = (char) (charKeys[k1Index] ^ (k1 >> 16));
					break;
				case 3:
					charKeys[k1Index] = (char) (charKeys[k1Index] ^ (k1));
					break;
				case 4:
					charKeys[k1Index] = (char) (charKeys[k1Index] ^ (k2 >> 16));
					break;
				case 5:
					charKeys[k1Index] = (char) (charKeys[k1Index] ^ (k2));
					break;
				case 6:
					charKeys[k1Index] = (char) (charKeys[k1Index] ^ (k3 >> 16));
					break;
				case 7:
					charKeys[k1Index] = (char) (charKeys[k1Index] ^ (k3));
					break;
				}
			} catch (Exception e2) {
			}
		}

		return new String(charKeys);
	}

	/**
	 * Initialize tables used to fast decode the encoded string
	 */
	private static final void initTables() {
		int[] powTbl = new int[256];
		byte[] sBox = new byte[256];
		int[] Te0 = new int[256];
		int[] Te1 = new int[256];
		int[] Te2 = new int[256];
		int[] Te3 = new int[256];
		int[] rCon = new int[30];
		int t = 1, xt = 0;
		// Each step computes t ^ 2t reduced by 0x11b, which multiplies by 3 in GF(2^8), so powTbl
		// holds the powers of 3: 1, 3, 5, 15, and so on.
		for (int i = 0; i < 256; i++) {
			powTbl[i] = t;
			t = t ^ ((t << 1) ^ ((t >>> 7) * 0x11b));
		}
		{
			{
				// Zero has no inverse, so its entry is set directly. For the others, powTbl[255 -
				// i] is the inverse of powTbl[i], and the shifted XORs of the doubled byte apply
				// the affine step before the XOR with 0x63.
				sBox[0] = 0x63;
				try {
					for (int i = 0; i < 255; ++i) {
						t = powTbl[255 - i];
						t |= t << 8;
						t ^= (t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7);
						sBox[powTbl[i]] = (byte) ((t ^ 0x63) & 0xff);
					}
					// For S-box output s, Te0 packs 2s, s, s and 3s from the low byte to the high
					// byte; Te1 to Te3 are that word rotated left by 8, 16 and 24 bits.
					for (int i = 0; i < 256; ++i) {
						t = sBox[i] & 0xff;
						xt = (t << 1) ^ ((t >>> 7) * 0x11b);
						int up32 = xt ^ ((t ^ xt) << 24)
								^ ((t << 16)) ^ ((t << 8));
						up32 = up32 & 0xFFFFFFFF;
						Te0[i] = up32;
						Te1[i] = (up32 << 8) | (up32 >>> (32 - 8));
						Te2[i] = (up32 << 16) | (up32 >>> (32 - 16));
						Te3[i] = (up32 << 24) | (up32 >>> (32 - 24));
					}
					int r = 1;
					for (int i = 0; i < 30; ++i) {
						rCon[i] = r;
						// Each constant is the previous one doubled in GF(2^8): 1, 2, 4 up to
						// 0x80, then 0x1b.
						r = (r << 1) ^ ((r >>> 7) * 0x11b);
					}
				} catch (Exception e1) {
				}
			}
		}
		byte key[] = new byte[16];
		{

			{
				try {
					key[0] = 0x00;
					key[1] = 0x00;
					key[2] = 0x00;
					key[3] = 0x00;
					key[4] = 0x00;
					key[5] = 0x00;
					key[6] = 0x00;
					key[7] = 0x00;
				} catch (Exception e1) {
				} finally {
					key[8] = 0x00;
					key[9] = 0x00;
					key[10] = 0x00;
					key[11] = 0x00;
					key[12] = 0x00;
					key[13] = 0x00;
					key[14] = 0x00;
					key[15] = 0x00;
				}
			}
		}
		int[] aesKeys = new int[44];
		{
			int keySize = 16;
			boolean expanded = false;
			while (!expanded) {
				int oCol = 0;
				int byte_offset = 0;
				// Packs the 16 key bytes little-endian into words 0 to 3. The index expression
				// reduces to oCol, and byte_offset advances 4 per word through the +3 here plus
				// the loop's ++.
				for (byte_offset = 0, oCol = 0; oCol < (keySize >> 2); byte_offset++, oCol++) {
					try {
						aesKeys[(oCol >> 2) * 4 + (oCol & 3)] = (key[byte_offset] & 0xff)
								| ((key[byte_offset + 1] & 0xff) << 8)
								| ((key[byte_offset + 2] & 0xff) << 16)
								| ((key[byte_offset + 3] << 24));
						byte_offset = byte_offset + 3;
					} catch (Exception e) {
						break;
					}
				}
				/* expand the key */
				int temp = 0;
				// Word i is word i-4 XORed with the previous word. On every fourth index, the
				// previous word is first rotated, byte-substituted and XORed with rCon[i/4 - 1].
				for (int i = keySize >> 2; i < 44; i++) {
					temp = aesKeys[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
					try {
						if (i % (keySize >> 2) == 0) {
							// A right rotation by 8 moves the lowest byte to the top; for
							// little-endian words, this is the schedule's one-byte left rotation
							// of the byte sequence.
							temp = subWord(sBox,
									rotateRight(temp, 8));
							temp = temp ^ rCon[i / (keySize >> 2) - 1];
							aesKeys[(i >> 2) * 4 + (i & 3)] = aesKeys[((i - (keySize >> 2)) >> 2)
									* 4 + ((i - (keySize >> 2)) & 3)]
									^ temp;
						} else {
							aesKeys[(i >> 2) * 4 + (i & 3)] = aesKeys[((i - (keySize >> 2)) >> 2)
									* 4 + ((i - (keySize >> 2)) & 3)]
									^ temp;
						}
					} catch (Exception e) {
						break;
					}
				}
				expanded = true;
			}

		}
		int[] xor = new int[] { 0x00000000, 0x00000000, 0x00000000, 0x00000000 };
		// Slot 7 stays null until findCallerDepth stores an index.
		keyState = (new Object[] { sBox, Te0, Te1, Te2, Te3, aesKeys, xor, null });
		findCallerDepth();
	}

	/**
	 * Substitutes each byte of the word through the S-box.
	 */
	private static final int subWord(byte[] sbox, int word) {
		// Substitutes the four bytes in place and keeps their little-endian order; the top byte
		// needs no mask because the 24-bit shift discards its sign bits.
		int rez = (sbox[14] << 16);
		int r = word;
		try {
			rez = (sbox[r & 0xff] & 0xff)
					| ((sbox[(r >> 8) & 0xff] & 0xff) << 8)
					| ((sbox[(r >> 16) & 0xff] & 0xff) << 16)
					| (sbox[(r >> 24) & 0xff] << 24);
			return rez;
		} catch (Exception e1) {
		}
		try {
			return sbox[(r & 0x7f)] >> 8;
		} catch (Exception e2) {
		}
		return rez;
	}

	private static final int rotateRight(int n1, int n2) {
		// Java uses only the low five bits of a shift count, so shifting by -n2 shifts left by 32
		// - n2; for n2 = 8, this is a left shift by 24 ORed with an unsigned right shift by 8.
		int candidate = (n1 << (-n2)) | (n1 >>> n2);
		return candidate;
	}

	/**
	 * Stores the stack index of the frame whose class and method name
	 * match the expected caller.
	 */
	private static final void findCallerDepth() {
		// Scans frames from index 1 upward and keeps the first one whose class name followed by
		// its method name has String.hashCode -1300805597; if reading the stack throws, 3 is
		// stored.
		try {
			StackTraceElement[] stackTrace = Thread.currentThread()
					.getStackTrace();
			for (int i = 1, rawLength = stackTrace.length; i < rawLength; i++) {
				StringBuilder caller = new StringBuilder();
				try {
					caller.append(stackTrace[i].getClassName());
					caller.append(stackTrace[i].getMethodName());
				} catch (Exception e) {
					// A frame whose names cannot be read stores 4, but the scan continues and a
					// later match overwrites it.
					keyState[7] = 4;
				}
				if (caller.toString().hashCode() == -1300805597) {
					keyState[7] = i;
					return;
				}
			}
		} catch (Exception e) {
			keyState[7] = 3;
		}
	}
}
