package com.raldazo.schedulecalendar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable workarounds and the tintMode attribute's values. */
public final class DrawableFixes {
    private DrawableFixes() {
    }

    /** The platform drawables need no repair on the Android versions this app runs on; the drawable is left as it is. */
    public static void fixDrawable(Drawable drawable) {
    }

    /** The android:tintMode value as a blending mode; other values give the fallback. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode fallback) {
        // Only these six codes map to a mode. Any other value, 0 included, returns fallback.
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return fallback;
        }
    }
}
