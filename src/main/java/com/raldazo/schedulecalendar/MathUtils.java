package com.raldazo.schedulecalendar;

import android.graphics.PointF;

/** Stands for Lottie's math helpers, whose shared point is not public. */
public final class MathUtils {
    public static final PointF pointF = new PointF();

    public static float clamp(float value, float min, float max) {
        // When min exceeds max, min wins: clamp(5, 3, 1) gives 3.
        return Math.max(min, Math.min(max, value));
    }
}
