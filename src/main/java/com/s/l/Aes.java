/*
 * Builds the AES S-box, its inverse, four InvMixColumns lookup tables and ten round constants once
 * during class initialization, so they are filled before any method reads them. expandKey derives
 * the forward key schedule from a 16-byte key. decryptKeys passes that schedule to invMixKeys,
 * which reverses its round order and mixes the inner round keys. unpackBitPairs uses none of the
 * tables.
 */
package com.s.l;

public class Aes {
    static final byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    static final int[] te0 = new int[256];
    static final int[] te1 = new int[256];
    static final int[] te2;
    static final int[] te3;
    static final int[] rcon;

    static {
        rcon = new int[10];
        te2 = new int[256];
        te3 = new int[256];
        initTables();
        // te0 maps SBOX[x] to the InvMixColumns column of x; te1..te3 are its byte rotations
        for (int i = 0; i < 256; i++) {
            int byteVal = SBOX[i] & 0xff;
            INV_SBOX[byteVal] = (byte) i;
            int x2 = i << 1;
            // Doubling in GF(2^8): an overflow past eight bits is reduced by XOR with 0x11b, which
            // also clears bit 8.
            if (x2 >= 256) {
                x2 ^= 0x11b;
            }
            int x4 = x2 << 1;
            if (x4 >= 256) {
                x4 ^= 0x11b;
            }
            int x8 = x4 << 1;
            if (x8 >= 256) {
                x8 ^= 0x11b;
            }
            // Multiples of i: x14 is 14i and x9 is 9i, and below, x9^x4 is 13i and x9^x2 is 11i,
            // the four InvMixColumns coefficients.
            int x14 = x2 ^ (x4 ^ x8);
            int x9 = x8 ^ i;
            int packed = (x14 << 24) | (x9 << 16) | ((x9 ^ x4) << 8) | x9 ^ x2;
            te0[byteVal] = packed;
            te1[byteVal] = (packed << 24) | (packed >>> 8);
            te2[byteVal] = (packed << 16) | (packed >>> 16);
            te3[byteVal] = (packed << 8) | (packed >>> 24);
        }
        initRcon(283);
    }

