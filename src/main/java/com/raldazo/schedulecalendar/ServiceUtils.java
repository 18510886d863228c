package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starts a service that must go to the foreground (Android O and later). */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
