package com.s.l;

/**
 * Stand-in: decoder state, a mutable holder with all fields zero until assigned.
 */
public class CipherParams {
    /**
     * Nothing in this class reads or checks these three fields.
     */
    public int index;
    public int firstParam;
    public int shift;
}
