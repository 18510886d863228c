package com.raldazo.schedulecalendar;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** Puts a TintSpec on a drawable for the given view state; no colours clears the filter. */
public final class DrawableTinting {
    private DrawableTinting() {
    }

    public static void tintDrawable(Drawable drawable, TintSpec tint, int[] state) {
        if (tint.tintList == null) {
            drawable.clearColorFilter();
            return;
        }
        // A state with no entry in the list gets the list's default colour.
        int color = tint.tintList.getColorForState(state, tint.tintList.getDefaultColor());
        // A null tintMode falls back to SRC_IN.
        drawable.setColorFilter(new PorterDuffColorFilter(color, tint.tintMode != null ? tint.tintMode : PorterDuff.Mode.SRC_IN));
    }
}
