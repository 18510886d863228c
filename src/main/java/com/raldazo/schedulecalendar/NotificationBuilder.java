/*
 * Collects notification fields in a mutable builder, then build copies them into a
 * NotificationCompat.Builder and returns the result. Values without a setter here, such as icon
 * and vibration, sit on the internal notification object and are read from it in build. Flags are
 * kept on that object too and are ORed onto the built notification at the end.
 */
package com.raldazo.schedulecalendar;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification under construction: the callers set its fields (and the icon, time, vibration,
 * defaults and flags on {@link #notification}), then build it through NotificationCompat.
 */
public class NotificationBuilder {
    /** Texts longer than this are cut, as the platform keeps no more. */
    private static final int MAX_LENGTH = 5 * 1024;

    public final Context context;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String channelId;
    public String category;
    public int priority;
    public int color;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp defaults to construction time, and build passes it to setWhen.
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitCharSequence(CharSequence text) {
        // Null and texts of up to 5120 characters pass through unchanged; a 6000-character text is
        // cut to its first 5120.
        if (text != null && text.length() > MAX_LENGTH) {
            return text.subSequence(0, MAX_LENGTH);
        }
        return text;
    }


    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = limitCharSequence(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = limitCharSequence(text);
        return this;
    }

    public NotificationBuilder setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public NotificationBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** The channel's importance stands for the priority of this notification. */
    public NotificationBuilder setImportance(int importance) {
        // Importance is stored in the same priority field, so whichever of the two setters is
        // called last wins.
        return setPriority(importance);
    }

    public NotificationBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        contentIntent = intent;
        return this;
    }

    public NotificationBuilder setStyle(NotificationStyle style) {
        this.style = style;
        return this;
    }

    /** Notification.DEFAULT_* bits: sound 1, vibration 2, lights 4. */
    public NotificationBuilder setDefaults(int defaults) {
        notification.defaults = defaults;
        return this;
    }

    /** Sets or clears a Notification.FLAG_* bit, e.g. 16 auto-cancel or 128 high priority. */
    public NotificationBuilder setFlag(int mask, boolean on) {
        // Example: with flags 16, setFlag(128, true) gives 144, and a following setFlag(16, false)
        // leaves 128.
        notification.flags = on ? notification.flags | mask : notification.flags & ~mask;
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setCategory(category)
                .setPriority(priority)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setDefaults(notification.defaults)
                .setVibrate(notification.vibrate);
        if (fullScreenIntent != null) {
            // The highPriority argument is true only when FLAG_HIGH_PRIORITY, bit 128, was set
            // through setFlag.
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (style != null) {
            // The style is applied after the basic fields and receives the title and text as
            // already cut by limitCharSequence.
            style.applyTo(builder, contentTitle, contentText);
        }
        Notification built = builder.build();
        // ORing adds the bits set through setFlag to those the compat builder set; setFlag can add
        // bits to the result but cannot remove bits the builder set.
        built.flags |= notification.flags;
        return built;
    }
}
