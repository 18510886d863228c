/*
 * Every method is a stateless static helper that takes its Context on each call. Two of them turn
 * numbers into localized plural text. formatReminder reads minutes and tries days, hours, then
 * minutes. formatDuration reads seconds and tries hours, minutes, then seconds. Each takes the
 * first unit that divides the value evenly.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/** Short messages, the settings, the permission ids and the screen size class. */
public final class ToastUtils {
    /**
     * These ids only have meaning to hasPermission, which maps each one to a calendar permission.
     */
    public static final int PERMISSION_READ_CALENDAR = 7;
    public static final int PERMISSION_WRITE_CALENDAR = 8;

    private ToastUtils() {
    }


    /**
     * The argument is a string resource id, not text, and the toast always uses the short
     * duration.
     */
    public static void toast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The duration comes before the message, unlike Toast.makeText, so callers must not swap them.
     */
    public static void show(Context context, int duration, String message) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showError(Exception error, Context context) {
        String message = error.getMessage();
        // Some exceptions carry no message, so this falls back to toString, which at least names
        // the exception class.
        Toast.makeText(context, message != null ? message : error.toString(), Toast.LENGTH_LONG).show();
    }

    public static boolean hasPermission(Context context, int permissionId) {
        String permission;
        switch (permissionId) {
            case PERMISSION_READ_CALENDAR:
                permission = android.Manifest.permission.READ_CALENDAR;
                break;
            case PERMISSION_WRITE_CALENDAR:
                permission = android.Manifest.permission.WRITE_CALENDAR;
                break;
            default:
                // Any id other than the two calendar ids fails loudly instead of reporting false.
                throw new IllegalArgumentException("Unknown permission id " + permissionId);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isTablet(Context context) {
        // A smallest width of 600dp or more counts as a tablet, whatever the current orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A reminder given in minutes before the start as text; -1 is no reminder. */
    public static String formatReminder(Context context, int minutes) {
        // Any negative value, not just -1, reads as no reminder.
        if (minutes < 0) {
            return context.getString(R.string.screens_no_reminder);
        } else if (minutes == 0) {
            return context.getString(R.string.screens_at_start);
        } else if (minutes % (24 * 60) == 0) {
            return context.getResources().getQuantityString(R.plurals.screens_days_before, minutes / (24 * 60), minutes / (24 * 60));
        } else if (minutes % 60 == 0) {
            return context.getResources().getQuantityString(R.plurals.screens_hours_before, minutes / 60, minutes / 60);
        }
        return context.getResources().getQuantityString(R.plurals.screens_minutes_before, minutes, minutes);
    }

    /** A duration given in seconds as text in its largest whole unit, e.g. 600 as "10 minutes". */
    public static String formatDuration(Context context, int seconds) {
        // Zero is kept out of the larger units, so 0 falls to the seconds plural. 7200 gives two
        // hours, and 90 gives 90 seconds.
        if (seconds != 0 && seconds % 3600 == 0) {
            return context.getResources().getQuantityString(R.plurals.settings_hours, seconds / 3600, seconds / 3600);
        } else if (seconds != 0 && seconds % 60 == 0) {
            return context.getResources().getQuantityString(R.plurals.settings_minutes, seconds / 60, seconds / 60);
        }
        return context.getResources().getQuantityString(R.plurals.settings_seconds, seconds, seconds);
    }

    /** Called by a screen as it starts; the toasts take their context on each call, so nothing is kept. */
    public static void initialize(Context context) {
    }
}
