package com.s.l;

/**
 * The four shared S-boxes: DEFAULT holds Aes's tables te0..te3, 256 words each.
 */
public class SBoxTables {
    /**
     * Holds Aes's arrays by reference, so changing a box changes Aes's tables.
     */
    public static final SBoxTables DEFAULT = new SBoxTables(new int[][]{Aes.te0, Aes.te1, Aes.te2, Aes.te3});

    public final int[][] boxes;

    private SBoxTables(int[][] boxes) {
        this.boxes = boxes;
    }
}
