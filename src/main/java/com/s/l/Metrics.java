/*
 * Mutable record of five public ints and two public chars.
 */
package com.s.l;

public class Metrics {
    public int bottom;
    public int left;
    public char mode;
    public char right;
    public int sdkVersion;
    public int type;
    public int top;
}
