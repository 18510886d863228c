/*
 * Static pass-throughs to setters of Notification.Builder and Notification.Action.Builder, each
 * returning the builder it was given so that calls can chain. These setters are missing on older
 * Android releases, so callers must check the device's API level first.
 */
package com.raldazo.schedulecalendar;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class NotificationBuilders {
    /**
     * When allowed is true, the system may offer generated quick replies for this action.
     */
    public static Notification.Action.Builder setAllowGeneratedRepliesOn(Notification.Action.Builder builder, boolean allowed) {
        return builder.setAllowGeneratedReplies(allowed);
    }

    public static Notification.Builder setCustomBigContentViewOn(Notification.Builder builder, RemoteViews view) {
        return builder.setCustomBigContentView(view);
    }

    public static Notification.Builder setCustomContentViewOn(Notification.Builder builder, RemoteViews view) {
        return builder.setCustomContentView(view);
    }

    public static Notification.Builder setCustomHeadsUpContentViewOn(Notification.Builder builder, RemoteViews view) {
        return builder.setCustomHeadsUpContentView(view);
    }

    public static Notification.Builder setRemoteInputHistoryOn(Notification.Builder builder, CharSequence[] history) {
        return builder.setRemoteInputHistory(history);
    }
}
