/*
 * Checks and requests the full-screen intent permission for PermissionActivity. On API 34 and
 * above the check asks NotificationManager and logs the answer; below that it returns true.
 * Requesting clears checkPending, sets requestPending, opens the system settings screen for this
 * package with request code 2804, and starts a FullScreenPermissionWatcher on this object.
 */
package com.raldazo.schedulecalendar;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenIntentPermission {

    /**
     * Set to false by requestFullScreenIntentPermission.
     */
    public boolean checkPending;
    public final PermissionActivity activity;
    /**
     * Set to true by requestFullScreenIntentPermission.
     */
    public boolean requestPending;

    public FullScreenIntentPermission(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    public final boolean canUseFullScreenIntent2() {
        if (Build.VERSION.SDK_INT >= 34) {
            boolean useFullscreenIntent = activity.getSystemService(NotificationManager.class).canUseFullScreenIntent();
            String message = "FullScreenIntentPermissionManager useFullscreenIntent-> " + useFullscreenIntent;
            Intrinsics.checkNotNullParameter(message, "message");
            Log.e("", message);
            return useFullscreenIntent;
        }
        return true;
    }

    public final void requestFullScreenIntentPermission() {
        checkPending = false;
        requestPending = true;
        PermissionActivity permissionActivity = activity;
        // The package: URI points the settings screen at this app's own entry.
        Intent intent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", Uri.parse("package:" + permissionActivity.getPackageName()));
        // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        permissionActivity.startActivityForResult(intent, 2804);
        new FullScreenPermissionWatcher(this).start();
    }
}
