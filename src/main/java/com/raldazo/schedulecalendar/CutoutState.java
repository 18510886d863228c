package com.raldazo.schedulecalendar;

import android.graphics.RectF;

/** Stands for Material's non-public cutout drawable state: the rectangle cut out of the shape. */
public final class CutoutState extends ShapeState {
    public final RectF bounds;

    /**
     * Copies the rectangle so the two states never share one RectF; a null source gives an empty
     * rectangle.
     */
    public CutoutState(CutoutState other) {
        bounds = other == null ? new RectF() : new RectF(other.bounds);
    }
}
