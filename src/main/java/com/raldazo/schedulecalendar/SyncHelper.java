package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.raldazo.schedulecalendar.interfaces.EventTypesDao;
import com.raldazo.schedulecalendar.interfaces.EventsDao;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListItem;
import com.raldazo.schedulecalendar.models.ListSectionDay;
import com.raldazo.schedulecalendar.models.ListSectionMonth;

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

    // Settings

    public static AppConfig getConfig(Context context) {
        return new AppConfig(context);
    }

    public static AppConfig get(Context context) {
        return getConfig(context);
    }

    public static AppConfig from(Context context) {
        return getConfig(context);
    }

    public static AppConfig getPrefs(Context context) {
        return getConfig(context);
    }

    public static AppConfig getThemePreferences(Context context) {
        return getConfig(context);
    }

    public static AppConfig getInstance(Context context) {
        return getConfig(context);
    }

    public static AppConfig prefs(Context context) {
        return getConfig(context);
    }

    public static AppConfig config(Context context) {
        return getConfig(context);
    }

    public static boolean isCalendarSyncEnabled(Context context) {
        return getConfig(context).isCalDavSync();
    }

    public static void onCalDavSyncChanged(Context context, boolean enabled) {
        getConfig(context).setCalDavSync(enabled);
    }

    // Permissions

    public static boolean hasCalendarAccess(Context context) {
        return isGranted(context, "android.permission.READ_CALENDAR") && isGranted(context, "android.permission.WRITE_CALENDAR");
    }

    /** The intro is complete once the phone state permission, which the call screens need, is granted. */
    public static boolean isSetupComplete(Context context) {
        return isGranted(context, "android.permission.READ_PHONE_STATE");
    }

    public static boolean isPermissionGranted(Context context) {
        return isSetupComplete(context);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Database

    public static EventsDao getDatabase(Context context) {
        return getDataSource(context).eventsDao;
    }

    public static EventsDao database(Context context) {
        return getDatabase(context);
    }

    public static EventsDao db(Context context) {
        return getDatabase(context);
    }

    public static EventTypesDao getEventTypesDao(Context context) {
        return getDataSource(context).eventTypesDao;
    }

    public static EventTypesDao eventTypeDb(Context context) {
        return getEventTypesDao(context);
    }

    public static DataSource getDataSource(Context context) {
        return new DataSource(context);
    }

    public static DataSource getEventsHelper(Context context) {
        return getDataSource(context);
    }

    public static DataSource getDataHelper(Context context) {
        return getDataSource(context);
    }

    public static DataSource getCalendarIds(Context context) {
        return getDataSource(context);
    }

    public static DataSource resolver(Context context) {
        return getDataSource(context);
    }

    public static DataSource getAccount(Context context) {
        return getDataSource(context);
    }

    public static DataSource getSource(Context context) {
        return getDataSource(context);
    }

    // Events

    /** Stores the event: a new one (no id) is inserted, an existing one updated. */
    public static void saveEvent(Context context, Event event, boolean updateAtCalDAV) {
        DataSource dataSource = getDataSource(context);
        if (event.getId() == null) {
            dataSource.insertEvent(event, updateAtCalDAV, false, true, null);
        } else {
            dataSource.updateEvent(event, updateAtCalDAV, false, null);
        }
    }

    public static void updateEvent(Context context, Event event, boolean updateAtCalDAV) {
        saveEvent(context, event, updateAtCalDAV);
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
        String today = toDayCode(System.currentTimeMillis());
        String lastMonth = "";
        String lastDay = "";
        for (Event event : events) {
            DateTime start = new DateTime(event.getStartTS() * 1000L, DateTimeZone.getDefault());
            String dayCode = start.toString("YYYYMMdd");
            String month = start.toString("MMMM yyyy");
            if (!month.equals(lastMonth)) {
                items.add(new ListSectionMonth(month));
                lastMonth = month;
            }
            if (!dayCode.equals(lastDay)) {
                items.add(new ListSectionDay(start.toString("EEEE, d MMMM"), dayCode, dayCode.equals(today),
                        dayCode.compareTo(today) < 0));
                lastDay = dayCode;
            }
            items.add(new ListEvent(event.getId() == null ? 0L : event.getId(), event.getStartTS(), event.getEndTS(),
                    event.getTitle(), event.getDescription(), event.isAllDay(), event.getColor(), event.getLocation(),
                    event.isPastEvent(), event.getRepeatInterval() > 0, event.isTask(), event.isTaskCompleted(),
                    event.isAttendeeInviteDeclined(), event.getEventType()));
        }
        return items;
    }

    public static ArrayList<ListItem> createRecords(Context context, List<Event> events, int mask) {
        return getListItems(context, events, mask);
    }

    /** A repeat interval in seconds as text: "Daily", "Every 2 weeks" and so on. */
    public static String getRepeatLabel(Context context, int interval) {
        if (interval == 0) {
            return context.getString(R.string.repeat_none);
        }
        int[] units = {DataSource.YEAR, DataSource.MONTH, DataSource.WEEK, DataSource.DAY};
        int[] single = {R.string.repeat_yearly, R.string.repeat_monthly, R.string.repeat_weekly, R.string.repeat_daily};
        int[] every = {R.string.repeat_every_years, R.string.repeat_every_months, R.string.repeat_every_weeks, R.string.repeat_every_days};
        for (int i = 0; i < units.length; i++) {
            if (interval % units[i] == 0) {
                int count = interval / units[i];
                return count == 1 ? context.getString(single[i]) : context.getString(every[i], count);
            }
        }
        return context.getString(R.string.repeat_every_days, Math.max(1, interval / DataSource.DAY));
    }

    // Dates

    /** The day code (yyyyMMdd, local time) of a time in milliseconds. */
    public static String toDayCode(long millis) {
        return new DateTime(millis, DateTimeZone.getDefault()).toString("YYYYMMdd");
    }

    public static String formatDate(long millis) {
        return toDayCode(millis);
    }

    /** The start of the week that holds the date, by the configured first day of the week. */
    public static DateTime convertTime(Context context, DateTime date) {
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
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis);
        return calendar;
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
        DateTime day = dayCode == null || dayCode.length() != 8 ? DateTime.now().withTimeAtStartOfDay()
                : org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(dayCode);
        DateTime start = day.withHourOfDay(DateTime.now().getHourOfDay()).plusHours(1);
        if (keepDay && !start.toLocalDate().equals(day.toLocalDate())) {
            start = start.minusHours(1);
        }
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.raldazo.schedulecalendar.ui.activity." + screen)
                .putExtra("new_event_start_ts", start.getMillis() / 1000L)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
