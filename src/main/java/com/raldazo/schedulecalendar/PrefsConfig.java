package com.raldazo.schedulecalendar;

/** Version of the "Prefs" preference file layout. */
public final class PrefsConfig {
    public static int version = 1;

    private PrefsConfig() {
    }
}
