package com.raldazo.schedulecalendar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

/** The post-call notification channel ("PostCall"), built step by step (API 26 and up). */
public final class ChannelSetup {
    /**
     * Posting code must use this same id. A new id makes a separate channel in the system
     * settings.
     */
    public static final String ID = "PostCall";

    private ChannelSetup() {
    }

    /** Nothing needs doing before the channel is built; the step is kept for the callers' order. */
    public static void prepare() {
    }

    /**
     * Android fixes a channel's importance, sound and vibration once it is registered. Every apply
     * step must therefore run before the channel is handed to NotificationManager.
     */
    public static NotificationChannel create() {
        return new NotificationChannel(ID, "Post call", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void applyDescription(NotificationChannel channel) {
        channel.setDescription("See call information");
    }

    /** The default notification sound, as the post-call notification asks (DEFAULT_SOUND). */
    public static void applySound(NotificationChannel channel) {
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
    }

    /** No vibration, as the notification's empty pattern says. */
    public static void applyVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void applyVisibility(NotificationChannel channel) {
        // The full content shows on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
