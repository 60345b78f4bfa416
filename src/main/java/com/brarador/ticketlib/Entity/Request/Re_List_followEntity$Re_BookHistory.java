/*
 * Decodes strings with an AES-128 key stream that depends on the calling code. The first decrypt
 * call runs initialize. It builds the S-box, four lookup tables and the 44-word round key
 * schedule, stores them with four seed words in the shared child array, then calls build to record
 * a stack depth in child[7]. decrypt reads the frame at that depth and folds fj.b's result for it
 * into the seed. It then encrypts that block again and again, XORing each 128-bit output into the
 * next eight chars.
 */
package com.brarador.ticketlib.Entity.Request;

import com.telviren.idg.sdk.fj;

public class Re_List_followEntity$Re_BookHistory {
	/**
	 * Slot 0 is the S-box, 1 to 4 the round tables, 5 the 44 round key words, 6 the four seed
	 * words and 7 the stack depth. It stays null until the first decrypt call runs initialize.
	 */
	private static Object[] child;

	/**
	 * Runs an output-feedback key stream over the chars. The starting block is each seed word
	 * XORed with the caller hash, and each encryption output serves both as the key stream for the
	 * next eight chars and as the input to the following encryption. Every char is only XORed, so
	 * running the call on its own output from the same caller gives back the input. An empty
	 * string skips the loop and returns empty.
	 */
	public static final String decrypt(String s) {
		if (Re_List_followEntity$Re_BookHistory.child == null) {
			initialize();
		}
		// the calling frame takes part in the key stream
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		StringBuilder builder = new StringBuilder()
				.append(stackTrace[((Integer) Re_List_followEntity$Re_BookHistory.child[7]).intValue()].getClassName());
		// fj.b's int result for the frame at depth child[7], given a builder already holding that
		// frame's class name, is the only caller-dependent input to the key stream.
		int callerHash = fj.b(stackTrace[((Integer) Re_List_followEntity$Re_BookHistory.child[7]).intValue()], builder);
		Object[] state = Re_List_followEntity$Re_BookHistory.child;
		int[] seed = (int[]) state[6];
		int block0 = seed[0] ^ callerHash;
		int block1 = seed[1] ^ callerHash;
		int block2 = seed[2] ^ callerHash;
		int block3 = callerHash ^ seed[3];
		int[] roundKeys = (int[]) state[5];
		int[] table0 = (int[]) state[1];
		int[] table1 = (int[]) state[2];
		int[] table2 = (int[]) state[3];
		int[] table3 = (int[]) state[4];
		byte[] sbox = (byte[]) state[0];
		char[] chars = s.toCharArray();
		int index = 0;
		// The for loop runs its body once; break outer and continue both lead to the return.
		outer: for (int pass = 0; pass == 0; pass = 1) {
			int length;
			try {
				length = chars.length;
			} catch (Exception e) {
				continue;
			}
			scan: while (true) {
				if (index >= length) {
					break outer;
				}
				// every 8 chars the block is encrypted again to give the next key stream
				nextBlock: {
					int s0;
					int s1;
					int s2;
					int s3;
					int round;
					try {
						// A fresh block is made only when index is a multiple of 8. For a 10-char
						// string, encryption runs at index 0 and at index 8, and chars 8 and 9 use
						// only block0.
						if (index % 8 != 0) {
							break nextBlock;
						}
						// Initial AddRoundKey with schedule words 0 to 3; the full rounds read
						// keys from index 4 on.
						s0 = block0 ^ roundKeys[0];
						s1 = roundKeys[1] ^ block1;
						s2 = block2 ^ roundKeys[2];
						s3 = roundKeys[3] ^ block3;
						round = 4;
					} catch (Exception e) {
						index = 0;
						break;
					}
					while (true) {
						failed: {
							failedEarly: {
								// Each pass does two full rounds and adds 8 to round. A round is
								// SubBytes, ShiftRows and MixColumns through the four tables, then
								// the round key. Passes start at 4, 12, 20 and 28, so after four
								// passes round is 36 and the else branch finishes.
								if (round < 36) {
									int low = s0 & 0xff;
									roundFailed: {
										int t0;
										int part1;
										int byte1;
										try {
											t0 = table0[low] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
													^ table3[s3 >>> 24] ^ roundKeys[round];
											part1 = table0[s1 & 0xff];
											byte1 = s2 >> 8 & 0xff;
										} catch (Exception e) {
											break roundFailed;
										}
										int t1;
										int part2;
										int byte2;
										try {
											t1 = part1 ^ table1[byte1] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
													^ roundKeys[round + 1];
											part2 = table0[s2 & 0xff];
											byte2 = s3 >> 8 & 0xff;
										} catch (Exception e) {
											break roundFailed;
										}
										try {
											int t2 = table1[byte2] ^ part2 ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
													^ roundKeys[round + 2];
											int part3 = table0[s3 & 0xff];
											int t3 = table1[s0 >> 8 & 0xff] ^ part3 ^ table2[s1 >> 16 & 0xff]
													^ table3[s2 >>> 24] ^ roundKeys[round + 3];
											round += 4;
											s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
													^ table3[t3 >>> 24] ^ roundKeys[round];
											int mixed1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
													^ table3[t0 >>> 24];
											s1 = roundKeys[round + 1] ^ mixed1;
											s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
													^ table3[t1 >>> 24] ^ roundKeys[round + 2];
											int mixed3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
													^ table3[t2 >>> 24];
											int key3 = roundKeys[round + 3];
											round += 4;
											s3 = mixed3 ^ key3;
											continue;
										} catch (Exception e) {
										}
									}
								} else {
									// Ninth full round with keys 36 to 39, then the last round
									// with keys 40 to 43. The last round uses the plain S-box and
									// no MixColumns, which gives the ten rounds of AES-128.
									int low = s0 & 0xff;
									int t0;
									int t1;
									int t2;
									int t3;
									int byte2;
									try {
										t0 = table0[low] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
												^ roundKeys[round];
										t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
												^ table3[s0 >>> 24] ^ roundKeys[round + 1];
										t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
												^ table3[s1 >>> 24] ^ roundKeys[round + 2];
										int part3 = table0[s3 & 0xff];
										t3 = table1[s0 >> 8 & 0xff] ^ part3 ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
												^ roundKeys[round + 3];
										round += 4;
										// The ciphertext overwrites block0 to block3, so it
										// becomes both the next eight chars' key stream and the
										// next encryption's input. Lower bytes are masked with
										// 0xff, and the top byte is shifted by 24 so its sign bits
										// drop out.
										block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
												^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24
												^ roundKeys[round + 0];
										block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
												^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24
												^ roundKeys[round + 1];
										byte2 = t2 & 0xff;
									} catch (Exception e) {
										break failedEarly;
									}
									int byte3;
									try {
										block2 = sbox[byte2] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
												^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24
												^ roundKeys[round + 2];
										byte3 = t3 & 0xff;
									} catch (Exception e) {
										break failed;
									}
									try {
										block3 = sbox[byte3] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
												^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24
												^ roundKeys[round + 3];
										break;
									} catch (Exception e) {
									}
								}
							}
						}
						index = 0;
						break scan;
					}
				}
				int attempt = 0;
				while (attempt == 0) {
					try {
						// Each 32-bit block word covers two chars, high 16 bits first. Index 2
						// XORs block1 >> 16 and index 3 the low half of block1, because the char
						// cast keeps only 16 bits.
						switch (index % 8) {
							case 0:
								chars[index] = (char) (block0 >> 16 ^ chars[index]);
								break;
							case 1:
								chars[index] ^= block0;
								break;
							case 2:
								chars[index] = (char) (block1 >> 16 ^ chars[index]);
								break;
							case 3:
								chars[index] ^= block1;
								break;
							case 4:
								chars[index] = (char) (block2 >> 16 ^ chars[index]);
								break;
							case 5:
								chars[index] ^= block2;
								break;
							case 6:
								chars[index] = (char) (block3 >> 16 ^ chars[index]);
								break;
							case 7:
								chars[index] ^= block3;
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
	 * Java takes shift distances mod 32, so << -8 acts as << 24 and the result is a right
	 * rotation: rotateRight(0x11223344, 8) gives 0x44112233.
	 */
	private static final int rotateRight(int value, int distance) {
		return value << -distance | value >>> distance;
	}

	// builds the cipher tables and the round key schedule
	private static final void initialize() {
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		int value = 1;
		// powers[k] is 3 to the power k in GF(2^8). Each step XORs value with value times two,
		// reduced by 283 (0x11B) when bit 7 was set, so the values run 1, 3, 5, 15.
		for (int k = 0; k < 256; k++) {
			powers[k] = value;
			value ^= value << 1 ^ (value >>> 7) * 283;
		}
		// Zero has no inverse and never appears in powers, so its entry is set directly to the
		// affine constant 0x63.
		sbox[0] = 99;
		int failed = 0;
		while (true) {
			if (failed == 0) {
				try {
					for (int k = 0; k < 255; k++) {
						// 3 has order 255, so powers[255 - k] is the inverse of powers[k].
						// Repeating the byte into 16 bits makes each right shift by n act as a
						// left rotation by 8 - n for the affine step.
						int inverse = powers[255 - k];
						int doubled = inverse | inverse << 8;
						sbox[powers[k]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
					}
					for (int k = 0; k < 256; k++) {
						// Each table0 entry packs the MixColumns column for S-box output s as 2s,
						// s, s, 3s from the low byte up. table1 to table3 are that word rotated
						// left by 8, 16 and 24 bits.
						int entry = sbox[k] & 0xff;
						int times2 = (entry >>> 7) * 283 ^ entry << 1;
						int column = (times2 ^ (entry << 8 ^ ((entry ^ times2) << 24 ^ entry << 16))) & ~0;
						table0[k] = column;
						table1[k] = column << 8 | column >>> -8;
						table2[k] = column << 16 | column >>> -16;
						table3[k] = column >>> -24 | column << 24;
					}
					int constant = 1;
					// rcon[k] is 2 to the power k in GF(2^8), going 1, 2, 4 up to 0x80 and then
					// 0x1B. The expansion reads only indexes 0 to 9.
					for (int k = 0; k < 30; k++) {
						rcon[k] = constant;
						constant = (constant >>> 7) * 283 ^ constant << 1;
					}
				} catch (Exception e) {
					failed = 2;
					continue;
				}
			}
			// cipher key
			byte[] key = new byte[16];
			int keyFilled = 0;
			while (true) {
				if (keyFilled == 0) {
					keyFilled++;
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
				// Forty-four words make eleven round keys: one for the first XOR, nine for the
				// full rounds and one for the last round.
				int[] schedule = new int[44];
				int expanded = 0;
				expansion: while (expanded == 0) {
					expanded += 3;
					int byteIndex = 0;
					int wordIndex = 0;
					loading: while (true) {
						int step = 0;
						while (true) {
							if (step == 0) {
								step += 3;
								if (byteIndex < 16) {
									try {
										int low = key[byteIndex] & 0xff;
										// Key bytes load little-endian, so byte 0 becomes the
										// lowest 8 bits of word 0. Four passes fill words 0 to 3
										// before byteIndex reaches 16.
										schedule[(wordIndex >> 2) * 4 + wordIndex & 3] = (key[byteIndex + 1] & 0xff) << 8 | low
												| (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
										byteIndex += 4;
										wordIndex++;
										break;
									} catch (Exception e) {
										continue;
									}
								}
							}
							int word = 4;
							while (word < 44) {
								int previous = word - 1;
								// (n >> 2) * 4 + (n & 3) equals n for any non-negative n, so the
								// slots are plain word indexes.
								int previousSlot = (previous >> 2) * 4 + (previous & 3);
								try {
									int temp = schedule[previousSlot];
									// Every fourth word gets RotWord, then SubWord, then the round
									// constant. RotWord is a right rotation by 8 because of the
									// little-endian packing. Word 4 uses rcon[0] and word 40 uses
									// rcon[9].
									if (word % 4 == 0) {
										temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[word / 4 - 1];
									}
									int back = word - 4;
									schedule[(word >> 2) * 4 + (word & 3)] = schedule[(back >> 2) * 4 + (back & 3)] ^ temp;
									word++;
								} catch (Exception e) {
									continue expansion;
								}
							}
							break loading;
						}
					}
					break;
				}
				Object[] tables = new Object[8];
				tables[0] = sbox;
				tables[1] = table0;
				tables[2] = table1;
				tables[3] = table2;
				tables[4] = table3;
				tables[5] = schedule;
				// The fixed seed words that decrypt XORs with the caller hash.
				tables[6] = new int[]{1897564678, 428820144, 1471409810, -1871282661};
				// child is assigned before build runs because build writes its result into
				// child[7].
				child = tables;
				build();
				return;
			}
		}
	}

	/**
	 * Passes each byte of word through the S-box in place. The lower three bytes are masked to
	 * stay unsigned, and the top byte's sign extension shifts out.
	 */
	private static final int subWord(byte[] sbox, int word) {
		int result = sbox[14] << 16;
		int fallback = 0;
		int attempt = 0;
		while (attempt == 0) {
			int low = word & 0xff;
			attempt = 3;
			try {
				result = sbox[low] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
						| sbox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception e) {
			}
		}
		while (fallback == 0) {
			int low = word & 0x7f;
			fallback = 2;
			try {
				return sbox[low] >> 8;
			} catch (Exception e) {
			}
		}
		return result;
	}

	// stores in child[7] the stack depth of the frame whose class and method name match the expected hash
	private static final void build() {
		int attempt = 0;
		while (true) {
			if (attempt != 0) {
				child[7] = 3;
				return;
			}
			attempt = 2;
			try {
				StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
				int length = stackTrace.length;
				// The scan starts at frame 1 and stops at the first frame whose class name plus
				// method name hashes to the fixed value. decrypt reuses that index against its own
				// stack trace. If reading a frame throws, child[7] becomes 4 and the scan goes on,
				// so a later match still replaces it. If the whole scan throws, the retry stores
				// 3.
				int frame = 1;
				while (frame < length) {
					StringBuilder builder = new StringBuilder();
					int failed = 0;
					while (true) {
						next: {
							failedFrame: {
								try {
									if (failed != 0) {
										child[7] = 4;
										break failedFrame;
									}
									try {
										builder = builder.append(stackTrace[frame].getClassName());
										builder = builder.append(stackTrace[frame].getMethodName());
									} catch (Exception e) {
										failed = 2;
										continue;
									}
								} catch (Throwable e) {
									if (builder.toString().hashCode() != -391961750) {
										throw e;
									}
									child[7] = frame;
									return;
								}
								if (builder.toString().hashCode() == -391961750) {
									child[7] = frame;
									return;
								}
								break next;
							}
							if (builder.toString().hashCode() == -391961750) {
								child[7] = frame;
								return;
							}
						}
						frame++;
						break;
					}
				}
			} catch (Exception e) {
				continue;
			}
			return;
		}
	}
}
