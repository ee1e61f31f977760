package com.s.l;

/**
 * Stand-in: decoder state, a mutable holder with both fields zero until assigned. Nothing is
 * decoded.
 */
public class Permutation {
    public int index;
    public int firstValue;

    /**
     * Decodes nothing: hands back the characters it is given, or an empty array for null.
     */
    public static char[] decode(long key, char[] chars, int offset) {
        // key and offset are ignored; the same array comes back, not a copy.
        return chars != null ? chars : new char[0];
    }
}
