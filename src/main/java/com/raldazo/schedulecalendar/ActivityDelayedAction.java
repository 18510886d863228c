package com.raldazo.schedulecalendar;

import android.content.Intent;

import com.raldazo.schedulecalendar.ui.activity.intro.PermissionSettingInfoActivity;

/**
 * An action a screen posts on its handler. Kind 15: a second after the overlay settings open, the
 * hint screen telling the user where to find the app comes over them. Kind 21: a second after the
 * last change of the device calendars, the screen's refreshCallback runs.
 */
public final class ActivityDelayedAction implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public ActivityDelayedAction(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 15 and 21 do nothing.
        if (kind == 15) {
            activity.startActivity(new Intent(activity, PermissionSettingInfoActivity.class));
        } else if (kind == 21) {
            // The device calendars changed: the screen's refresh callback runs once, off the main thread.
            Object callback = activity.refreshCallback;
            // Cleared before running, so a second kind 21 posted before a new callback is stored
            // finds null and runs nothing. Each stored callback runs at most once.
            activity.refreshCallback = null;
            if (callback != null) {
                UiThreadHelper.runInBackground(callback);
            }
        }
    }
}
