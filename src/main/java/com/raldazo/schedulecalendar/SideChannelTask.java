package com.raldazo.schedulecalendar;

import android.app.Notification;

/** A notification queued on the side channel: the posting package, its id and the notification. */
public final class SideChannelTask {
    /**
     * Carried along but not read by SideChannelDispatcher.
     */
    public final String packageName;
    /**
     * Posting again under the same id replaces the shown notification.
     */
    public final int id;
    public final Notification notification;

    public SideChannelTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
