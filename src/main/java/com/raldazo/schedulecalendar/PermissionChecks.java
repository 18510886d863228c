package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The permission step's grants: the required one is the phone state (the call screens need it),
 * the optional ones are the calendar's (device calendar sync needs them).
 */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static boolean isRequiredGranted(Context context) {
        return granted(context, "android.permission.READ_PHONE_STATE");
    }

    public static boolean isOptionalGranted(Context context) {
        // Both calendar grants are needed; either one alone counts as not granted.
        return granted(context, "android.permission.READ_CALENDAR") && granted(context, "android.permission.WRITE_CALENDAR");
    }

    private static boolean granted(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result, denied included, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
