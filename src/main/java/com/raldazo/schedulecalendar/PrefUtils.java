package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.SharedPreferences;

/** Single values of the "Prefs" file, as the call screens keep their state there. */
public final class PrefUtils {
    /** The settings switch of the screen shown after calls; on until the user turns it off. */
    public static final String POST_CALL_ENABLED = "post_call_enabled";

    private PrefUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // All values of this class go through the prefs held by SyncHelper's config.
        return SyncHelper.getConfig(context).prefs;
    }

    public static boolean isPostCallEnabled(Context context) {
        // A missing key reads as true, so the screen after calls is on until turned off.
        return prefs(context).getBoolean(POST_CALL_ENABLED, true);
    }

    /**
     * Value comes before key here, unlike putBoolean.
     */
    public static void putInt(Context context, int value, String key) {
        // apply() writes to disk in the background; a read right after already sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }
}
