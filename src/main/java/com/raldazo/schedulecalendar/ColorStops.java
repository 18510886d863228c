/*
 * Holds parallel arrays in which colors[i] is drawn at offsets[i]. The constructors fill them
 * either from lists or from two or three colours spread evenly.
 */
package com.raldazo.schedulecalendar;

import java.util.List;

/** A gradient's colours and their offsets (0 to 1), in order. */
public final class ColorStops {
    public final int[] colors;
    public final float[] offsets;

    public ColorStops(List<Integer> colorList, List<Float> offsetList) {
        colors = new int[colorList.size()];
        offsets = new float[offsetList.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colorList.get(i);
            offsets[i] = offsetList.get(i);
        }
    }

    /**
     * With three colours the centre one sits at the midpoint: offsets 0, 0.5 and 1.
     */
    public ColorStops(int startColor, int centerColor, int endColor) {
        colors = new int[]{startColor, centerColor, endColor};
        offsets = new float[]{0.0F, 0.5F, 1.0F};
    }

    public ColorStops(int startColor, int endColor) {
        colors = new int[]{startColor, endColor};
        offsets = new float[]{0.0F, 1.0F};
    }
}
