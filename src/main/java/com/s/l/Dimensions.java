/*
 * Mutable holder of two public int fields, with no behavior.
 */
package com.s.l;

public class Dimensions {
    public int height;
    public int size;
}
