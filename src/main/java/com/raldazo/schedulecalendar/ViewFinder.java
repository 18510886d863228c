package com.raldazo.schedulecalendar;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

/** Finds the views a binding requires, and reads the background and notification grants. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Like ViewBindings.findChildViewById, but a missing view is an error that names its id. */
    public static View findRequired(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the id into a readable package:type/name.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** MIUI lets an app start screens from the background only with its own grant (op 10021). */
    public static boolean isBackgroundAllowed(Context context) {
        // Other makers skip the check and count as allowed.
        return !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || checkMiuiOp(context, 10021);
    }

    public static boolean isNotificationAllowed(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    static boolean checkMiuiOp(Context context, int op) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow with an int op is hidden API, so it is reached by reflection.
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(appOps, op, Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; ignored or default modes deny.
            return ((Integer) mode) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // If reflection fails, the grant is taken as given rather than blocking.
            return true;
        }
    }
}
