package com.raldazo.schedulecalendar;

import android.content.Context;

/** The app's settings as the screens fetch them. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static AppConfig getInstance(Context context) {
        return SyncHelper.getConfig(context);
    }
}
