package com.raldazo.schedulecalendar;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.raldazo.schedulecalendar.interfaces.EventTypesDao;
import com.raldazo.schedulecalendar.interfaces.EventsDao;
import com.raldazo.schedulecalendar.jobs.CalDAVUpdateListener;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListItem;
import com.raldazo.schedulecalendar.models.ListSectionDay;
import com.raldazo.schedulecalendar.models.ListSectionMonth;
import com.raldazo.schedulecalendar.models.Reminder;
import com.raldazo.schedulecalendar.services.MarkCompletedService;
import com.raldazo.schedulecalendar.services.SnoozeService;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Static context helpers: the settings, the events database and its helper, and date codes.
 * Several names reach one helper; each alias delegates to the first form.
 */
public final class SyncHelper {
    private SyncHelper() {
    }


    public static AppConfig getConfig(Context context) {
        // A new AppConfig is built on every call; nothing is cached here.
        return new AppConfig(context);
    }








    /** Turning sync on also arms job 1, which syncs again at each change in the device's calendars. */
    public static void onCalDavSyncChanged(Context context, boolean enabled) {
        getConfig(context).setCalDavSync(enabled);
        if (enabled) {
            // Turning sync off does not cancel the job here; only enabling schedules it.
            CalDAVUpdateListener.schedule(context.getApplicationContext());
        }
    }

    // Permissions

    public static boolean hasCalendarAccess(Context context) {
        // Both read and write access are required; either one alone counts as no access.
        return isGranted(context, "android.permission.READ_CALENDAR") && isGranted(context, "android.permission.WRITE_CALENDAR");
    }

    /** The intro is complete once the phone state permission, which the call screens need, is granted. */
    public static boolean isSetupComplete(Context context) {
        return isGranted(context, "android.permission.READ_PHONE_STATE");
    }


    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Database

    public static EventsDao getDatabase(Context context) {
        // Each call builds a new DataSource, and the same is true of the other database getters.
        return getDataSource(context).eventsDao;
    }


    public static EventTypesDao getEventTypesDao(Context context) {
        return getDataSource(context).eventTypesDao;
    }

    public static DataSource getDataSource(Context context) {
        return new DataSource(context);
    }






    // Events

    /** Stores the event: a new one (no id) is inserted, an existing one updated. */
    public static void saveEvent(Context context, Event event, boolean updateAtCalDAV) {
        DataSource dataSource = getDataSource(context);
        // The id is set from the insert before scheduleNextReminder runs, because that method
        // returns early for an event without an id.
        if (event.getId() == null) {
            event.setId(dataSource.insertEvent(event, updateAtCalDAV, false, true, null));
        } else {
            dataSource.updateEvent(event, updateAtCalDAV, false, null);
        }
        scheduleNextReminder(context, event);
    }

    /** Marks this occurrence of the task (its startTS) done or not done. */
    public static void markCompleted(Context context, Event task, boolean completed) {
        getDataSource(context).updateTaskCompletion(task, completed);
    }

    /**
     * The rows of an event list: a month header when the month changes, a day header when the
     * day changes, then the events of that day. The mask of the Java form is unused.
     */
    public static ArrayList<ListItem> getListItems(Context context, List<Event> events, int mask) {
        ArrayList<ListItem> items = new ArrayList<>();
        // today is computed once, so a list built across midnight still marks the earlier day as
        // today.
        String today = toDayCode(System.currentTimeMillis());
        String lastMonth = "";
        String lastDay = "";
        for (Event event : events) {
            // startTS is in seconds and is converted to milliseconds here.
            DateTime start = new DateTime(event.getStartTS() * 1000L, DateTimeZone.getDefault());
            String dayCode = start.toString("YYYYMMdd");
            String month = start.toString("MMMM yyyy");
            // Headers are compared only against the previous event, so events must arrive sorted
            // by start; otherwise a month or day header appears again.
            if (!month.equals(lastMonth)) {
                items.add(new ListSectionMonth(month));
                lastMonth = month;
            }
            if (!dayCode.equals(lastDay)) {
                items.add(new ListSectionDay(start.toString("EEEE, d MMMM"), dayCode, dayCode.equals(today),
                        dayCode.compareTo(today) < 0));
                lastDay = dayCode;
            }
            // An event with a null id is shown with id 0.
            items.add(new ListEvent(event.getId() == null ? 0L : event.getId(), event.getStartTS(), event.getEndTS(),
                    event.getTitle(), event.getDescription(), event.isAllDay(), event.getColor(), event.getLocation(),
                    event.isPastEvent(), event.getRepeatInterval() > 0, event.isTask(), event.isTaskCompleted(),
                    event.isAttendeeInviteDeclined(), event.getEventType()));
        }
        return items;
    }

