/*
 * Robolectric tests that start MainActivity with plain intents, extras or calendar content links,
 * then check the top FragmentHolder's view type and date, the texts on screen, or which screen or
 * toast follows. Every test runs against a clock fixed at noon on 15 April 2026. Events are saved
 * through SyncHelper into the EventsDatabase singleton, which the teardown closes and clears.
 * Results that arrive after the first looper idle are awaited by polling: sleep 20 ms, idle the
 * main looper, look again, at most 250 times, about five seconds.
 */
package com.raldazo.schedulecalendar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.raldazo.schedulecalendar.R;

import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.ui.fragments.FragmentHolder;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Application context shared by the database, the config and the intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Midnight at the start of the fixed day; expected dates are compared with this value and its
     * offsets in milliseconds.
     */
    private final DateTime today = new DateTime(2026, 4, 15, 0, 0);

    @Before
    public void fixedToday() {
        // The clock is fixed at noon, so the current time is twelve hours into today, and code
        // that truncates it to the day arrives at today's midnight.
        DateTimeUtils.setCurrentMillisFixed(today.plusHours(12).getMillis());
    }

    @After
    public void reset() {
        // Restores the real clock so the fixed time does not carry into other tests.
        DateTimeUtils.setCurrentMillisSystem();
        // Closing the instance and nulling the static field makes the next getInstance build a new
        // database instead of returning this closed one.
        EventsDatabase.getInstance(context).close();
        EventsDatabase.db = null;
    }

    /**
     * setup() drives the activity through create, start and resume; the extra idle then runs
     * whatever those steps posted to the main looper, before the caller inspects the fragment
     * stack.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static FragmentHolder shown(MainActivity activity) {
        // The last entry of fragmentStack is taken as the fragment on screen; an empty stack makes
        // get throw.
        return (FragmentHolder) activity.fragmentStack.get(activity.fragmentStack.size() - 1);
    }

    private Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/" + path))
                .setClass(context, MainActivity.class);
    }

    @Test
    public void viewSwitchesAreRememberedAcrossStarts() {
        MainActivity activity = start(new Intent(context, MainActivity.class));
        // A click on this button must leave the top fragment in view type 4, and the drawer entry
        // then switches it to type 7.
        activity.getBinding().btnSearch.performClick();
        assertEquals("options panel: week", 4, shown(activity).viewType());
        activity.getBinding().drawerPrivacy.performClick();
        assertEquals("drawer: month with agenda", 7, shown(activity).viewType());

        // A second, fresh activity must come up in type 7, so the last choice is kept outside the
        // activity instance.
        MainActivity again = start(new Intent(context, MainActivity.class));
        assertEquals(7, shown(again).viewType());
    }

    @Test
    public void todayBringsTheDayViewBack() {
        // Day code 20260420 is five days after the fixed 15 April, hence plusDays(5) in the first
        // check.
        MainActivity activity = start(new Intent(context, MainActivity.class)
                .putExtra("day_code", "20260420").putExtra("view_to_open", 5));
        assertEquals(today.plusDays(5).getMillis(), shown(activity).getDate().getMillis());
        // The click followed by an idle must bring the shown date back to today's midnight.
        activity.getBinding().ivViewSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(today.getMillis(), shown(activity).getDate().getMillis());
    }

    /** A 9 to 10 o'clock event today, "Dentist", under that import id. */
    private Event saveDentist(String importId) {
        Event event = new Event();
        event.setTitle("Dentist");
        // Timestamps are kept in seconds, so the millisecond values are divided by 1000.
        event.setStartTS(today.plusHours(9).getMillis() / 1000L);
        event.setEndTS(today.plusHours(10).getMillis() / 1000L);
        event.setImportId(importId);
        // The tests read event.getId() afterwards, so saveEvent is expected to assign the database
        // id.
        SyncHelper.saveEvent(context, event, false);
        return event;
    }

    @Test
    public void eventLinkOpensThatEvent() throws InterruptedException {
        // The "events/42" link below is expected to find the event saved under import id "3-42".
        Event event = saveDentist("3-42");

        MainActivity activity = start(link("events/42"));
        Intent opened = null;
        // Polls until MainActivity starts another screen, because the lookup behind the link may
        // finish only after several idles.
        for (int i = 0; i < 250 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The id extra must equal the saved event's database id; 0 is what getLongExtra returns
        // when the extra is missing.
        assertEquals(event.getId().longValue(), opened.getLongExtra("event_id", 0L));
    }

    @Test
    public void savedLanguageHoldsAtTheNextStart() throws InterruptedException {
        // An empty import id is enough here, since only the date heading shown beside the listed
        // event is checked.
        saveDentist("");
        assertTrue(shownTexts(start(new Intent(context, MainActivity.class)), "Dentist").contains("Wednesday, 15 April"));
        // commit() writes synchronously, so the next start already reads "fr".
        SyncHelper.getConfig(context).prefs.edit().putString("select_language", "fr").commit();
        // The same day must now be headed in French, which shows the saved language is applied at
        // startup.
        assertTrue(shownTexts(start(new Intent(context, MainActivity.class)), "Dentist").contains("mercredi, 15 avril"));
    }

    /** The texts on the screen once the awaited event is listed. */
    private static String shownTexts(MainActivity activity, String awaited) throws InterruptedException {
        // Starting empty makes the loop run at least once; if the awaited text never appears, the
        // last collected texts are returned and the caller's assertion fails.
        String shown = "";
        for (int i = 0; i < 250 && !shown.contains(awaited); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = texts(activity.getWindow().getDecorView());
        }
        return shown;
    }

    @Test
    public void dayFromThePostCallCalendarIsSelectedInTheMonthWithAgenda() throws InterruptedException {
        // Dentist is on the 15th and Lunch on the 20th, so the agenda for the selected 20th must
        // list only Lunch.
        saveDentist("");
        Event lunch = new Event();
        lunch.setTitle("Lunch");
        lunch.setStartTS(today.plusDays(5).plusHours(12).getMillis() / 1000L);
        lunch.setEndTS(today.plusDays(5).plusHours(13).getMillis() / 1000L);
        SyncHelper.saveEvent(context, lunch, false);
        // What a tap on the 20th of the post-call screen's calendar starts.
        String shown = shownTexts(start(new Intent(context, MainActivity.class)
                .putExtra("day_code", "20260420").putExtra("view_to_open", 7)), "Lunch");
        assertTrue(shown.contains("Monday, 20 April"));
        assertFalse(shown.contains("Dentist"));
    }

    private static String texts(View view) {
        // Depth-first walk: a TextView adds its text and a newline, and a ViewGroup adds its
        // children's texts in order; a group holding TextViews "Monday" and "Dentist" yields
        // "Monday\nDentist\n".
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void timeLinkOpensThatDay() {
        // The path carries epoch milliseconds for 18 April at 10:00.
        MainActivity activity = start(link("time/" + today.plusDays(3).plusHours(10).getMillis()));
        // A time link must open day view type 5 at that day's midnight, dropping the ten hours.
        assertEquals(5, shown(activity).viewType());
        assertEquals(today.plusDays(3).getMillis(), shown(activity).getDate().getMillis());
    }

    @Test
    public void goToDateInTheWeekViewOpensThatDaysWeek() {
        // Week start 1 gives Monday weeks, which the expected title below assumes.
        SyncHelper.getConfig(context).setWeekStart(1);
        MainActivity activity = start(new Intent(context, MainActivity.class)
                .putExtra("day_code", "20260415").putExtra("view_to_open", 4));
        // This click must open an AlertDialog whose view is a DatePicker.
        activity.getBinding().calOptionOverlay.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(2027, 0, 1);
        // DatePicker months are zero-based, so the date set above is 1 January 2027, a Friday; its
        // Monday week starts on 28 December 2026, which the page date and the year-spanning title
        // must show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new DateTime(2026, 12, 28, 0, 0).getMillis(), shown(activity).getDate().getMillis());
        assertEquals("28 Dec – 3 Jan 2027", activity.getBinding().tvTitle.getText().toString());
    }

    @Test
    public void newWeekStartRebuildsTheOpenWeekView() {
        // Week start 7 gives Sunday weeks: 15 April 2026 is a Wednesday, so its week runs from 12
        // to 18 April.
        SyncHelper.getConfig(context).setWeekStart(7);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)
                .putExtra("day_code", "20260415").putExtra("view_to_open", 4)).setup();
        assertEquals("12 Apr – 18 Apr 2026", main.get().getBinding().tvTitle.getText().toString());
        // The main screen is paused and stopped before settings opens, so the restart below has to
        // pick up the changed setting.
        main.pause().stop();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.getBinding().loutWeekStart.performClick();
        // Clicks the dialog option with view id 1; the Monday-start dates expected below show what
        // it selects.
        ShadowDialog.getLatestDialog().findViewById(1).performClick();
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt page keeps the previously shown start, Sunday 12 April; in Monday weeks that
        // day falls in 6 to 12 April, not in the week of 15 April.
        assertEquals(new DateTime(2026, 4, 6, 0, 0).getMillis(), shown(main.get()).getDate().getMillis());
        assertEquals("6 Apr – 12 Apr 2026", main.get().getBinding().tvTitle.getText().toString());
    }

    @Test
    public void unknownEventLinkSaysSoAndStays() throws InterruptedException {
        // Nothing is saved in this test, so the event behind this link cannot be found.
        MainActivity activity = start(link("events/99999"));
        // Polls until any toast has been shown.
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.caldav_event_not_found), ShadowToast.getTextOfLatestToast());
        // After the not-found toast the activity must stay open.
        assertFalse(activity.isFinishing());
    }
}
