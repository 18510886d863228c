package com.raldazo.schedulecalendar;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity;

/**
 * Polls the full-screen intent grant while its settings screen is open. When it is given, it marks
 * the check done (PermissionActivity.onResume then goes on with the chain) and brings the
 * permission screen back.
 */
public final class FullScreenPermissionWatcher implements Runnable {
    public static final long INTERVAL = 500L;
    public final FullScreenIntentPermission manager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FullScreenPermissionWatcher(FullScreenIntentPermission manager) {
        this.manager = manager;
    }

    public void start() {
        // The first check runs after INTERVAL; each run schedules the next on the main thread.
        handler.postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        PermissionActivity activity = manager.activity;
        // Polling stops once the request is no longer pending or the activity is gone, so no loop
        // outlives the screen.
        if (!manager.requestPending || activity.isDestroyed()) {
            return;
        }
        // Not granted yet: look again in 500 ms, twice a second.
        if (!manager.canUseFullScreenIntent2()) {
            handler.postDelayed(this, INTERVAL);
            return;
        }
        // Set before the restart so onResume sees the check as done.
        manager.checkPending = true;
        // CLEAR_TOP with SINGLE_TOP brings back the existing PermissionActivity instead of
        // stacking a new one.
        activity.startActivity(new Intent(activity, PermissionActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
