package com.raldazo.schedulecalendar;

import android.content.Context;

/** Picks the theme a screen is drawn with; the app has one DayNight theme for every screen kind. */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    public static int resolveTheme(Context context, int screenKind) {
        // Same style for any screenKind; the DayNight theme switches between light and dark
        // itself.
        return R.style.AppTheme;
    }
}
