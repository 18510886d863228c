package com.raldazo.schedulecalendar;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

/**
 * View lookups for the hand-written bindings: each finds a view by id below the given root, or
 * returns null when the layout holds no such view.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildViewById(View root, int id) {
        return findChildView(root, id);
    }

    public static View findView(View root, int id) {
        return findChildView(root, id);
    }

    public static View findRequired(View root, int id) {
        return findChildView(root, id);
    }

    /** Looks a view up and fails with the view's id name when the layout lacks it. */
    public static <T extends View> T require(View root, int id) {
        View found = root.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        @SuppressWarnings("unchecked") T view = (T) found;
        return view;
    }

    /** MIUI lets an app start screens from the background only with its own grant (op 10021). */
    public static boolean isBackgroundAllowed(Context context) {
        return !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || checkMiuiOp(context, 10021);
    }

    public static boolean isNotificationAllowed(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    static boolean checkMiuiOp(Context context, int op) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(appOps, op, Process.myUid(), context.getPackageName());
            return ((Integer) mode) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }
}