    /** A repeat interval in seconds as text: "Daily", "Every 2 weeks" and so on. */
    public static String getRepeatLabel(Context context, int interval) {
        if (interval == 0) {
            return context.getString(R.string.repeat_label_none);
        }
        // Units are tried from largest to smallest, so an interval that is a whole number of weeks
        // is shown in weeks rather than days.
        int[] units = {DataSource.YEAR, DataSource.MONTH, DataSource.WEEK, DataSource.DAY};
        int[] single = {R.string.repeat_label_yearly, R.string.repeat_label_monthly, R.string.repeat_label_weekly, R.string.repeat_label_daily};
        int[] every = {R.string.repeat_label_every_years, R.string.repeat_label_every_months, R.string.repeat_label_every_weeks, R.string.repeat_label_every_days};
        for (int i = 0; i < units.length; i++) {
            if (interval % units[i] == 0) {
                int count = interval / units[i];
                return count == 1 ? context.getString(single[i]) : context.getString(every[i], count);
            }
        }
        // An interval that is not a whole number of days is rounded down to days, with a minimum
        // of 1.
        return context.getString(R.string.repeat_label_every_days, Math.max(1, interval / DataSource.DAY));
    }

    // Dates

    /** The day code (yyyyMMdd, local time) of a time in milliseconds. */
    public static String toDayCode(long millis) {
        return new DateTime(millis, DateTimeZone.getDefault()).toString("YYYYMMdd");
    }

    /** The start of the week that holds the date, by the configured first day of the week. */
    public static DateTime convertTime(Context context, DateTime date) {
        // Joda numbers the days 1 (Monday) to 7 (Sunday), and weekStart uses the same scale. The
        // +7 keeps the value non-negative before %. For a Wednesday (3) with weekStart 7: (3 - 7 +
        // 7) % 7 = 3, so the result moves back 3 days to Sunday.
        int offset = (date.getDayOfWeek() - getConfig(context).getWeekStart() + 7) % 7;
        return date.minusDays(offset).withTimeAtStartOfDay();
    }

    public static String getWeekCode(Context context, DateTime date) {
        return convertTime(context, date).toString();
    }

    public static String getDayStartCode(Context context, DateTime date) {
        return date.withTimeAtStartOfDay().toString();
    }

    /** The number of cells before the given first day of a month in a grid starting on the week start. */
    public static int firstWeekdayOffset(Context context, DateTime firstOfMonth) {
        return (firstOfMonth.getDayOfWeek() - getConfig(context).getWeekStart() + 7) % 7;
    }

    /** Whether a month grid cell falls on a weekend while weekends are highlighted. */
    public static boolean isHighlighted(Context context, int cell) {
        AppConfig config = getConfig(context);
        // Cell 0 is the week-start day, and this maps a cell to Joda's 1-7, where 6 and 7 are
        // Saturday and Sunday. With weekStart 7, cell 6 gives (6 + 6) % 7 + 1 = 6, a Saturday.
        int dayOfWeek = (config.getWeekStart() - 1 + cell % 7) % 7 + 1;
        return config.isHighlightWeekends() && dayOfWeek >= 6;
    }

    /** Year, month (0-11) and day of a date picker's selection, which is UTC midnight in milliseconds. */
    public static int getYear(long millis) {
        return utc(millis).get(Calendar.YEAR);
    }

    public static int getMonth(long millis) {
        return utc(millis).get(Calendar.MONTH);
    }

