package com.raldazo.schedulecalendar;

import android.graphics.Paint;

/** Stands for Material's non-public shape drawable state: the paint the shape is filled with. */
public class ShapeState {
    /**
     * Anti-aliasing smooths the fill's edges; the colour is Paint's default black until set.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
