/*
 * Builds a fixed eight-entry table at class load; each value 1 to 8 appears once, so indexes 0 to
 * 7 never yield 0.
 */
package com.raldazo.schedulecalendar;

public abstract class SizeOrdinalMap {
    public static final int[] sizeOrdinals;

    static {
        int[] buildIndex = new int[8];
        buildIndex[0] = 1;
        buildIndex[1] = 2;
        buildIndex[6] = 3;
        buildIndex[2] = 4;
        buildIndex[3] = 5;
        buildIndex[4] = 6;
        buildIndex[5] = 7;
        buildIndex[7] = 8;
        sizeOrdinals = buildIndex;
    }
}
