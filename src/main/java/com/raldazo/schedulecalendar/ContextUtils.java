package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission check the call receiver runs before posting notifications. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
