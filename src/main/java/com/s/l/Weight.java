/*
 * Mutable holder with one public int field and no behavior.
 */
package com.s.l;

public class Weight {
    public int weight;
}
