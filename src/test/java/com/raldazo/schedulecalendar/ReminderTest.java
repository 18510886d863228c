/*
 * Robolectric tests of the reminder chain around an event. Saving an event with a reminder should
 * schedule an AlarmManager alarm aimed at NotificationReceiver, and a daily repeat should move
 * that alarm to the next occurrence. The notification built by SyncHelper should carry the title
 * and one action per event kind. The snooze and mark-completed services should re-arm or complete
 * the event and clear its notification. Every test saves through SyncHelper, and the database
 * singleton is closed and reset after each test.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.services.MarkCompletedService;
import com.raldazo.schedulecalendar.services.SnoozeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the real AlarmManager service, so shadowOf(alarms) can read back the alarms that
     * SyncHelper scheduled.
     */
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void closeDatabase() {
        EventsDatabase.getInstance(context).close();
        EventsDatabase.db = null;
    }

    /** Saves an event (type 0) or a task (type 1) starting in an hour, with a 10-minute reminder. */
    private Event save(String title, int type, long startTS) {
        Event event = new Event();
        event.setTitle(title);
        event.setType(type);
        event.setStartTS(startTS);
        event.setEndTS(startTS + 3600);
        event.setReminder1Minutes(10);
        SyncHelper.saveEvent(context, event, false);
        return event;
    }

    /**
     * Returns the current time in seconds plus 3600, in the same second-based units as startTS.
     */
    private long inAnHour() {
        return System.currentTimeMillis() / 1000L + 3600;
    }

    @Test
    public void savingAnEventArmsItsReminderBeforeTheStart() {
        long start = inAnHour();
        Event event = save("Dentist", 0, start);

        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // A 10-minute reminder is 600 s before the start, converted to milliseconds. For example,
        // a start of 2,000,000 s gives a trigger of 1,999,400,000 ms.
        assertEquals((start - 600) * 1000L, alarm.getTriggerAtMs());
        // The alarm's PendingIntent keeps the Intent it wraps. That Intent must name
        // NotificationReceiver and carry the event id under "event_id".
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(event.getId().longValue(), fired.getLongExtra("event_id", -1));
        assertEquals("com.raldazo.schedulecalendar.receivers.NotificationReceiver", fired.getComponent().getClassName());
    }

    @Test
    public void aRepeatedEventIsRemindedOfItsNextOccurrence() {
        // The first occurrence is set 23 hours in the past. With a daily repeat, the next
        // occurrence is start + 86400, which is one hour from now. For example, if now is
        // 1,000,000 s, the start is 917,200, the next occurrence is 1,003,600, and the expected
        // trigger is 1,003,000,000 ms.
        long start = inAnHour() - 86400;
        Event event = new Event();
        event.setTitle("Standup");
        event.setStartTS(start);
        event.setEndTS(start + 900);
        event.setRepeatInterval(DataSource.DAY);
        event.setReminder1Minutes(10);
        SyncHelper.saveEvent(context, event, false);

        assertEquals((start + 86400 - 600) * 1000L, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void theReminderOfAnEventCarriesItsTitleAndASnooze() {
        Event event = save("Dentist", 0, inAnHour());
        // An empty immutable activity PendingIntent is passed as the notification's open intent.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

        Notification notification = SyncHelper.buildNotification(context, open, event, "in an hour", false);

        assertEquals("Dentist", notification.extras.getString(Notification.EXTRA_TITLE));
        // For an event (type 0), the first action must be the snooze, aimed at SnoozeService with
        // the event's id.
        Intent snooze = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(SnoozeService.class.getName(), snooze.getComponent().getClassName());
        assertEquals(event.getId().longValue(), snooze.getLongExtra("event_id", -1));
    }

    @Test
    public void snoozeRearmsTheReminderAfterTheDelayAndClearsIt() {
        Event event = save("Dentist", 0, inAnHour());
        // Posts an empty notification under the event id, so the size check at the end shows that
        // the snooze removed it.
        notifications.notify(event.getId().intValue(), new Notification());
        long before = System.currentTimeMillis();

        Intent intent = new Intent(context, SnoozeService.class).putExtra("event_id", event.getId().longValue());
        // The IntentService is created and its onHandleIntent is called on the test thread, so its
        // work is finished before the assertions run.
        Robolectric.buildIntentService(SnoozeService.class, intent).create().get().onHandleIntent(intent);

        long trigger = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        // The new trigger must be 600,000 ms (10 minutes) after the snooze. The bounds come from
        // the clock read just before the snooze and just after it.
        assertTrue(trigger >= before + 600000L && trigger <= System.currentTimeMillis() + 600000L);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void markDoneCompletesTheTaskAndClearsItsReminder() {
        Event task = save("Pay rent", 1, inAnHour());
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = SyncHelper.buildNotification(context, open, task, "", false);
        notifications.notify(task.getId().intValue(), notification);

        // For a task (type 1), the first action of the same builder is the mark-done intent, and
        // that intent is handed straight to MarkCompletedService.
        Intent intent = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        Robolectric.buildIntentService(MarkCompletedService.class, intent).create().get().onHandleIntent(intent);

        // After the service runs, a record must exist for this task id at its start time, and the
        // task's notification must be gone.
        assertNotNull(SyncHelper.getDatabase(context).getTaskWithIdAndTs(task.getId(), task.getStartTS()));
        assertEquals(0, shadowOf(notifications).size());
    }
}
