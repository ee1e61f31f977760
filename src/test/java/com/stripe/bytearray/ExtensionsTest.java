/*
 * Checks that hex text converts to bytes and back, that upper and lower case digits are both read,
 * and that text of odd length loses its final digit.
 */
package com.stripe.bytearray;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExtensionsTest {

    @Test
    public void convertsHexTextToBytesAndBack() {
        byte[] bytes = {0x00, (byte) 0xff, 0x7f, (byte) 0x80, 0x0a};
        // Output is lower case with two digits a byte, leading zeros kept.
        assertEquals("00ff7f800a", Extensions.INSTANCE.toHexString(bytes));
        assertArrayEquals(bytes, Extensions.INSTANCE.hexStringToByteArray("00FF7f800a"));
    }

    @Test
    public void oddLengthTextDropsItsLastDigit() {
        // Only the pair ab is read; the single c left over is dropped.
        assertArrayEquals(new byte[]{(byte) 0xab}, Extensions.INSTANCE.hexStringToByteArray("abc"));
    }
}
