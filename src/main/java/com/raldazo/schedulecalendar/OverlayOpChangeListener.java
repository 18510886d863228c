package com.raldazo.schedulecalendar;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;

import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity;

/**
 * Watches the overlay op while the user is in the overlay settings: once it is granted, the
 * watch ends and the permission screen comes back to the front, which closes the settings screen
 * and hands its result to the overlay launcher.
 */
public final class OverlayOpChangeListener implements AppOpsManager.OnOpChangedListener {
    public final AppOpsManager manager;
    public final PermissionActivity activity;

    public OverlayOpChangeListener(AppOpsManager manager, PermissionActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // The change may not be a grant, so the current state is checked and nothing happens until
        // overlays are allowed.
        if (!Settings.canDrawOverlays(activity)) {
            return;
        }
        // Stopped first so later op changes do not bring the screen forward again.
        manager.stopWatchingMode(this);
        // CLEAR_TOP with SINGLE_TOP hands the intent to the existing permission screen instead of
        // making a new one.
        activity.startActivity(new Intent(activity, PermissionActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
