/*
 * Static pass-throughs that ask a NotificationManager whether the app may post notifications and
 * at what importance level.
 */
package com.raldazo.schedulecalendar;

import android.app.NotificationManager;

public abstract class NotificationHelper2
{
    public static boolean areNotificationsEnabled(NotificationManager notificationManager)
    {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager notificationManager)
    {
        return notificationManager.getImportance();
    }
}
