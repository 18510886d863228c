package com.raldazo.schedulecalendar;

import android.app.NotificationChannel;
import android.graphics.Canvas;
import android.graphics.RectF;

/** API 26 helpers: the push channel's description and vibration, and clipping a rectangle out. */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    /**
     * This is the description the user sees for the channel in the system settings.
     */
    public static void applyDefaults(NotificationChannel channel) {
        channel.setDescription("Calendar messages");
    }

    /** Turns vibration on, so the pattern set next is used. */
    public static void validate(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * Call only on API 26 and up, since Canvas.clipOutRect does not exist below it.
     */
    public static void clipPath(Canvas canvas, RectF bounds) {
        canvas.clipOutRect(bounds);
    }
}
