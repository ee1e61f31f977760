/*
 * Holds three public int fields next to two static helpers: an in-place array reversal and a
 * lookup that combines four S-box tables from SBoxTables.DEFAULT.
 */
package com.s.l;

public class WordOps {
    public int first;
    public int second;
    public int third;

    public static void reverse(int[] values) {
        // Swaps mirror-image pairs up to the middle, so an odd-length array keeps its centre
        // element and an empty one is unchanged.
        for (int i = 0; i < values.length / 2; i++) {
            int tmp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = tmp;
        }
    }

    // Mixes the four bytes of value through the four shared S-boxes
    public static int tableLookup(int value) {
        SBoxTables tables = SBoxTables.DEFAULT;
        return ((tables.boxes[0][(value >>> 24) & 0xff] + tables.boxes[1][(value >>> 16) & 0xff]) ^ tables.boxes[2][(value >>> 8) & 0xff]) + tables.boxes[3][value & 0xff];
    }
}
