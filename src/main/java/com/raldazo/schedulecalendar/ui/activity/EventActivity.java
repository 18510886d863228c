package com.raldazo.schedulecalendar.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.raldazo.schedulecalendar.ActivityEventBinding;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.CalendarPickerDialog;
import com.raldazo.schedulecalendar.ContinuationTask;
import com.raldazo.schedulecalendar.DataSource;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.models.CalDAVCalendar;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.EventType;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adds an event (at "new_event_start_ts", seconds, or the next full hour) or edits the one named by
 * "event_id"; its type and colour stay as they are unless the calendar row moves it to another
 * calendar. TaskActivity and BirthdayAnniversaryActivity share this screen.
 */
public class EventActivity extends BaseActivity {
    public static final int LOCATION_REQUEST = 1;

    public ActivityEventBinding binding;
    public Event mEvent;
    /**
     * 1 is also the type prepareSave falls back to when no device calendar is chosen.
     */
    public long eventTypeId = 1L;
    public int repeatInterval;
    public int repeatRule;
    /** Positive: until this time in millis (the event stores seconds); negative: that many times; 0: forever. */
    public long repeatLimit;
    public DateTime selectedDateTime;
    public DateTime endDateTime;
    public String location = "";
    /**
     * One thread, so loads, saves and deletes run in the order queued.
     */
    protected final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** The type column of what this screen saves: 0 event, 1 task. */
    protected int eventKind() {
        // Overridden by subclasses that save other kinds.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icSave.setOnClickListener(v -> saveEvent());
        binding.icDelete.setOnClickListener(v -> deleteEvent());
        // Location, reminders, colour, dates and times and the repeat dialog: the first commit's listener.
        com.raldazo.schedulecalendar.EventEditorPartsKt.bindEventRows(this);
        binding.eventAllDayHolder.setOnClickListener(v -> binding.eventAllDay.toggle());
        // The device calendar the event goes to (ContinuationTask 5 takes the choice); with sync on only.
        binding.loutCalender.setVisibility(getConfig().isCalDavSync() ? View.VISIBLE : View.GONE);
        binding.loutCalender.setOnClickListener(v -> worker.execute(() -> {
            // The calendar list is read on the worker thread.
            ArrayList<CalDAVCalendar> calendars = SyncHelper.calDavDb(this).getCalendars(getConfig().getSyncedCalendarIds(), false);
            new CalendarPickerDialog(this, selectedCalendarId, calendars, new ContinuationTask(5, this, calendars));
        }));
        long eventId = getIntent().getLongExtra("event_id", 0L);
        // A missing or 0 id means a new event.
        if (eventId > 0L) {
            worker.execute(() -> {
                Event event = SyncHelper.getDatabase(this).getEventOrTaskWithId(eventId);
                EventType type = event == null ? null : SyncHelper.getEventTypesDao(this).getEventTypeWithId(event.getEventType());
                // An event without a device calendar gets an empty list, so the calendar row is
                // left alone.
                ArrayList<CalDAVCalendar> calendars = type == null || type.getCaldavCalendarId() == 0 ? new ArrayList<>()
                        : SyncHelper.calDavDb(this).getCalendars(String.valueOf(type.getCaldavCalendarId()), false);
                runOnUiThread(() -> {
                    if (event == null) {
                        // The event no longer exists, so the screen closes.
                        finish();
                    } else {
                        showEvent(event);
                        if (!calendars.isEmpty()) {
                            // Set from the stored calendar, so prepareSave sees a change only if
                            // another calendar is picked.
                            selectedCalendarId = calendars.get(0).getId();
                            setCalendar(calendars.get(0));
                            updateCalendarViews();
                        }
                    }
                });
            });
        } else {
            showEvent(newEvent());
        }
    }

