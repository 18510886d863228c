/*
 * Drives the event, task and birthday editors through Robolectric. A screen is opened with either
 * new_event_start_ts or event_id, it is waited on until it has loaded its event, the screen is
 * used, save is pressed, and after it finishes the stored row is read back. Other tests cover the
 * repeat dialog and its listeners, the map place picker with a geocoder shadow, the colour
 * palette, the reminder and time pickers, marking a task done, and the birthday and anniversary
 * types. After each test the database singleton is closed and cleared.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.WeekdaysModel;
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity;
import com.raldazo.schedulecalendar.ui.activity.EventActivity;
import com.raldazo.schedulecalendar.ui.activity.MapActivity;
import com.raldazo.schedulecalendar.ui.activity.TaskActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Ref.IntRef;

@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The new-event start, in seconds.
     */
    private static final long START = 1_800_000_000L;

    @After
    public void closeDatabase() {
        EventsDatabase.getInstance(context).close();
        EventsDatabase.db = null;
    }

    /** Runs the main looper until the editors' worker thread has done its part. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 500 rounds of 10 ms, about 5 seconds. The final assert fails the test if
        // the condition never becomes true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends EventActivity> T open(Class<T> screen, Intent extras) throws InterruptedException {
        // setClass aims the given extras at the chosen screen.
        T activity = Robolectric.buildActivity(screen, extras.setClass(context, screen)).setup().get();
        // mEvent stays null until the editor has loaded or created its event off the main thread.
        waitFor(() -> activity.mEvent != null);
        return activity;
    }

    private Event saveAs(EventActivity activity, String title) throws InterruptedException {
        activity.binding.eventTitle.setText(title);
        activity.binding.icSave.performClick();
        waitFor(activity::isFinishing);
        // Reads the saved row back by id. getEventOrTaskWithId also finds tasks.
        return SyncHelper.getDatabase(context).getEventOrTaskWithId(activity.mEvent.getId());
    }

    private Event newEvent(Class<? extends EventActivity> screen, String title) throws InterruptedException {
        return saveAs(open(screen, new Intent().putExtra("new_event_start_ts", START)), title);
    }

    private EventActivity edit(Class<? extends EventActivity> screen, Event event) throws InterruptedException {
        return open(screen, new Intent().putExtra("event_id", event.getId()));
    }

    @Test
    public void anEventIsSavedAndEdited() throws InterruptedException {
        Event saved = newEvent(EventActivity.class, "Dentist");
        assertEquals(START, saved.getStartTS());
        // A new event defaults to one hour after its start; type 0 is an event, where a task has
        // type 1.
        assertEquals(START + 3600, saved.getEndTS());
        assertEquals(0, saved.getType());

        EventActivity editor = edit(EventActivity.class, saved);
        assertEquals(context.getString(R.string.main_event), editor.binding.tvTitleToolbar.getText().toString());
        // Rows that the event editor does not serve are hidden.
        assertEquals(android.view.View.GONE, editor.binding.loutEventType.getVisibility());
        assertEquals(android.view.View.GONE, editor.binding.icEdit.getVisibility());
        assertEquals(android.view.View.GONE, ((android.view.View) editor.binding.btnBirthday.getParent()).getVisibility());
        Event edited = saveAs(editor, "Dentist at 9");
        assertEquals(saved.getId(), edited.getId());
        assertEquals("Dentist at 9", edited.getTitle());
        assertEquals(START, edited.getStartTS());
    }

    @Test
    public void anEmptyTitleIsRefused() throws InterruptedException {
        EventActivity activity = open(EventActivity.class, new Intent());
        // A title of spaces only counts as empty. The null id afterwards shows that nothing was
        // stored.
        activity.binding.eventTitle.setText("  ");
        activity.binding.icSave.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(context.getString(R.string.title_empty), ShadowToast.getTextOfLatestToast());
        assertNull(activity.mEvent.getId());
    }

    @Test
    public void theRepeatDialogsRuleIsWrittenToTheEvent() throws InterruptedException {
        EventActivity activity = open(EventActivity.class, new Intent().putExtra("new_event_start_ts", START));
        activity.binding.loutRepetition.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.chipWeekly).performClick();
        // chipDay1 and chipDay3 select Monday and Wednesday. They are stored as bits 1 and 4,
        // which gives 5.
        dialog.findViewById(R.id.chipDay1).performClick();
        dialog.findViewById(R.id.chipDay3).performClick();
        dialog.findViewById(R.id.radioCount).performClick();
        ((android.widget.EditText) dialog.findViewById(R.id.countEditText)).setText("3");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mon, Wed", activity.binding.eventRepetitionRule.getText().toString());
        // A count limit of 3 is shown as a count here, but it is stored negatively as -3. An until
        // date is stored as a positive timestamp in seconds.
        assertEquals("3 " + context.getString(R.string.dlg_repeat_count),
                activity.<android.widget.TextView>findViewById(R.id.event_repetition_limit).getText().toString());

        Event saved = saveAs(activity, "Gym");
        assertEquals(DataSource.WEEK, saved.getRepeatInterval());
        assertEquals(1 | 4, saved.getRepeatRule());
        assertEquals(-3L, saved.getRepeatLimit());
    }

    @Test
    public void weekdayChipsAndAnUntilDateReachTheEvent() throws InterruptedException {
        EventActivity activity = open(EventActivity.class, new Intent().putExtra("new_event_start_ts", START));
        RepeatDialogForm form = RepeatDialogForm.inflate(activity.getLayoutInflater());
        // The weekday bits double from Monday as 1 to Sunday as 64.
        java.util.ArrayList<WeekdaysModel> weekdays = new java.util.ArrayList<>(java.util.Arrays.asList(
                new WeekdaysModel(form.chipMonday, 1, false), new WeekdaysModel(form.chipTuesday, 2, false),
                new WeekdaysModel(form.chipWednesday, 4, false), new WeekdaysModel(form.chipThursday, 8, false),
                new WeekdaysModel(form.chipFriday, 16, false), new WeekdaysModel(form.chipSaturday, 32, false),
                new WeekdaysModel(form.chipSunday, 64, false)));
        IntRef interval = new IntRef();
        interval.element = DataSource.WEEK;
        IntRef rule = new IntRef();
        // Monday and Wednesday are switched on. Tuesday is toggled twice, on and then off, so the
        // rule ends as 1 | 4.
        new WeekdayToggleListener(activity, weekdays, rule, 5).onClick(form.chipMonday);
        new WeekdayToggleListener(activity, weekdays, rule, 0).onClick(form.chipWednesday);
        new WeekdayToggleListener(activity, weekdays, rule, 6).onClick(form.chipTuesday);
        new WeekdayToggleListener(activity, weekdays, rule, 6).onClick(form.chipTuesday);
        UntilTime until = new UntilTime();
        // The until time is held in milliseconds, ten days after START; the event stores it back
        // in seconds as START + 864000.
        until.value = (START + 10 * 86400L) * 1000L;
        DebugLog.showRadioDialog(form, activity, form.radioUntilDate, false);
        new SaveRepeatListener(interval, new DialogState(activity, 1), 0L, activity, rule, form, until, 1).onClick(null, 0);

        Event saved = saveAs(activity, "Gym");
        assertEquals(DataSource.WEEK, saved.getRepeatInterval());
        assertEquals(1 | 4, saved.getRepeatRule());
        assertEquals(START + 10 * 86400L, saved.getRepeatLimit());
    }

    /** A geocoder that names a place by its coordinates. */
    @Implements(Geocoder.class)
    public static class CoordinateGeocoder {
        /**
         * Records the thread that ran the lookup, so a test can check it was not the main thread.
         */
        static Thread lookupThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            lookupThread = Thread.currentThread();
            Address address = new Address(Locale.US);
            // The place is named after its coordinates, for example "39.8, -89.6".
            address.setAddressLine(0, latitude + ", " + longitude);
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = CoordinateGeocoder.class)
    public void aPlaceTappedOnTheMapReturnsToTheEvent() throws InterruptedException {
        // Grants location permission and marks the network validated before the map is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        EventActivity activity = open(EventActivity.class, new Intent().putExtra("new_event_start_ts", START));
        activity.binding.loutLocation.performClick();
        // The location row starts the map for a result. That request is reused to build the map
        // screen and then to hand its result back.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;

        MapActivity map = Robolectric.buildActivity(MapActivity.class, request).setup().get();
        map.getGoogleMap().performClick(new LatLng(39.8, -89.6));
        assertEquals(1, map.getGoogleMap().getMarkers().size());
        waitFor(() -> !map.getSelectedLocation().isEmpty());
        map.getBinding().doneButton.performClick();
        assertTrue(map.isFinishing());
        // Delivers the map's result intent to the editor, as the system would when the map
        // finishes.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        assertEquals("39.8, -89.6", activity.binding.eventLocation.getText().toString());
        assertEquals("39.8, -89.6", saveAs(activity, "Visit").getLocation());
    }

    @Test
    @Config(shadows = CoordinateGeocoder.class)
    public void aTappedPlaceIsLookedUpOffTheMainThread() throws InterruptedException {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.getGoogleMap().performClick(new LatLng(39.8, -89.6));
        waitFor(() -> !map.getSelectedLocation().isEmpty());
        assertNotSame(Looper.getMainLooper().getThread(), CoordinateGeocoder.lookupThread);
        assertEquals("39.8, -89.6", map.getBinding().subtitle.getText().toString());
    }

    @Test
    public void aColourPickedInThePaletteIsSavedWithTheEvent() throws InterruptedException {
        EventActivity activity = open(EventActivity.class, new Intent().putExtra("new_event_start_ts", START));
        activity.binding.loutEventColor.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog palette = (AlertDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView swatches = palette.findViewById(R.id.recyclerView);
        // Measuring and laying out the list makes it create its child views, so swatch 3 can be
        // clicked and matched to TaskPalette.colors[3].
        swatches.measure(0, 0);
        swatches.layout(0, 0, 600, 400);
        swatches.getChildAt(3).performClick();
        palette.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TaskPalette.colors(activity)[3], saveAs(activity, "Painted").getColor());
    }

    @Test
    public void remindersAndTheStartTimeArePickedInTheirDialogs() throws InterruptedException {
        EventActivity activity = open(EventActivity.class, new Intent().putExtra("new_event_start_ts", START));
        activity.binding.eventReminder1.performClick();
        pickChip(R.id.chip_10min);
        activity.binding.eventReminder2.performClick();
        pickChip(R.id.chip_1Hr);
        activity.binding.btnPickerStartTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.material.timepicker.MaterialTimePicker picker = (com.google.android.material.timepicker.MaterialTimePicker)
                activity.getSupportFragmentManager().getFragments().get(0);
        picker.setHour(10);
        picker.setMinute(30);
        picker.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Event saved = saveAs(activity, "Standup");
        assertEquals(10, saved.getReminder1Minutes());
        assertEquals(60, saved.getReminder2Minutes());
        // The expected start is the same day as START at 10:30 in the default time zone, in
        // seconds; the end stays one hour later.
        org.joda.time.DateTime start = new org.joda.time.DateTime(START * 1000L).withTime(10, 30, 0, 0);
        assertEquals(start.getMillis() / 1000L, saved.getStartTS());
        assertEquals(saved.getStartTS() + 3600, saved.getEndTS());
    }

    /**
     * Clicks the given chip in the latest dialog, confirms it, and runs the looper so the choice
     * reaches the editor.
     */
    private static void pickChip(int id) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBirthdayDoesNotTakeTheTypeOfEventsAndTasks() throws InterruptedException {
        Event birthday = newEvent(BirthdayAnniversaryActivity.class, "Ann");
        Event task = newEvent(TaskActivity.class, "Pay rent");
        assertTrue(birthday.getEventType() != task.getEventType());
    }

    @Test
    public void aTaskIsSavedAndMarkedDone() throws InterruptedException {
        Event task = newEvent(TaskActivity.class, "Pay rent");
        // A task is type 1, and its end equals its start.
        assertEquals(1, task.getType());
        assertEquals(task.getStartTS(), task.getEndTS());

        TaskActivity activity = (TaskActivity) edit(TaskActivity.class, task);
        assertEquals(context.getString(R.string.main_task), activity.binding.tvTitleToolbar.getText().toString());
        activity.binding.toggleMarkComplete.performClick();
        waitFor(activity::isFinishing);
        // Marking the task complete sets flag bit 8 on the stored row.
        assertEquals(8, SyncHelper.getDatabase(context).getTaskWithIdAndTs(task.getId(), task.getStartTS()).getFlags() & 8);
    }

    @Test
    public void aBirthdayRepeatsYearlyInTheBirthdaysType() throws InterruptedException {
        EventActivity fresh = open(BirthdayAnniversaryActivity.class, new Intent().putExtra("new_event_start_ts", START));
        assertTrue(fresh.binding.btnBirthday.isChecked());
        assertFalse(fresh.binding.btnAnniversary.isChecked());
        assertEquals(context.getString(R.string.main_birthday), fresh.binding.tvTitleToolbar.getText().toString());
        Event birthday = saveAs(fresh, "Ann");
        assertEquals(DataSource.YEAR, birthday.getRepeatInterval());
        // Flag bit 1 is set on the saved birthday. The birthday goes into the type from
        // loadPrimaryCache, and an anniversary into the one from loadSecondaryCache.
        assertEquals(1, birthday.getFlags() & 1);
        assertEquals(SyncHelper.getDataSource(context).loadPrimaryCache(false), birthday.getEventType());

        BirthdayAnniversaryActivity activity = (BirthdayAnniversaryActivity) edit(BirthdayAnniversaryActivity.class, birthday);
        waitFor(() -> activity.binding.btnBirthday.isChecked());
        // An existing birthday opens read-only; the edit icon has to be pressed before the type
        // can change.
        assertFalse(activity.binding.eventTitle.isEnabled());
        activity.binding.icEdit.performClick();
        activity.binding.btnAnniversary.performClick();
        Event anniversary = saveAs(activity, "Ann and Bob");
        assertEquals(SyncHelper.getDataSource(context).loadSecondaryCache(false), anniversary.getEventType());
    }

    @Test
    public void deleteRemovesTheEvent() throws InterruptedException {
        Event saved = newEvent(BirthdayAnniversaryActivity.class, "Ann");
        EventActivity activity = edit(BirthdayAnniversaryActivity.class, saved);
        // Delete asks for confirmation first; the positive button removes the event and finishes
        // the editor.
        activity.binding.icDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertNull(SyncHelper.getDatabase(context).getEventOrTaskWithId(saved.getId()));
    }
}
