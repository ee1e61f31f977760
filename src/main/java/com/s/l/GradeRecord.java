/*
 * Mutable record of two public ints and two public chars.
 */
package com.s.l;

public class GradeRecord {
    public int count;
    public char grade;
    public char tier;
    public int revenue;
}
