package com.raldazo.schedulecalendar;

/**
 * Holds one CornerSpec per corner. ZERO is a shared spec of size 0.
 */
public final class CornerSizes {
    public static final FixedCornerSpec ZERO = new FixedCornerSpec(0.0f);
    public final CornerSpec topLeft;
    public final CornerSpec bottomRight;

    public final CornerSpec bottomLeft;

    public final CornerSpec topRight;

    /**
     * Arguments run clockwise from top-left, which differs from the field order.
     */
    public CornerSizes(CornerSpec topLeft, CornerSpec topRight, CornerSpec bottomRight, CornerSpec bottomLeft) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }
}
