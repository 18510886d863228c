/*
 * A started, unbound service that builds an ongoing notification and enters the foreground on
 * every start command. On Android O and later it first registers the channel from ChannelSetup and
 * builds against that channel id. isRunning is true from onCreate to onDestroy, and isActive only
 * once startForeground has run. Both are volatile so other threads read current values.
 */
package com.raldazo.schedulecalendar.postcall.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.raldazo.schedulecalendar.ChannelSetup;
import com.raldazo.schedulecalendar.R;

/**
 * Runs in the foreground for the length of a call, with an ongoing notification on the "PostCall"
 * channel, so the process is alive to open the post-call screen when the call ends.
 */
public final class ForegroundService extends Service {
    public static final int NOTIFICATION_ID = 1002;
    public static volatile boolean isRunning;
    public static volatile boolean isActive;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // The platform allows re-creating an existing channel, so doing this on every start
            // command is permitted.
            manager.createNotificationChannel(ChannelSetup.create());
            builder = new Notification.Builder(this, ChannelSetup.ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder
                .setSmallIcon(R.drawable.ic_notification_phone_call)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        isActive = true;
        // START_NOT_STICKY: after the process is killed, the system does not restart the service
        // on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        isActive = false;
        // true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
