/*
 * Immutable group of four Material corner sizes, one per corner.
 */
package com.raldazo.schedulecalendar;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

/**
 * Holds one CornerSize per corner. ZERO is a shared spec of size 0.
 */
public final class CornerSizes {
    public static final AbsoluteCornerSize ZERO = new AbsoluteCornerSize(0.0f);
    public final CornerSize topLeft;
    public final CornerSize bottomRight;

    public final CornerSize bottomLeft;

    public final CornerSize topRight;

    /**
     * The parameters run clockwise from top-left (top-left, top-right, bottom-right, bottom-left),
     * unlike the field order, so callers must pass them in this order.
     */
    public CornerSizes(CornerSize topLeft, CornerSize topRight, CornerSize bottomRight, CornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }
}