    protected Event newEvent() {
        long startTS = getIntent().getLongExtra("new_event_start_ts", 0L);
        if (startTS == 0L) {
            // Defaults to the next full hour in seconds. Example: 14:20 gives 15:00.
            startTS = DateTime.now().withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).plusHours(1).getMillis() / 1000L;
        }
        Event event = new Event();
        event.setStartTS(startTS);
        // New events last one hour (3600 s).
        event.setEndTS(startTS + 3600L);
        event.setType(eventKind());
        event.setEventType(eventTypeId);
        return event;
    }

    protected void showEvent(Event event) {
        mEvent = event;
        eventTypeId = event.getEventType();
        repeatInterval = event.getRepeatInterval();
        repeatRule = event.getRepeatRule();
        // A date limit is stored in seconds and converted here to millis; a count (negative) and 0
        // are kept. Example: 86400 becomes 86400000.
        repeatLimit = event.getRepeatLimit() > 0L ? event.getRepeatLimit() * 1000L : event.getRepeatLimit();
        location = event.getLocation();
        // Read in the default time zone.
        selectedDateTime = new DateTime(event.getStartTS() * 1000L);
        endDateTime = new DateTime(event.getEndTS() * 1000L);
        binding.eventTitle.setText(event.getTitle());
        binding.eventDescription.setText(event.getDescription());
        binding.eventLocation.setText(location);
        binding.eventAllDay.setChecked((event.getFlags() & 1) != 0);
        binding.icDelete.setVisibility(event.getId() == null ? View.GONE : View.VISIBLE);
        // -1 in a slot means no reminder.
        firstSelection = event.getReminder1Minutes();
        secondSelection = event.getReminder2Minutes();
        thirdSelection = event.getReminder3Minutes();
        updateReminderViews();
        // -1 when the colour is not in the palette.
        selectedOffset = com.raldazo.schedulecalendar.TaskPalette.indexOf(this, event.getColor());
        refreshDateTimeViews();
    }

    public DateTime startDateTime() {
        return selectedDateTime;
    }

    public DateTime endDateTime() {
        return endDateTime;
    }

    public DateTime getSelectedDateTime() {
        return selectedDateTime;
    }

    public void refreshDateTimeViews() {
        String time = getConfig().getUse24HourFormat() ? "HH:mm" : "hh:mm a";
        binding.eventStartDate.setText(selectedDateTime.toString(DateTimeFormat.mediumDate()));
        binding.eventStartTime.setText(selectedDateTime.toString(time));
        binding.eventEndDate.setText(endDateTime.toString(DateTimeFormat.mediumDate()));
        binding.eventEndTime.setText(endDateTime.toString(time));
        binding.eventRepetition.setText(SyncHelper.getRepeatLabel(this, repeatInterval));
        // "Repeat on": the weekly rule's days (the start's day when none is picked); "Until": the limit.
        binding.eventRepetitionRuleHolder.setVisibility(repeatInterval > 0 && repeatInterval % DataSource.WEEK == 0 ? View.VISIBLE : View.GONE);
        binding.eventRepetitionLimitHolder.setVisibility(repeatInterval == 0 ? View.GONE : View.VISIBLE);
        // Bit 0 is Monday, since Joda's getDayOfWeek runs from 1 (Monday) to 7. Example: a
        // Wednesday start with no rule gives 1 << 2 = 4.
        int rule = repeatRule == 0 ? 1 << (selectedDateTime.getDayOfWeek() - 1) : repeatRule;
        int[] days = {R.string.dlg_repeat_day1, R.string.dlg_repeat_day2, R.string.dlg_repeat_day3, R.string.dlg_repeat_day4,
                R.string.dlg_repeat_day5, R.string.dlg_repeat_day6, R.string.dlg_repeat_day7};
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < days.length; i++) {
            if ((rule & 1 << i) != 0) {
                names.add(getString(days[i]));
            }
        }
        binding.eventRepetitionRule.setText(TextUtils.join(", ", names));
        // A positive value is a date in millis, a negative one is a count shown without its sign,
        // and 0 is forever.
        String limit = repeatLimit > 0L ? new DateTime(repeatLimit).toString(DateTimeFormat.mediumDate())
                : repeatLimit < 0L ? -repeatLimit + " " + getString(R.string.dlg_repeat_count) : getString(R.string.dlg_repeat_forever);
        this.<android.widget.TextView>findViewById(R.id.event_repetition_limit).setText(limit);
    }

    /** Copies the screen into mEvent; an empty title is refused with a toast. */
    protected boolean fillEvent() {
        String title = binding.eventTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, R.string.title_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        Event event = mEvent;
        event.setTitle(title);
        event.setDescription(binding.eventDescription.getText().toString());
        event.setLocation(location);
        // Stored in seconds.
        event.setStartTS(selectedDateTime.getMillis() / 1000L);
        // The end never falls before the start. An earlier end becomes equal to the start.
        event.setEndTS(Math.max(event.getStartTS(), endDateTime.getMillis() / 1000L));
        // Only bit 1 changes; other flags such as past or completed are kept.
        event.setFlags(binding.eventAllDay.isChecked() ? event.getFlags() | 1 : event.getFlags() & ~1);
        event.setEventType(eventTypeId);
        event.setRepeatInterval(repeatInterval);
        // A rule is kept only for weekly intervals and cleared otherwise.
        event.setRepeatRule(repeatInterval > 0 && repeatInterval % DataSource.WEEK == 0 ? repeatRule : 0);
        // No repetition means no limit. A date limit goes back from millis to seconds.
        event.setRepeatLimit(repeatInterval == 0 ? 0L : repeatLimit > 0L ? repeatLimit / 1000L : repeatLimit);
        event.setReminder1Minutes(firstSelection);
        event.setReminder2Minutes(secondSelection);
        event.setReminder3Minutes(thirdSelection);
        return true;
    }

    public void saveEvent() {
        // mEvent is null while a stored event is still loading, so a save then is ignored.
        if (mEvent == null || !fillEvent()) {
            return;
        }
        Event event = mEvent;
        // Read before the worker runs, for the toast.
        boolean isNew = event.getId() == null;
        worker.execute(() -> {
            // Must come before saveEvent, so the type, source and import id it changes are what
            // get stored.
            prepareSave(event);
            SyncHelper.saveEvent(this, event, true);
            runOnUiThread(() -> {
                Toast.makeText(this, isNew ? R.string.event_added : R.string.event_updated, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            });
        });
    }

    /**
     * Runs on the worker thread just before the event is stored: a calendar chosen in the calendar row
     * gives the event that calendar's type (the regular type for "Store locally only"), and the row of
     * the calendar it leaves goes.
     */
    protected void prepareSave(Event event) {
        // The type is read only when the calendar row was used.
        EventType type = calendarChanged ? SyncHelper.getEventTypesDao(this).getEventTypeWithId(event.getEventType()) : null;
        // The app's own type has calendar id 0, so keeping "Store locally only" also counts as no
        // change.
        if (!calendarChanged || (type == null ? 0 : type.getCaldavCalendarId()) == selectedCalendarId) {
            return;
        }
        // The event leaves its old calendar first, then becomes local: no source and no import id.
        SyncHelper.calDavDb(this).deleteCalDAVEvent(event);
        event.setSource("local");
        event.setImportId("");
        EventType chosen = selectedCalendarId == 0 ? null : SyncHelper.getEventTypesDao(this).getEventTypeWithCalDAVCalendarId(selectedCalendarId);
        // A chosen calendar without a type also gets type 1.
        event.setEventType(chosen == null ? 1L : chosen.getId());
    }

    public void deleteEvent() {
        // An unsaved event has nothing to delete.
        if (mEvent == null || mEvent.getId() == null) {
            return;
        }
        long id = mEvent.getId();
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_event_confirmation)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (dialog, which) -> worker.execute(() -> {
                    // The event is deleted, then its notification cancelled, then the screen
                    // closed.
                    SyncHelper.getDataSource(this).deleteEvents(Collections.singletonList(id));
                    SyncHelper.cancelNotification(this, id);
                    runOnUiThread(this::finish);
                }))
                .show();
    }

    public boolean hasLocationPermission() {
        // Either precision is enough to open the picker.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void onPermissionsGranted() {
        openLocationPicker();
    }

    public void openLocationPicker() {
        startActivityForResult(new Intent(this, MapActivity.class).putExtra("select_location", location), LOCATION_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_REQUEST && resultCode == RESULT_OK && data != null) {
            location = data.getStringExtra("select_location");
            binding.eventLocation.setText(location);
        }
    }

    /** Keeps a row from opening twice: it takes clicks again after the debounce delay. */
    public void disableClick(View view) {
        view.setEnabled(false);
        // handler and delay come from BaseActivity.
        handler.postDelayed(() -> view.setEnabled(true), delay);
    }

    @Override
    protected void onDestroy() {
        // Queued work still runs, so a save started before closing completes. Tasks queued after
        // this are rejected.
        worker.shutdown();
        super.onDestroy();
    }

    /** Start (seconds) of the occurrence this screen was opened on ("event_occurrence_ts"); 0 when none. */
    public long getOccurrenceTS() {
        // The value is in seconds.
        return getIntent().getLongExtra("event_occurrence_ts", 0L);
    }

    /** The value chosen last in the option list that ClickActionListener 2 opens. */
    public int currentSelection;
    // The device calendar chosen for the event (ContinuationTask kind 5); id 0 is the app's own store.
    public int selectedCalendarId;
    public int lastAccount;
    public boolean calendarChanged;
    public com.raldazo.schedulecalendar.models.CalDAVCalendar calendar;

    public void setCalendar(com.raldazo.schedulecalendar.models.CalDAVCalendar calendar) {
        this.calendar = calendar;
    }

    /** Shows the chosen calendar's name and account; nothing for the app's own store. */
    public void updateCalendarViews() {
        // Empty for the app's own store.
        binding.eventCaldavCalendarEmail.setText(calendar == null ? "" : calendar.getDisplayName() + " (" + calendar.getAccountName() + ")");
    }

    /** The colour row shows the event's colour: the one picked, else the chosen calendar's (its type's colour). */
    public void updateColorViews() {
        // 0 means no colour picked, the Event default.
        if (mEvent.getColor() != 0) {
            binding.eventColor.setColorFilter(mEvent.getColor());
        } else if (calendar != null) {
            binding.eventColor.setColorFilter(calendar.getColor());
        }
    }

    /** Attendees belong to device calendars only. */
    public void updateAttendeeViews() {
        binding.eventAttendeesImage.setVisibility(calendar == null ? View.GONE : View.VISIBLE);
    }

    // Editors: reminders 1 to 3 in minutes before the start, -1 for none (EventActivityClickListener 2 to 4).
    public int firstSelection = -1;
    public int secondSelection = -1;
    public int thirdSelection = -1;
    public static final int NOTIFICATION_REQUEST = 2;
    /** Gets whether the notification permission asked for last was granted. */
    public java.util.function.Consumer<Boolean> permissionCallback;

    /** The event's colour as its place in the palette (TaskPalette), -1 for its type's colour (ActivityIntSetter 1). */
    public int selectedOffset = -1;

    /** The colour picked at selectedOffset becomes the event's and tints the colour row. */
    public void onOffsetChanged() {
        int[] colors = com.raldazo.schedulecalendar.TaskPalette.colors(this);
        // An out-of-range offset, such as -1 for the type's colour, leaves the colour unchanged.
        if (mEvent != null && selectedOffset >= 0 && selectedOffset < colors.length) {
            mEvent.setColor(colors[selectedOffset]);
            binding.eventColor.setColorFilter(colors[selectedOffset]);
        }
    }

    public void updateReminderViews() {
        binding.eventReminder1.setText(com.raldazo.schedulecalendar.ToastUtils.formatReminder(this, firstSelection));
        binding.eventReminder2.setText(com.raldazo.schedulecalendar.ToastUtils.formatReminder(this, secondSelection));
        binding.eventReminder3.setText(com.raldazo.schedulecalendar.ToastUtils.formatReminder(this, thirdSelection));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATION_REQUEST && permissionCallback != null) {
            // An empty result counts as denied. The callback is used once and then cleared.
            permissionCallback.accept(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            permissionCallback = null;
        }
    }
}
