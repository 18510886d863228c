/*
 * Robolectric tests of the AddHolidayActivity country picker and HolidayListActivity against a
 * local HolidayApiServer, set up and torn down as in the import test. The first test filters the
 * picker, clicks the first country row and captures the intent it started. It then builds
 * HolidayListActivity from that intent, waits for its adapter and compares the event titles with
 * served(). The second test ticks a country and taps the search icon, then checks that the full
 * list returns, the tick is kept and nothing is stored. It then taps Done, waits for the picker to
 * finish and checks the stored holidays and event type.
 */
package com.raldazo.schedulecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListSectionMonth;
import com.raldazo.schedulecalendar.stubs.HolidayApiServer;
import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;
import com.raldazo.schedulecalendar.ui.activity.HolidayListActivity;
import com.sun.net.httpserver.HttpServer;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A country row of the picker opens that country's holiday list, which shows the served holidays of the coming year;
 * a tick outlives the search, and only Done imports.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidayListTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HolidayApiServer.start(0, Paths.get(HolidayApiServer.DEFAULT_DATA));
        // The server was started on a free port, so the actual port is read back into the base
        // URL.
        app.getSharedPreferences("Prefs", 0).edit().putString("holiday_api_base_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/calendar/").commit();
        // Cleared after the URL is written, so no client left in the static field by an earlier
        // test is reused.
        RetrofitProvider.retrofit = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
        RetrofitProvider.retrofit = null;
    }

    @Test
    public void aCountryRowOpensItsHolidaysInMonthSections() throws Exception {
        AddHolidayActivity picker = Robolectric.buildActivity(AddHolidayActivity.class).setup().get();
        picker.getBinding().searchField.setText("Swed");
        // Runs the filtering posted after the text change, so the first row is the matching
        // country.
        shadowOf(Looper.getMainLooper()).idle();
        // The country name view sits inside its row, so its grandparent is the countries
        // RecyclerView.
        RecyclerView countries = (RecyclerView) ((TextView) picker.findViewById(R.id.tvCountryName)).getParent().getParent();
        countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The shadow application records the intent the row click started, instead of launching
        // the activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("swedish", opened.getStringExtra("calender_id"));
        assertEquals(app.getString(R.string.Sweden), opened.getStringExtra("country"));

        HolidayListActivity list = Robolectric.buildActivity(HolidayListActivity.class, opened).setup().get();
        RecyclerView rows = list.getBinding().recyclerView;
        // The adapter stays null until the holidays arrive. Each round sleeps the test thread for
        // 50 ms so the request can progress, then idles 100 ms of main-looper time to run its
        // result. The wait gives up after 100 rounds, about five seconds.
        for (int i = 0; i < 100 && rows.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<Object> items = ((ScheduleListAdapter) rows.getAdapter()).items;
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ListEvent) {
                titles.add(((ListEvent) item).getTitle());
            }
        }
        // The list opens with a month header, so the first event row is at position 1.
        assertTrue(items.get(0) instanceof ListSectionMonth);
        assertEquals(served("swedish"), titles);
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        // The bound view shows the same first title the adapter holds.
        assertEquals(titles.get(0), ((TextView) first.findViewById(R.id.textView_title)).getText().toString());
    }

    @Test
    public void clearingTheSearchKeepsTheTickAndOnlyDoneImports() throws Exception {
        AddHolidayActivity picker = Robolectric.buildActivity(AddHolidayActivity.class).setup().get();
        // The unfiltered count, compared after the search is cleared.
        int all = picker.countryAdapter.getItemCount();
        picker.getBinding().searchField.setText("Swe");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView countries = (RecyclerView) ((TextView) picker.findViewById(R.id.tvCountryName)).getParent().getParent();
        countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.getBinding().searchIcon.performClick();
        // Two seconds of looper time let any delayed work from the icon tap run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(picker.isFinishing());
        assertEquals(all, picker.countryAdapter.getItemCount());
        assertEquals(List.of("swedish"), picker.countryAdapter.selectedCountries);
        // The tick alone stores nothing in the config.
        assertTrue(SyncHelper.getConfig(app).getHolidays().isEmpty());

        picker.getBinding().doneButton.performClick();
        // Done imports before finishing, so the loop polls the same way as the adapter wait above
        // until the activity is finishing.
        for (int i = 0; i < 100 && !picker.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(picker.isFinishing());
        assertEquals(List.of("swedish"), SyncHelper.getConfig(app).getHolidays());
        // A non-null id shows the import created the country's event type.
        assertTrue(SyncHelper.getEventTypesDao(app).getEventTypeIdWithDisplayName("swedish") != null);
    }

    /** The data file's holidays of the country from today to the same day a year ahead. */
    private static List<String> served(String country) throws Exception {
        // Both ends of the window are inclusive, from today to the same date a year ahead.
        LocalDate today = LocalDate.now();
        JsonArray holidays = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(HolidayApiServer.DEFAULT_DATA))))
                .getAsJsonObject().getAsJsonObject(country).getAsJsonArray("holidays");
        List<String> titles = new ArrayList<>();
        for (JsonElement holiday : holidays) {
            LocalDate day = LocalDate.parse(holiday.getAsJsonArray().get(0).getAsString());
            if (!day.isBefore(today) && !day.isAfter(today.plusYears(1))) {
                titles.add(holiday.getAsJsonArray().get(1).getAsString());
            }
        }
        return titles;
    }
}
