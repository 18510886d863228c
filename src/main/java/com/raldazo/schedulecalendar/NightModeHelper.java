package com.raldazo.schedulecalendar;

import androidx.appcompat.app.AppCompatDelegate;

/** Applies the night mode setting: 1 light, 2 dark, -1 follow the system. */
public final class NightModeHelper {
    private NightModeHelper() {
    }

    public static void setNightMode(int mode) {
        // Only a different mode is passed on, since a change recreates running activities.
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}
