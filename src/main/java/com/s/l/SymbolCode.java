/*
 * Mutable pair of a public int code and char.
 */
package com.s.l;

public class SymbolCode {
    public int code;
    public char symbol;
}
