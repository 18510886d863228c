package com.raldazo.schedulecalendar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;

/** The twelve colours a task, birthday or anniversary takes, in the colour picker's order; and the notification permission its reminders need. */
public final class TaskPalette {
    /**
     * Order matters: a colour's index here is its place in the picker, and indexOf returns it.
     */
    private static final int[] COLORS = {R.color.task_color_1, R.color.task_color_2, R.color.task_color_3, R.color.task_color_4,
            R.color.task_color_5, R.color.task_color_6, R.color.task_color_7, R.color.task_color_8, R.color.task_color_9,
            R.color.task_color_10, R.color.task_color_11, R.color.task_color_12};

    private TaskPalette() {
    }

    /**
     * A fresh array on each call, resolved against the given context's resources.
     */
    public static int[] colors(Context context) {
        int[] colors = new int[COLORS.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(context, COLORS[i]);
        }
        return colors;
    }

    /** The colour's position in the palette, -1 when it is not one of them. */
    public static int indexOf(Context context, int color) {
        int[] colors = colors(context);
        for (int i = 0; i < colors.length; i++) {
            // When two entries resolve to the same colour, the first position wins.
            if (colors[i] == color) {
                return i;
            }
        }
        return -1;
    }

    /** Whether notifications may be posted: always below Android 13, else when the permission is granted. */
    public static boolean canNotify(Context context) {
        // API 33 is Android 13, where posting notifications became a runtime permission.
        return Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /** Gives the callback true at once when notifications may be posted; else asks for the permission under requestCode. */
    public static boolean request(Activity activity, int requestCode, Function1 callback) {
        if (canNotify(activity)) {
            callback.invoke(Boolean.TRUE);
            // false: nothing was asked and the callback already ran; true means the answer comes
            // through onRequestPermissionsResult.
            return false;
        }
        activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
        return true;
    }
}
