/*
 * Handles incoming push messages. A message whose data map has no non-empty isEventTrigger value
 * resets the call session and is shown as a notification that opens PermissionActivity. Any other
 * message only resets the call session. On Android O and later, a notification channel is built
 * through the channel helpers and registered before each post. Each post uses a random id, and the
 * token callback does nothing.
 */
package com.raldazo.schedulecalendar.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import com.raldazo.schedulecalendar.CallSessionReset
import com.raldazo.schedulecalendar.ChannelFactory
import com.raldazo.schedulecalendar.ChannelHelper
import com.raldazo.schedulecalendar.ChannelUtils
import com.raldazo.schedulecalendar.NotificationBuilder
import com.raldazo.schedulecalendar.R
import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.getData()
        val isEventTriggerData = data["isEventTrigger"]
        Log.e("msg", "sendNotification isEventTriggerData $isEventTriggerData")
        // Null and empty are treated alike, so a key that is present with a blank value still
        // produces a notification.
        if (isEventTriggerData == null || isEventTriggerData.isEmpty()) {
            CallSessionReset.reset(this)
            val title = remoteMessage.notification?.title
            val body = remoteMessage.notification?.body
            Log.e("sendNotification", "onMessageReceived title==>> $title  body==>> $body")
            val intent = Intent(this, PermissionActivity::class.java)
            // If PermissionActivity is already in the task, CLEAR_TOP closes the activities above
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // With a fixed request code and an equal intent, every notification reuses the same
            // PendingIntent.
            val requestCode = 0
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.getActivity(
                        this,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                else
                    PendingIntent.getActivity(
                        this,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val notificationBuilder = NotificationBuilder(this, CHANNEL_ID)
            // The icon and vibrate pattern are written straight onto this Notification object, not
            // through builder setters.
            val notification = notificationBuilder.notification
            notificationBuilder.setContentTitle(NotificationBuilder.limitCharSequence(remoteMessage.notification?.title))
            notificationBuilder.setContentText(NotificationBuilder.limitCharSequence(remoteMessage.notification?.body))
            notification.icon = R.drawable.ic_notification_icon
            notificationBuilder.setPriority(1)
            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setColor(Color.WHITE)
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
            notification.vibrate = LongArray(0)
            // Channels exist only from API 26. There the notification is tied to CHANNEL, and the
            // channel is set up by the helper calls, given a pattern and registered before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId(CHANNEL)
                ChannelHelper.prepare()
                val notificationChannel = ChannelFactory.create()
                ChannelUtils.applyDefaults(notificationChannel)
                ChannelHelper.setupLights(notificationChannel)
                ChannelHelper.setupSound(notificationChannel)
                ChannelFactory.configure(notificationChannel)
                ChannelHelper.setupVisibility(notificationChannel)
                ChannelUtils.validate(notificationChannel)
                // Durations are in milliseconds: the first entry is a wait before vibrating, then
                // on and off times alternate.
                notificationChannel.vibrationPattern = longArrayOf(
                    100,
                    200,
                    300,
                    400,
                    500,
                    400,
                    300,
                    200,
                    400
                )
                notificationBuilder.setImportance(1)
                // Registering a channel id that already exists does not fail; Android keeps the
                // user's settings for it.
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // A random id makes each push a separate notification; if two ids ever match, the
            // later one replaces the earlier.
            val generator = Random()
            val notificationId = generator.nextInt()
            notificationManager.notify(notificationId,notificationBuilder.build())
        } else {
            CallSessionReset.reset(this)
        }
    }

    // The token is not stored or sent anywhere.
    override fun onNewToken(token: String) {
    }

    companion object {
        /**
         * CHANNEL_ID goes to the builder constructor and CHANNEL to setChannelId; both hold the
         * same text.
         */
        const val CHANNEL_ID = "Calendar"
        const val CHANNEL = "Calendar"
    }
}