    /**
     * Produces big-endian words: four come from the key, then each new word is the word four back
     * XOR the previous word, which is transformed on every fourth step. Any key that is not 16
     * bytes throws. rcon holds ten constants, so rounds can be at most 10. With rounds 10 there
     * are 44 words, transformed at indices 4, 8 … 40 using rcon[0] to rcon[9].
     */
    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int wordCount = (rounds + 1) * 4;
        int[] words = new int[wordCount];
        int offset = 0;
        int countdown = 0;
        for (int w = 0; w < 4; w++) {
            words[w] = (key[offset] << 24) | ((key[offset + 1] & 0xff) << 16) | ((key[offset + 2] & 0xff) << 8) | (key[offset + 3] & 0xff);
            offset += 4;
        }
        int index = 4;
        int rconIndex = 0;
        while (index < wordCount) {
            int word = words[index - 1];
            if (countdown == 0) {
                // RotWord + SubWord, then the round constant
                word = ((SBOX[word >>> 24] & 0xff) | ((SBOX[(word >>> 16) & 0xff] << 24) | ((SBOX[(word >>> 8) & 0xff] & 0xff) << 16) | ((SBOX[word & 0xff] & 0xff) << 8))) ^ rcon[rconIndex];
                countdown = 4;
                rconIndex++;
            }
            words[index] = words[index - 4] ^ word;
            index++;
            countdown--;
        }
        return words;
    }

    static int[] decryptKeys(byte[] key, int rounds) throws IllegalArgumentException {
        return invMixKeys(key, expandKey(key, rounds), rounds);
    }

    /**
     * Puts the schedule's last four words first and its first four words last, and passes every
     * inner round through InvMixColumns. Here te0[SBOX[b]] yields the mixed column for byte b
     * itself. With rounds 10, src runs 36, 32 … 4 inside the loop and ends at 0.
     */
    private static int[] invMixKeys(byte[] key, int[] schedule, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] result = new int[(rounds + 1) * 4];
        int src = rounds * 4;
        result[0] = schedule[src];
        result[1] = schedule[src + 1];
        result[2] = schedule[src + 2];
        result[3] = schedule[src + 3];
        int dst = 4;
        src -= 4;
        for (int round = 1; round < rounds; round++) {
            int word0 = schedule[src];
            result[dst] = te0[SBOX[(word0 >>> 24) & 0xff] & 0xff] ^ te1[SBOX[(word0 >>> 16) & 0xff] & 0xff] ^ te2[SBOX[(word0 >>> 8) & 0xff] & 0xff] ^ te3[SBOX[word0 & 0xff] & 0xff];
            int word1 = schedule[src + 1];
            result[dst + 1] = te0[SBOX[(word1 >>> 24) & 0xff] & 0xff] ^ te1[SBOX[(word1 >>> 16) & 0xff] & 0xff] ^ te2[SBOX[(word1 >>> 8) & 0xff] & 0xff] ^ te3[SBOX[word1 & 0xff] & 0xff];
            int word2 = schedule[src + 2];
            result[dst + 2] = te0[SBOX[(word2 >>> 24) & 0xff] & 0xff] ^ te1[SBOX[(word2 >>> 16) & 0xff] & 0xff] ^ te2[SBOX[(word2 >>> 8) & 0xff] & 0xff] ^ te3[SBOX[word2 & 0xff] & 0xff];
            int word3 = schedule[src + 3];
            result[dst + 3] = te0[SBOX[(word3 >>> 24) & 0xff] & 0xff] ^ te1[SBOX[(word3 >>> 16) & 0xff] & 0xff] ^ te2[SBOX[(word3 >>> 8) & 0xff] & 0xff] ^ te3[SBOX[word3 & 0xff] & 0xff];
            dst += 4;
            src -= 4;
        }
        result[dst] = schedule[src];
        result[dst + 1] = schedule[src + 1];
        result[dst + 2] = schedule[src + 2];
        result[dst + 3] = schedule[src + 3];
        return result;
    }

    /**
     * Splits packed into four bytes, least significant first, and each byte into four 2-bit values
     * from its low bits up. For example, 0x000000E4 gives pairs[0] = {0, 1, 2, 3}, and pairs[1] to
     * pairs[3] are all zeros.
     */
    public static byte[][] unpackBitPairs(int packed) {
        byte[][] pairs = new byte[4][];
        for (int b = 0; b < 4; b++) {
            int bits = packed >>> (b * 8);
            pairs[b] = new byte[]{(byte) (bits & 3), (byte) ((bits >> 2) & 3), (byte) ((bits >> 4) & 3), (byte) ((bits >> 6) & 3)};
        }
        return pairs;
    }

    /**
     * Steps power through successive powers of 3 while inverse tracks the matching powers of 1/3,
     * so inverse always equals 1/power. SBOX[power] is the affine transform of that inverse. The
     * loop stops when power returns to 1 after 255 steps, by which point every entry except
     * SBOX[0] has been set.
     */
    private static void initTables() {
        byte power = 1;
        byte inverse = 1;
        int index;
        do {
            // power *= 3 in GF(2^8)
            power = (byte) (((power & 0x80) != 0 ? 27 : 0) ^ (power << 1 ^ power));
            // inverse /= 3 in GF(2^8)
            byte step1 = (byte) (inverse ^ (inverse << 1));
            byte step2 = (byte) (step1 ^ (step1 << 2));
            byte step3 = (byte) (step2 ^ (step2 << 4));
            inverse = (byte) (step3 ^ ((step3 & 0x80) != 0 ? 9 : 0));
            index = power & 0xff;
            SBOX[index] = (byte) (inverse ^ 0x63 ^ rotateLeft(inverse, 1) ^ rotateLeft(inverse, 2) ^ rotateLeft(inverse, 3) ^ rotateLeft(inverse, 4));
        } while (index != 1);
        // Zero has no inverse, so its entry is set directly to the affine constant 0x63.
        SBOX[0] = 99;
    }

    /**
     * Each step doubles the previous value in GF(2^8), XORs in polynomial once the value exceeds
     * eight bits, and stores the result in the top byte, giving rcon[1] = 2 << 24 and rcon[2] = 4
     * << 24.
     */
    private static void initRcon(int polynomial) {
        rcon[0] = 16777216;
        int value = 1;
        for (int round = 1; round < 10; round++) {
            int shifted = value << 1;
            value = shifted >= 256 ? shifted ^ polynomial : shifted;
            rcon[round] = value << 24;
        }
    }

    /**
     * Bits pushed above bit 7 stay in the int, and the byte cast in initTables drops them.
     */
    private static int rotateLeft(byte b, int shift) {
        int value = b & 0xff;
        return (value << shift) | (value >> (8 - shift));
    }
}
