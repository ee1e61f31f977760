package com.visa.vac.tc.emvconverter;

/**
 * Replacement for the outside EMV converter library's Utils, which no registry serves: only the
 * members that TransactionData calls.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * The value's four hex digits in upper case: (short) -8447 gives "DF01".
     */
    public static String shortToString(short value) {
        return String.format("%04X", value & 0xFFFF);
    }

    /**
     * Drops the leading zeros: "00AA" gives "AA".
     */
    public static String trimLeadingZero(String text) {
        int start = 0;
        while (start < text.length() && text.charAt(start) == '0') {
            start++;
        }
        return text.substring(start);
    }

    /**
     * Copies length bytes as System.arraycopy does.
     */
    public static void arrayCopy(byte[] src, short srcOff, byte[] dest, short destOff, short length) {
        System.arraycopy(src, srcOff, dest, destOff, length);
    }
}
