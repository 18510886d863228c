/*
 * Adds a one-pixel, invisible window through the WindowManager and later removes it. The view
 * field holds the window that was added and also serves as the "shown" flag, so repeated calls to
 * show or remove do nothing.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * A 1x1 transparent overlay window kept for the length of a call when the foreground service
 * could not start, so the process stays in the foreground until the call ends.
 */
public final class CallOverlay {
    public final Context context;
    public final WindowManager windowManager;
    public View view;

    public CallOverlay(Context context) {
        // The application context is kept, so the window does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        if (view != null) {
            return;
        }
        View overlay = new View(context);
        overlay.setBackgroundColor(0);
        // From API 26 applications must use TYPE_APPLICATION_OVERLAY for such windows; TYPE_PHONE
        // is the older type.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(1, 1, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        try {
            windowManager.addView(overlay, params);
            view = overlay;
        } catch (Exception e) {
            view = null;
        }
    }

    public void remove() {
        if (view == null) {
            return;
        }
        try {
            windowManager.removeView(view);
        } catch (Exception ignored) {
        }
        // Cleared even when removeView threw, so the next show adds a fresh window.
        view = null;
    }
}
