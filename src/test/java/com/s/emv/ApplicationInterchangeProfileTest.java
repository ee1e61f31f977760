/*
 * Builds an ApplicationInterchangeProfile from its two bytes and checks the three flag getters and
 * the full text description. The two tests use opposite bit patterns, so every described flag
 * appears once as supported and once as not.
 */
package com.s.emv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInterchangeProfileTest {

    @Test
    public void readsTheFlagsAndDescribesThemAll() {
        // 0x7D and 0x82 are bitwise complements, and 0xC0 and 0x20 differ in each of their top
        // three bits, so every line of the description flips between this test and the next.
        ApplicationInterchangeProfile aip = new ApplicationInterchangeProfile((byte) 0x7D, (byte) 0xC0);
        assertTrue(aip.isCardholderVerificationSupported());
        assertTrue(aip.isCdaSupported());
        assertTrue(aip.isExpresspaySupported());
        // Each flag line is indented by two spaces, and the last line ends in a newline as well.
        assertEquals("Application Interchange Profile:\n"
                + "  Static Data Authentication (SDA) supported\n"
                + "  Dynamic Data Authentication (DDA) supported\n"
                + "  Cardholder verification is supported\n"
                + "  Terminal risk management is to be performed\n"
                + "  Issuer authentication is supported\n"
                + "  Combined Dynamic Data Authentication (CDA) supported\n"
                + "  EMV and Magstripe mode is supported\n"
                + "  Expresspay Mobile is supported\n"
                + "  Expresspay Mobile HCE is not supported\n", aip.toString());
    }

    @Test
    public void describesTheOppositeFlags() {
        ApplicationInterchangeProfile aip = new ApplicationInterchangeProfile((byte) 0x82, (byte) 0x20);
        assertFalse(aip.isCardholderVerificationSupported());
        assertFalse(aip.isCdaSupported());
        assertFalse(aip.isExpresspaySupported());
        // With the second byte at 0x20 the mode line reads Magstripe only, and HCE becomes the one
        // Expresspay flag supported.
        assertEquals("Application Interchange Profile:\n"
                + "  Static Data Authentication (SDA) not supported\n"
                + "  Dynamic Data Authentication (DDA) not supported\n"
                + "  Cardholder verification is not supported\n"
                + "  Terminal risk management does not need to be performed\n"
                + "  Issuer authentication is not supported\n"
                + "  Combined Dynamic Data Authentication (CDA) not supported\n"
                + "  Magstripe only mode is supported\n"
                + "  Expresspay Mobile is not supported\n"
                + "  Expresspay Mobile HCE is supported\n", aip.toString());
    }
}