    public static int getDay(long millis) {
        return utc(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar utc(long millis) {
        // The selection is read in UTC because in a zone west of UTC the local date of UTC
        // midnight would be the day before.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    // Reminders

    /** The receiver that posts a reminder; named by class so the alarm needs no link to it. */
    private static final String NOTIFICATION_RECEIVER = "com.raldazo.schedulecalendar.receivers.NotificationReceiver";
    private static final String REMINDER_CHANNEL = "event_reminders";

    /**
     * Arms the event's reminder alarm for the time in milliseconds; a later call for the same
     * event replaces it. The alarm wakes NotificationReceiver with the event id. No toast is
     * shown; showToasts is kept for the callers.
     */
    public static void scheduleReminder(Context context, long triggerAtMillis, Event event, boolean showToasts) {
        Long id = event.getId();
        if (id == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = reminderIntent(context, id);
        // From API 31, exact alarms need the user's permission. Without it, an inexact alarm is
        // set, which may fire late but does not throw SecurityException.
        if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, intent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, intent);
        }
    }

    /**
     * Arms the alarm for the event's next notification reminder (type 0): the earliest future
     * time that is a reminder's minutes before an occurrence's start. Without one, the alarm is
     * cancelled.
     */
    public static void scheduleNextReminder(Context context, Event event) {
        Long id = event.getId();
        if (id == null) {
            return;
        }
        // Everything here is in seconds, like startTS.
        long now = System.currentTimeMillis() / 1000L;
        long next = Long.MAX_VALUE;
        for (Reminder reminder : event.getReminders()) {
            if (reminder.getType() != 0) {
                continue;
            }
            // 60L keeps the multiplication in long.
            long before = reminder.getMinutes() * 60L;
            if (event.getRepeatInterval() == 0) {
                if (event.getStartTS() - before > now) {
                    next = Math.min(next, event.getStartTS() - before);
                }
                continue;
            }
            // Only occurrences starting from now + before can have a reminder after now. The
            // search covers two years, so a repeating event with no occurrence in that window gets
            // its alarm cancelled.
            for (Event occurrence : getDataSource(context).getOccurrences(event, now + before, now + before + 2L * DataSource.YEAR)) {
                if (occurrence.getStartTS() - before > now) {
                    next = Math.min(next, occurrence.getStartTS() - before);
                    break;
                }
            }
        }
        // With no future reminder, any alarm still pending is cancelled so it cannot fire for an
        // outdated time.
        if (next == Long.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(reminderIntent(context, id));
        } else {
            // The alarm time goes back to milliseconds.
            scheduleReminder(context, next * 1000L, event, false);
        }
    }

    private static PendingIntent reminderIntent(Context context, long eventId) {
        Intent intent = new Intent().setClassName(context, NOTIFICATION_RECEIVER).putExtra("event_id", eventId);
        // The request code is the id cut to int. Extras are not part of PendingIntent matching, so
        // a later call for the same id reuses this intent, and FLAG_UPDATE_CURRENT replaces its
        // extras. FLAG_IMMUTABLE is required from API 31.
        return PendingIntent.getBroadcast(context, (int) eventId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The reminder of the event: its title, the given text, the content intent, and a snooze
     * action for an event or a mark-done action for a task. The public version, shown on a locked
     * screen, holds the title alone. Null when the event has no id.
     */
    public static Notification buildNotification(Context context, PendingIntent contentIntent, Event event, String content, boolean publicVersion) {
        Long id = event.getId();
        if (id == null) {
            return null;
        }
        // Android keeps a channel's vibration once it exists, so the vibration setting picks its own channel.
        boolean vibrate = getConfig(context).prefs.getBoolean(SwitchCheckListener.NOTIFICATION_VIBRATION, true);
        // The vibration setting defaults to on when it has never been set.
        String channelId = vibrate ? REMINDER_CHANNEL + "_vibrate" : REMINDER_CHANNEL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(vibrate);
            NotificationChannelHelper.createNotificationChannel(manager, channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setDefaults(vibrate ? Notification.DEFAULT_VIBRATE : 0)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(event.getTitle())
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setAutoCancel(true);
        // The public version returns before the text and actions are added, which keeps the locked
        // screen to the title and ends the recursion below after one level.
        if (publicVersion) {
            return builder.build();
        }
        builder.setContentText(content).setPublicVersion(buildNotification(context, contentIntent, event, content, true));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        if (event.isTask()) {
            // Tasks and events reach different services, so the shared request code id.intValue()
            // does not make their actions replace each other.
            Intent done = new Intent(context, MarkCompletedService.class).setAction("ACTION_MARK_COMPLETED").putExtra("event_id", id.longValue());
            builder.addAction(R.drawable.ic_notification_icon, context.getString(R.string.reminder_mark_done),
                    PendingIntent.getService(context, id.intValue(), done, flags));
        } else {
            Intent snooze = new Intent(context, SnoozeService.class).putExtra("event_id", id.longValue());
            builder.addAction(R.drawable.ic_notification_icon, context.getString(R.string.reminder_snooze),
                    PendingIntent.getService(context, id.intValue(), snooze, flags));
        }
        return builder.build();
    }

    /** Clears the event's notification, posted under the event id. */
    public static void cancelNotification(Context context, long eventId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel((int) eventId);
    }

    // New event, task or birthday from the main screen's add menu

    public static void launchNewEvent(Context context, String dayCode, boolean keepDay) {
        launchNew(context, "EventActivity", dayCode, keepDay);
    }

    public static void launchNewTask(Context context, String dayCode, boolean keepDay) {
        launchNew(context, "TaskActivity", dayCode, keepDay);
    }

    public static void launchNewBirthday(Context context, String dayCode, boolean keepDay) {
        launchNew(context, "BirthdayAnniversaryActivity", dayCode, keepDay);
    }

    /**
     * Opens the editor screen (ui.activity.NAME) for a new entry on the day (yyyyMMdd), starting
     * at the next full hour; with keepDay, an hour past midnight stays on that day at 23:00. The
     * start goes in "new_event_start_ts" (seconds).
     */
    private static void launchNew(Context context, String screen, String dayCode, boolean keepDay) {
        // Anything other than an 8-character code means today. An 8-character code that is not a
        // valid date throws during parsing.
        DateTime day = dayCode == null || dayCode.length() != 8 ? DateTime.now().withTimeAtStartOfDay()
                : org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(dayCode);
        // The day is at midnight, so this gives the current hour plus one on that day: at 14:20
        // the start is 15:00. After 23:00 it rolls past midnight, and keepDay pulls it back to
        // 23:00.
        DateTime start = day.withHourOfDay(DateTime.now().getHourOfDay()).plusHours(1);
        if (keepDay && !start.toLocalDate().equals(day.toLocalDate())) {
            start = start.minusHours(1);
        }
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.raldazo.schedulecalendar.ui.activity." + screen)
                .putExtra("new_event_start_ts", start.getMillis() / 1000L)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Screens: the event lists' rows open their details

    /**
     * Opens DetailsActivity on a list row's occurrence: open_event 1 for a task, 2 for a birthday
     * or anniversary (event types of type 1 and 2), 0 for any other event.
     */
    public static void openEventDetails(Context context, ListEvent item) {
        com.raldazo.schedulecalendar.models.EventType type = getEventTypesDao(context).getEventTypeWithId(item.getEventType());
        // A task gets 1 whatever its event type; a missing event type gives 0.
        int category = item.isTask() ? 1 : type != null && (type.getType() == 1 || type.getType() == 2) ? 2 : 0;
        context.startActivity(new Intent().setClassName(context, "com.raldazo.schedulecalendar.ui.activity.DetailsActivity")
                .putExtra("event_id", item.getId())
                .putExtra("open_event", category)
                .putExtra("event_occurrence_ts", item.getStartTS())
                .putExtra("is_task_completed", item.isTaskCompleted()));
    }

    // Device calendars (CalendarContract)

    public static CalDAVHelper calDavDb(Context context) {
        return new CalDAVHelper(context);
    }


    public static ColorHelper colorDb(Context context) {
        return new ColorHelper(context);
    }

    /** The device's calendars as last listed. */
    public static androidx.lifecycle.LiveData<ArrayList<com.raldazo.schedulecalendar.models.CalDAVCalendar>> getSyncState(Context context) {
        // This is one shared static LiveData, the same whatever context is passed.
        return CalDAVHelper.syncState;
    }

    /** Once the calendar permission is granted, asks the device to sync all its calendar accounts. */
    public static void start(Context context) {
        if (hasCalendarAccess(context)) {
            // An empty account name asks for every account.
            startSync(context, "", false);
        }
    }

    /** Asks the device's sync adapters to sync the calendar account named accountName, or all when it is empty. */
    public static void startSync(Context context, String accountName, boolean showToasts) {
        requestSync(calDavDb(context).getCalendars("", showToasts), accountName);
    }

    /** Imports the synced calendars' events. */
    public static void runSync(Context context) {
        calDavDb(context).syncCalendars(false, false, SyncCompleteCallback.INSTANCE);
    }

    /** Asks the device to sync the accounts of the calendars of ids (comma-separated), then imports their events. */
    public static void syncCalendars(Context context, String ids, boolean showToasts) {
        // An empty id list returns before any sync request or import.
        if (ids.isEmpty()) {
            return;
        }
        CalDAVHelper helper = calDavDb(context);
        requestSync(helper.getCalendars(ids, showToasts), "");
        helper.importCalendars(ids, showToasts);
    }

    private static void requestSync(List<com.raldazo.schedulecalendar.models.CalDAVCalendar> calendars, String accountName) {
        android.os.Bundle extras = new android.os.Bundle();
        // A manual sync ignores the user's auto-sync setting and backoff; an expedited one is
        // queued first.
        extras.putBoolean(android.content.ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(android.content.ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        // The set keeps one request per account when several calendars belong to it. Accounts
        // compare equal by name and type.
        java.util.Set<android.accounts.Account> accounts = new java.util.LinkedHashSet<>();
        for (com.raldazo.schedulecalendar.models.CalDAVCalendar calendar : calendars) {
            if (accountName.isEmpty() || accountName.equals(calendar.getAccountName())) {
                accounts.add(new android.accounts.Account(calendar.getAccountName(), calendar.getAccountType()));
            }
        }
        for (android.accounts.Account account : accounts) {
            android.content.ContentResolver.requestSync(account, android.provider.CalendarContract.AUTHORITY, extras);
        }
    }
}
