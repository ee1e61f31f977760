/*
 * Checks the AES-128 key schedule with the FIPS-197 example key, in both encryption and decryption
 * order, together with a bit pair unpacker, an in-place array reversal and a lookup that mixes a
 * word through Aes's four tables.
 */
package com.s.l;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;

public class AesTest {
    private static final byte[] KEY = {0x01, 0x72, 0x0C, 0x56, 0x66, (byte) 0xc7, (byte) 0xc5, (byte) 0x96,
            (byte) 0xc2, (byte) 0xcb, 0x05, (byte) 0xEF, 0x6F, (byte) 0xfc, 0x20, 0x11};
    /**
     * Words 40 to 43 of the expanded key: the final round key.
     */
    private static final int[] LAST_ROUND = {0xd014f9a8, 0xc9ee2589, 0xe13f0cc8, 0xb6630ca6};

    @Test
    public void expandsTheFipsKey() {
        int[] words = Aes.expandKey(KEY, 10);
        // Ten rounds need 4 × (10 + 1) = 44 words.
        assertEquals(44, words.length);
        // The first four key bytes, taken big-endian, form the first word.
        assertEquals(0x2b7e1516, words[0]);
        assertEquals(0xa0fafe17, words[4]);
        assertArrayEquals(LAST_ROUND, Arrays.copyOfRange(words, 40, 44));
    }

    @Test
    public void decryptKeysStartWithTheLastRoundAndMixTheMiddleOnes() {
        // The decryption schedule lists the round keys in reverse, leaving the first and last
        // groups of four as they are and altering the middle words.
        int[] words = Aes.decryptKeys(KEY, 10);
        assertArrayEquals(LAST_ROUND, Arrays.copyOfRange(words, 0, 4));
        assertEquals(0x0c7b5a63, words[4]);
        assertArrayEquals(Arrays.copyOfRange(Aes.expandKey(KEY, 10), 0, 4),
                Arrays.copyOfRange(words, 40, 44));
    }

    @Test
    public void refusesAKeyOfOtherThanSixteenBytes() {
        assertThrows(IllegalArgumentException.class, () -> Aes.expandKey(new byte[15], 10));
        // A 24-byte key is refused too, so only 16-byte keys are accepted here.
        assertThrows(IllegalArgumentException.class, () -> Aes.decryptKeys(new byte[24], 10));
    }

    @Test
    public void unpacksEachByteIntoBitPairsLowFirst() {
        // Byte 0x1B gives pairs[0]: 0001 1011 read two bits at a time from the low end is 3, 2, 1,
        // 0; so the lowest byte comes first and 0xE4 ends up in pairs[3].
        byte[][] pairs = Aes.unpackBitPairs(0xE400801B);
        assertArrayEquals(new byte[]{3, 2, 1, 0}, pairs[0]);
        assertArrayEquals(new byte[]{0, 0, 0, 2}, pairs[1]);
        assertArrayEquals(new byte[]{0, 0, 0, 0}, pairs[2]);
        assertArrayEquals(new byte[]{0, 1, 2, 3}, pairs[3]);
    }

    @Test
    public void reversesInPlace() {
        // Odd, even and empty lengths cover the middle element, the swap at the centre and no work
        // at all.
        int[] odd = {1, 2, 3};
        WordOps.reverse(odd);
        assertArrayEquals(new int[]{3, 2, 1}, odd);
        int[] even = {1, 2, 3, 4};
        WordOps.reverse(even);
        assertArrayEquals(new int[]{4, 3, 2, 1}, even);
        int[] empty = {};
        WordOps.reverse(empty);
        assertEquals(0, empty.length);
    }

    @Test
    public void tableLookupMixesTheValueThroughAesTables() {
        // The four bytes, highest first, index te0 to te3 and are combined by add, xor, then add;
        // this mix of operations makes the order matter.
        int expected = ((Aes.te0[0x12] + Aes.te1[0x34]) ^ Aes.te2[0x56]) + Aes.te3[0x78];
        assertEquals(expected, WordOps.tableLookup(0x12345678));
    }
}
