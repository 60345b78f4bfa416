/*
 * decrypt XORs each character with a keystream made by AES-128 encryption. The key words are mixed
 * with a value derived from the calling class and method, so the result depends on the caller. On
 * the first call, initTables builds the S-box, the four T-tables and the key schedule into the
 * shared static array tables. initCallerIndex then records which stack depth holds the caller.
 * Each new 128-bit block encrypts the previous one, and every block covers eight 16-bit
 * characters.
 */
package com.brarador.ticketlib.Entity;

import com.telviren.idg.sdk.MiscUtils;

public class StringCipher {

	/**
	 * Hash of a class name joined to a method name, which initCallerIndex searches for on the
	 * stack.
	 */
	private static final int ES_LEETCODE;

	/**
	 * Layout: 0 is the S-box, 1-4 are the T-tables, 5 is the 44-word key schedule, 6 holds the
	 * words XORed with the caller key, and 7 is the boxed stack depth.
	 */
	private static Object[] tables;
	static {
		ES_LEETCODE = -1565461612;
	}

	public static final String decrypt(String str) {
		// Tables are built once and then reused; this null check is the only guard around that.
		if (tables == null) {
			initTables();
		}
		StackTraceElement[] el = Thread.currentThread().getStackTrace();
		StringBuilder sb = new  StringBuilder();
		// tables[7] is the depth that initCallerIndex stored, and it selects which frame's class
		// and method feed appKey.
		sb.append(el[(int) tables[7]].getClassName());
		// key material depends on the calling class and method
		int appKey = MiscUtils.appendMethodName(el[(int) tables[7]], sb);

		// Decrypt
		int key0 = appKey ^ ((int[]) tables[6])[0];
		int key1 = appKey ^ ((int[]) tables[6])[1];
		int key2 = appKey ^ ((int[]) tables[6])[2];
		int key3 = appKey ^ ((int[]) tables[6])[3];

		// Key schedule use: words 0-3 whiten the input, words 4-39 drive nine T-table rounds, and
		// words 40-43 drive the final round.
		int[] w = (int[]) tables[5];

		int te0[] = (int[]) tables[1];
		int te1[] = (int[]) tables[2];
		int te2[] = (int[]) tables[3];
		int te3[] = (int[]) tables[4];
		byte s[] = (byte[]) tables[0];
		// The work is done on a char copy, so str is left unchanged.
		char data[] = str.toCharArray();
		int len = data.length;
		int i = 0;

		while (i < len) {
			// Eight characters use up one block (8 × 16 bits = 128), so new blocks start at i = 0,
			// 8, 16 and so on. For example, a 10-character string uses two blocks.
			if (i % 8 == 0) {
				// next keystream block: AES-128 encryption of the previous block
				try {
					int i0 = key0 ^ w[0];
					int i1 = key1 ^ w[1];
					int i2 = key2 ^ w[2];
					int i3 = key3 ^ w[3];
					int j = 4;
					int t0;
					int t1;
					int t2;
					int t3;

					// Each pass applies two rounds. With j starting at 4 and stepping by 8, the
					// loop runs four times, which gives eight rounds over words 4-35.
					while (j < 36) {
						t0 = te0[i0 & 0xFF] ^ te1[(i1 >> 8) & 0xFF]
								^ te2[(i2 >> 16) & 0xFF] ^ te3[i3 >>> 24] ^ w[j];
						t1 = te0[i1 & 0xFF] ^ te1[(i2 >> 8) & 0xFF]
								^ te2[(i3 >> 16) & 0xFF] ^ te3[i0 >>> 24] ^ w[j + 1];

						t2 = te0[i2 & 0xFF] ^ te1[(i3 >> 8) & 0xFF]
								^ te2[(i0 >> 16) & 0xFF] ^ te3[i1 >>> 24] ^ w[j + 2];

						t3 = te0[i3 & 0xFF] ^ te1[(i0 >> 8) & 0xFF]
								^ te2[(i1 >> 16) & 0xFF] ^ te3[i2 >>> 24] ^ w[j + 3];

						j += 4;
						i0 = te0[t0 & 0xFF] ^ te1[(t1 >> 8) & 0xFF]
								^ te2[(t2 >> 16) & 0xFF] ^ te3[t3 >>> 24] ^ w[j];

						i1 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF]
								^ te2[(t3 >> 16) & 0xFF] ^ te3[t0 >>> 24] ^ w[j + 1];

						i2 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF]
								^ te2[(t0 >> 16) & 0xFF] ^ te3[t1 >>> 24] ^ w[j + 2];

						i3 = te0[t3 & 0xFF] ^ te1[(t0 >> 8) & 0xFF]
								^ te2[(t1 >> 16) & 0xFF] ^ te3[t2 >>> 24] ^ w[j + 3];
						j += 4;
					}

					// Ninth T-table round, using words 36-39.
					t0 = te0[i0 & 0xFF] ^ te1[(i1 >> 8) & 0xFF]
							^ te2[(i2 >> 16) & 0xFF] ^ te3[i3 >>> 24] ^ w[j];

					t1 = te0[i1 & 0xFF] ^ te1[(i2 >> 8) & 0xFF]
							^ te2[(i3 >> 16) & 0xFF] ^ te3[i0 >>> 24] ^ w[j + 1];

					t2 = te0[i2 & 0xFF] ^ te1[(i3 >> 8) & 0xFF]
							^ te2[(i0 >> 16) & 0xFF] ^ te3[i1 >>> 24] ^ w[j + 2];

					t3 = te0[i3 & 0xFF] ^ te1[(i0 >> 8) & 0xFF]
							^ te2[(i1 >> 16) & 0xFF] ^ te3[i2 >>> 24] ^ w[j + 3];
					j += 4;

					// The last round uses the plain S-box without column mixing. Its output is
					// both the keystream for the next eight characters and the input of the next
					// block.
					key0 = ((s[t0 & 0xFF] & 0xFF) ^ (s[(t1 >> 8) & 0xFF] & 0xFF) << 8
							^ (s[(t2 >> 16) & 0xFF] & 0xFF) << 16 ^ s[t3 >>> 24] << 24 ^ w[j + 0]);

					key1 = ((s[t1 & 0xFF] & 0xFF) ^ (s[(t2 >> 8) & 0xFF] & 0xFF) << 8
							^ (s[(t3 >> 16) & 0xFF] & 0xFF) << 16 ^ s[t0 >>> 24] << 24 ^ w[j + 1]);

					key2 = ((s[t2 & 0xFF] & 0xFF) ^ (s[(t3 >> 8) & 0xFF] & 0xFF) << 8
							^ (s[(t0 >> 16) & 0xFF] & 0xFF) << 16 ^ s[t1 >>> 24] << 24 ^ w[j + 2]);

					key3 = ((s[t3 & 0xFF] & 0xFF) ^ (s[(t0 >> 8) & 0xFF] & 0xFF) << 8
							^ (s[(t1 >> 16) & 0xFF] & 0xFF) << 16 ^ s[t2 >>> 24] << 24 ^ w[j + 3]);
				} catch (Exception e) {
					// If a lookup throws, the characters decoded so far are returned and the rest
					// stay as they were.
					return new String(data);
				}
			}
			try {
				// Each key word serves two characters: its high 16 bits for the even position, and
				// its low 16 bits (through the char cast) for the odd one.
				switch (i % 8) {
				case 0:
					data[i] = (char) ((key0 >> 16) ^ (int) data[i]);
					break;
				case 1:
					data[i] = (char) (key0 ^ (int) data[i]);
					break;
				case 2:
					data[i] = (char) ((key1 >> 16) ^ (int) data[i]);
					break;
				case 3:
					data[i] = (char) (key1 ^ (int) data[i]);
					break;
				case 4:
					data[i] = (char) ((key2 >> 16) ^ (int) data[i]);
					break;
				case 5:
					data[i] = (char) (key2 ^ (int) data[i]);
					break;
				case 6:
					data[i] = (char) ((key3 >> 16) ^ (int) data[i]);
					break;
				case 7:
					data[i] = (char) (key3 ^ (int) data[i]);
					break;
				}
			} catch (Exception e) {
			}
			i++;
		}

		return new String(data);
	}

	/**
	 * Java uses only the low five bits of a shift count, so -distance acts as 32 - distance. With
	 * distance 8, the low byte moves to the top.
	 */
	private static final int rotateRight(int value, int distance) {
		return value << -distance | value >>> distance;
	}

	private static final void initTables() {
		// init s
		int alog[] = new int[256];
		byte s[] = new byte[256];
		int te0[] = new int[256];
		int te1[] = new int[256];
		int te2[] = new int[256];
		int te3[] = new int[256];
		int rcon[] = new int[30];

		// alog[i] is 3^i in GF(2^8): x ^= 2x multiplies by 3, and the (x >>> 7) * 0x11b term
		// reduces any bit-8 overflow.
		int x = 1;
		for (int i = 0; i < 256; i++) {
			alog[i] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
		}

		// 0 has no multiplicative inverse, so its entry is set directly; the loop fills the other
		// 255 entries.
		s[0] = 0x63;
		try {
			for (int j = 0; j < 255; j++) {
				// alog[255 - j] is the inverse of alog[j]. Doubling it into 16 bits lets the right
				// shifts act as 8-bit rotations in the affine transform.
				int j2 = alog[255 - j];
				j2 |= j2 << 8;
				s[alog[j]] = (byte) (((j2 ^ (j2 >> 4) ^ (j2 >> 5)
						^ (j2 >> 6) ^ (j2 >> 7)) ^ 99) & 0xFF);
			}

			for (int j = 0; j < 256; j++) {
				int j3 = s[j] & 0xFF;
				// j2 is 2·S[j]. The word packs 3·S, S, S, 2·S from the high byte to the low byte,
				// and te1-te3 are byte rotations of te0.
				int j2 = ((j3 << 1) ^ ((j3 >>> 7) * 0x11b));
				int t = (((j2 ^ j3) << 24 | j3 << 16 | j3 << 8 | j2)) & 0xFFFFFFFF;
				te0[j] = t;
				te1[j] = ((t << 8) | (t >>> 24));
				te2[j] = ((t << 16) | (t >>> 16));
				te3[j] = ((t >>> 8) | (t << 24));
			}

			int rc = 1;
			// The round constants are successive powers of 2 in GF(2^8); the key expansion reads
			// only rcon[0]-rcon[9].
			for (int j = 0; j < 30; j++) {
				rcon[j] = rc;
				rc = (rc << 1) ^ ((rc >>> 7) * 0x11b);
			}
		} catch (Exception e) {
		}

		// AES-128 key bytes (placeholder)
		byte key0[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

		int w[] = new int[44];
		int i2 = 0;
		int i3 = 0;

		try {
			// Packs the 16 key bytes little-endian into words 0-3.
			while (i2 < 16) {
				w[i3] = ((key0[i2] & 0xFF)
						| (key0[i2 + 1] & 0xFF) << 8
						| (key0[i2 + 2] & 0xFF) << 16 | key0[i2 + 3] << 24);
				i2 += 4;
				i3++;
			}
		} catch (Exception e) {
		}

		try {
			for (int j = 4; j < 44; j++) {
				int t = w[j - 1];

				// Every fourth word is rotated, substituted and XORed with a round constant. For
				// example, j = 4 uses rcon[0] = 1, and j = 40 uses rcon[9].
				if (j % 4 == 0) {
					t = substituteWord(s, rotateRight(t, 8)) ^ rcon[j / 4 - 1];
				}

				w[j] = w[j - 4] ^ t;
			}
		} catch (Exception e) {
		}

		// Slot 7 starts as null and is written only by initCallerIndex, which therefore has to run
		// after tables is assigned.
		tables = new Object[] { s, te0, te1, te2, te3, w, new int[] {}, null };
		initCallerIndex();
	}

	private static final void initCallerIndex() {
		try {
			StackTraceElement[] st = Thread.currentThread()
					.getStackTrace();

			int len = st.length;
			// Walks the frames from index 1 upward, comparing the hash of class name plus method
			// name. The first match stores its depth in tables[7] and returns. If no frame
			// matches, slot 7 keeps its previous value.
			for (int l = 1; l < len; l++) {
				StringBuilder sb = new StringBuilder();
				try {
					sb = sb.append(st[l].getClassName());
					sb = sb.append(st[l].getMethodName());
				} catch (Exception e) {
					tables[7] = 4;
				}

				if (sb.toString().hashCode() == ES_LEETCODE) {
					tables[7] = l;
					return;
				}
			}
		} catch (Exception e) {
			tables[7] = 3;
		}
	}

	/**
	 * Replaces each byte of w through the S-box and keeps the byte order. The first loop returns
	 * on its first pass unless that lookup throws.
	 */
	private static final int substituteWord(byte[] s, int w) {

		int k = 0;
		int k4 = 0;
		int k2 = w;
		int k3 = s[14] << 16;
		while (k == 0) {
			k2 = w & 0xFF;
			k = 3;
			try {
				k3 = (s[k2] & 0xFF | (s[(w >> 8) & 0xFF] & 0xFF) << 8
						| (s[(w >> 16) & 0xFF] & 0xFF) << 16 | s[(w >> 24) & 0xFF] << 24);
				return k3;
			} catch (Exception e) {
			}
		}

		while (k4 == 0) {
			k2 = w & 0x7F;
			k4 = 2;
			try {
				return (s[k2] >> 8);
			} catch (Exception e) {
			}
		}
		return k3;

	}

}
