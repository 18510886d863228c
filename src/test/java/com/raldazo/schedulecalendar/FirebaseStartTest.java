/*
 * Robolectric tests of app startup through FirebaseInitializer and of push handling by
 * MyFirebaseMessagingService. The first test clears the config prefs, runs the initializer and
 * drains the main looper. It then checks that analytics is set, the start counter reads 1 and the
 * remote keys were written as empty strings. The second test delivers a push-style intent and
 * checks the single notification posted.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.raldazo.schedulecalendar.services.MyFirebaseMessagingService;
import com.raldazo.schedulecalendar.startup.FirebaseInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseStartTest {
    @Test
    public void startPublishesAnalyticsAndWritesRemoteValuesToPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = SyncHelper.getConfig(context).prefs;
        // The prefs are cleared with commit so the counter starts from its default of 0 before the
        // initializer writes.
        prefs.edit().clear().commit();
        new FirebaseInitializer().create(context);
        // Runs the work the initializer posted to the main looper before the assertions read its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MyApplication.analytics);
        assertEquals(1, prefs.getInt("pref_event_print_app_start_counter", 0));
        // A null default tells an absent key apart from one written as an empty string.
        assertEquals("", prefs.getString("redirectLink", null));
        assertEquals("", prefs.getString("pref_id_banner_home_ad", null));
    }

    @Test
    public void pushMessagePostsItsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // The extras use the notification keys that a push message carries.
        Intent message = new Intent(context, MyFirebaseMessagingService.class)
                .putExtra("gcm.notification.title", "Hello").putExtra("gcm.notification.body", "A message");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Exactly one notification is expected from one message.
        assertEquals(1, shadowOf(manager).size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hello", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A message", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
