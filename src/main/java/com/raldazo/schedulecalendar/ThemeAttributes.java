package com.raldazo.schedulecalendar;

/** Stands for the alert dialog styleable in the index order its readers use: bottom, end, start and top insets, then the background tint. */
public final class ThemeAttributes {
    /**
     * Keep this order: readers index positions 0 to 4 exactly as listed here.
     */
    public static final int[] MATERIAL_ALERT_DIALOG = {R.attr.backgroundInsetBottom, R.attr.backgroundInsetEnd,
            R.attr.backgroundInsetStart, R.attr.backgroundInsetTop, R.attr.backgroundTint};
}
