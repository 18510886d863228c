package com.raldazo.schedulecalendar;

import android.content.Context;

/** The app's settings, as the intro and theme screens reach them. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static AppConfig getThemePreferences(Context context) {
        return SyncHelper.getConfig(context);
    }
}
