package com.raldazo.schedulecalendar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

/** Steps that set up the push message channel (API 26 and up). */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    /** Nothing needs doing before the channel is built; the step is kept for the callers' order. */
    public static void prepare() {
    }

    /**
     * These settings only count before the channel is created with the notification manager. After
     * that the system keeps the channel's settings.
     */
    public static void setupLights(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.WHITE);
    }

    public static void setupSound(NotificationChannel channel) {
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
    }

    public static void setupVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
