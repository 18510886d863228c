package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.raldazo.schedulecalendar.models.EventType;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The calendar's settings on top of the theme settings, in the same "Prefs" file. Week days run
 * from 1 (Monday) to 7 (Sunday); view types are 2 year, 4 week, 5 day, 7 month.
 */
public class AppConfig extends ThemePreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public AppConfig(Context context) {
        super(context);
        // Both fields are the same prefs object from ThemePreferences, under the two names callers
        // use.
        this.preferences = prefs;
        this.sharedPreferences = prefs;
    }

    public final int getViewType() {
        // With nothing stored, the month view (7) is used.
        return prefs.getInt("view", 7);
    }

    public final void setViewType(int viewType) {
        prefs.edit().putInt("view", viewType).apply();
    }

    /** The stored first day of the week, or the locale's when none is stored. */
    public final int getWeekStart() {
        // Calendar numbers days from 1 (Sunday) to 7 (Saturday); this maps them to Monday
        // 1..Sunday 7. Sunday (1) becomes 7, Monday (2) becomes 1, Saturday (7) becomes 6.
        int localeFirst = Calendar.getInstance().getFirstDayOfWeek();
        return prefs.getInt("week_start", localeFirst == Calendar.SUNDAY ? 7 : localeFirst - 1);
    }

    public final void setWeekStart(int day) {
        prefs.edit().putInt("week_start", day).apply();
    }

    public final boolean isUseSundayFirst() {
        // In this numbering, a week starting on Sunday means week_start 7.
        return getWeekStart() == 7;
    }

    public final boolean isShowDescriptions() {
        return prefs.getBoolean("display_description", true);
    }

    public final boolean getReplaceDescription() {
        return prefs.getBoolean("replace_description", false);
    }

    public final boolean getDimPastEvents() {
        return prefs.getBoolean("dim_past_events", true);
    }

    public final boolean getDimCompletedTasks() {
        return prefs.getBoolean("dim_completed_tasks", true);
    }

    public final boolean isHighlightWeekends() {
        return prefs.getBoolean("highlight_weekends", false);
    }

    /** ui_mode_theme 1 is light and 2 dark; any other value follows the system. */
    public final boolean isDarkMode() {
        int mode = getUiModeTheme();
        if (mode == 1 || mode == 2) {
            return mode == 2;
        }
        // This follows the current configuration, so the result changes with the system night
        // mode.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public final int getSnoozeDelay() {
        return prefs.getInt("snooze_delay", 10);
    }

    public final boolean isCalDavSync() {
        return prefs.getBoolean("caldav_sync", false);
    }

    public final void setCalDavSync(boolean enabled) {
        prefs.edit().putBoolean("caldav_sync", enabled).apply();
    }

    /** Comma-separated ids of the calendars whose events are synced. */
    public final String getSyncedCalendarIds() {
        return prefs.getString("caldav_synced_calendar_ids", "");
    }

    public final void setSyncedCalendarIds(String ids) {
        prefs.edit().putString("caldav_synced_calendar_ids", ids).apply();
    }

    /** Comma-separated ids of the calendars ticked in the drawer. */
    public final String getSelectedCalendarIds() {
        return prefs.getString("selected_calendar_ids", "");
    }

    public final void setSelectedCalendarIds(String ids) {
        prefs.edit().putString("selected_calendar_ids", ids).apply();
    }

    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        // An empty setting splits into one empty string, which the trim check drops, so the list
        // comes back empty. Spaces around ids are removed.
        for (String id : getSelectedCalendarIds().split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    public final void resetCalendarSelection() {
        setSelectedCalendarIds("");
    }

    /** The drawer's calendar accounts, cached as JSON. */
    public final void setCalendarAccount(String json) {
        prefs.edit().putString("calendar_account", json).apply();
    }

    /** The account of the first calendar account cached for the drawer, or "". */
    public final String getAccountName() {
        try {
            // A missing setting reads as "", which JSONArray rejects. So no cache and malformed
            // JSON both end in the catch and give "".
            JSONArray accounts = new JSONArray(prefs.getString("calendar_account", ""));
            return accounts.length() == 0 ? "" : accounts.getJSONObject(0).optString("accountName", "");
        } catch (JSONException e) {
            return "";
        }
    }

    public final int getLastAccount() {
        return prefs.getInt("last_used_caldav_calendar", 0);
    }

    /** The event type ids shown in the views; when never saved, every type is shown. */
    public final LinkedHashSet<String> eventTypes() {
        // The set SharedPreferences returns must not be modified, so a copy is returned in every
        // case.
        Set<String> types = prefs.getStringSet("display_event_types", null);
        if (types == null) {
            types = new LinkedHashSet<>();
            // This default is not written back, so isEventTypeFilterSet stays false until
            // saveEventTypes runs.
            for (EventType type : SyncHelper.getEventTypesDao(context).getEventTypes()) {
                types.add(String.valueOf(type.getId()));
            }
        }
        return new LinkedHashSet<>(types);
    }

    public final boolean isEventTypeFilterSet() {
        return prefs.contains("display_event_types");
    }

    public final void saveEventTypes(Set<String> types) {
        // A fresh copy is stored, so later changes to the caller's set cannot reach the stored
        // value.
        prefs.edit().putStringSet("display_event_types", new LinkedHashSet<>(types)).apply();
    }

    /** The keys of the countries whose holidays are imported. */
    public final ArrayList<String> getHolidays() {
        String saved = prefs.getString("selected_holidays", "");
        ArrayList<String> codes = new ArrayList<>();
        if (!saved.isEmpty()) {
            // Keys are joined with commas in setHolidays, so a key must not contain one. An empty
            // setting gives an empty list.
            codes.addAll(Arrays.asList(saved.split(",")));
        }
        return codes;
    }

    public final void setHolidays(ArrayList<String> codes) {
        // This also marks holidays as chosen, even when the list is empty.
        prefs.edit().putString("selected_holidays", String.join(",", codes)).putBoolean("is_holiday_select", true).apply();
    }

    public final String getLanguage() {
        // With nothing chosen yet, English ("en") is used.
        return prefs.getString("select_language", "en");
    }

    /**
     * Settings are read from SharedPreferences on each call, so the reloads that the main screen
     * asks for have nothing to do.
     */
    public final void refreshSettings() {
    }

    public final boolean isAdsOn() {
        // Ads count as on until is_ads_on is stored as false.
        return prefs.getBoolean("is_ads_on", true);
    }

}
