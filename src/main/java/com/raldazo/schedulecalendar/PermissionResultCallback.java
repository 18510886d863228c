/*
 * Resumes the permission walkthrough when the user comes back from a settings screen. One instance
 * is registered per launcher, and its kind picks which grants to check again. The activity then
 * shows the current step again, opens the next settings screen or moves on to the next screen.
 */
package com.raldazo.schedulecalendar;

import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity;

/**
 * The permission screen's settings returns, one kind a launcher: 0 the app's settings (phone
 * state), 1 the overlay grant, 2 MIUI's permission editor, 3 the vendor autostart screen. Each
 * goes on with the chain where the user left it.
 */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PermissionActivity activity;
    public final int kind;

    public PermissionResultCallback(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        PermissionActivity activity = this.activity;
        // Kind 0 only redraws the step, so the step itself decides whether the phone state grant
        // arrived.
        switch (kind) {
            case 0:
                activity.showCurrentStep();
                return;
            // Example: the overlay is granted and full-screen intent is allowed, but background
            // start is refused. The chain stops at requestBackgroundStartPermission, and that
            // screen's own return carries on from there.
            case 1:
                // Overlay, then full-screen intent, background start and notifications.
                if (!Settings.canDrawOverlays(activity)) {
                    activity.showCurrentStep();
                } else if (!activity.fullScreenIntentPermissionManager().canUseFullScreenIntent2()) {
                    PermissionActivity.clearForegroundFlag();
                    activity.fullScreenIntentPermissionManager().requestFullScreenIntentPermission();
                } else if (!ViewFinder.isBackgroundAllowed(activity)) {
                    activity.requestBackgroundStartPermission();
                } else if (!ViewFinder.isNotificationAllowed(activity)) {
                    activity.openAutoStartSettings();
                } else {
                    activity.navigateToNextScreen();
                }
                return;
            // Kind 2 joins the same chain at background start. If that is still refused, the step
            // is shown again instead of the editor being reopened.
            case 2:
                if (!ViewFinder.isBackgroundAllowed(activity)) {
                    activity.showCurrentStep();
                } else if (!ViewFinder.isNotificationAllowed(activity)) {
                    activity.openAutoStartSettings();
                } else {
                    activity.navigateToNextScreen();
                }
                return;
            // Kind 3 and any other kind go straight on, whatever the autostart screen changed.
            default:
                activity.navigateToNextScreen();
        }
    }
}
