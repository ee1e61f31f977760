/*
 * Splits an APDU response into its data and its two-byte status word and checks the success flag,
 * which is expected true only for status 90 00. A two-byte response, a failing status, a single
 * byte and null are checked as unsuccessful.
 */
package com.sylatix.terminalsdk.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QTest {

    @Test
    public void splitsDataFromASuccessfulStatusWord() {
        // The last two bytes are the status word and the rest is data.
        Q response = new Q(new byte[]{0x6F, 0x10, (byte) 0x90, 0x00});
        assertTrue(response.c());
        assertArrayEquals(new byte[]{0x6F, 0x10}, response.e());
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, response.d());
    }

    @Test
    public void failingAndShortResponsesAreNotSuccessful() {
        Q failing = new Q(new byte[]{(byte) 0x90, 0x01});
        assertFalse(failing.c());
        assertArrayEquals(new byte[0], failing.e());
        assertArrayEquals(new byte[]{(byte) 0x90, 0x01}, failing.d());
        // 6A82 is a failing status, not merely one that differs from 90 00 in its second byte.
        assertFalse(new Q(new byte[]{0x6A, (byte) 0x82}).c());

        Q tooShort = new Q(new byte[]{(byte) 0x90});
        assertFalse(tooShort.c());
        assertArrayEquals(new byte[0], tooShort.e());
        // With fewer than two bytes the status word comes back as two zero bytes rather than the
        // lone byte.
        assertArrayEquals(new byte[2], tooShort.d());
        assertFalse(new Q(null).c());
    }
}
