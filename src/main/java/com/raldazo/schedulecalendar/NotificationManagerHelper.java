package com.raldazo.schedulecalendar;

import android.app.NotificationManager;
import android.content.Context;

/** The notification manager of a context, and the shared side channel for queued notifications. */
public final class NotificationManagerHelper {
    /**
     * A single static lock shared by every helper, fitting the static side channel below.
     */
    public static final Object lock = new Object();
    public static SideChannelDispatcher sideChannelManager;

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationManagerHelper(Context context) {
        this.context = context;
        // Looked up once per helper from the context it was given.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
