/*
 * Mutable pair of public int fields, index and value.
 */
package com.s.l;

public class IndexedValue {
    public int index;
    public int value;
}
