package com.raldazo.schedulecalendar;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** API 26 helpers: the push message channel ("Calendar") and receiver registration. */
public final class ChannelFactory {
    public static final String ID = "Calendar";

    private ChannelFactory() {
    }

    public static NotificationChannel create() {
        // Id and name are both "Calendar", and notifications must use ID to reach this channel.
        // High importance lets them show as heads-up.
        return new NotificationChannel(ID, "Calendar", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Messages count on the launcher icon. */
    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /** Registers the receiver for the filter's broadcasts, which come from the system (exported from API 33). */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The exported flag exists from API 33; older versions take no flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
