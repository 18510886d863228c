/*
 * Robolectric tests that drive a reminder to the point where it fires and check the notification
 * that results. Each test saves an event that starts ten minutes from now with a ten-minute
 * reminder, so the reminder is due at once. The test then calls NotificationReceiver directly and
 * waits for a notification to appear. The shadow notification manager is shared by every test and
 * is used to count notifications and to look them up by the event's id. After each test, the
 * database singleton is closed and its static field is cleared.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.receivers.NotificationReceiver;
import com.raldazo.schedulecalendar.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderFiringTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the Robolectric shadow of the app's own NotificationManager. size() and
     * getNotification(id) read what the receiver posted through it.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Closes the shared database and then nulls EventsDatabase.db, so the closed instance is not
     * left in that static field for the next test.
     */
    @After
    public void closeDatabase() {
        EventsDatabase.getInstance(context).close();
        EventsDatabase.db = null;
    }

    /**
     * Start is the current time in seconds plus 600, the end is 3600 s later, and the reminder is
     * 10 minutes before the start. For example, if now is 1,000,000 s, the start is 1,000,600, the
     * end is 1,004,200, and the reminder falls due at 1,000,000.
     */
    private Event saveEventInTenMinutes(String title) {
        long start = System.currentTimeMillis() / 1000L + 600;
        Event event = new Event();
        event.setTitle(title);
        event.setStartTS(start);
        event.setEndTS(start + 3600);
        event.setReminder1Minutes(10);
        SyncHelper.saveEvent(context, event, false);
        return event;
    }

    /**
     * Sends the receiver the event id under "event_id", then polls up to 100 times at 50 ms each
     * (about 5 s). It stops as soon as any notification exists. If none appears, it returns
     * without failing and leaves the verdict to the caller's assertions.
     */
    private void fire(Event event) throws InterruptedException {
        new NotificationReceiver().onReceive(context, new Intent().putExtra("event_id", event.getId().longValue()));
        for (int i = 0; i < 100 && notifications.size() == 0; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void theFiredReminderPostsTheEventsNotification() throws Exception {
        Event event = saveEventInTenMinutes("Dentist");

        fire(event);

        // The notification is looked up under the event id's int value, which is the id the
        // receiver is expected to post it under.
        Notification notification = notifications.getNotification(event.getId().intValue());
        assertEquals("Dentist", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * The first reminder is fired with the default settings and should vibrate. Clicking the
     * settings switch then flips vibration, and a second reminder's channel should not vibrate.
     */
    @Test
    public void theSettingsVibrationSwitchDecidesWhetherTheReminderVibrates() throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Event first = saveEventInTenMinutes("Dentist");
        fire(first);
        assertTrue(manager.getNotificationChannel(notifications.getNotification(first.getId().intValue()).getChannelId()).shouldVibrate());

        settings.getBinding().switchNotificationVibration.performClick();
        // Clearing all notifications resets size() to 0. Without this, fire() would see the first
        // notification and return at once, before the second reminder had been posted.
        manager.cancelAll();
        Event second = saveEventInTenMinutes("Gym");
        fire(second);
        assertFalse(manager.getNotificationChannel(notifications.getNotification(second.getId().intValue()).getChannelId()).shouldVibrate());
    }

    @Test
    public void noNotificationOnADayThatIsAnException() throws Exception {
        // Saves the event, then makes it repeat daily with today's day code as an exception and
        // saves the same object again. The reminder that fires today should therefore post
        // nothing. fire() waits its full 5 s here because no notification arrives.
        Event event = saveEventInTenMinutes("Gym");
        event.setRepeatInterval(DataSource.DAY);
        event.getRepetitionExceptions().add(DateUtils.todayCode());
        SyncHelper.saveEvent(context, event, false);

        fire(event);

        assertEquals(0, notifications.size());
    }
}
