/*
 * Turns the view model's output into what HolidayListActivity shows. With mode 0, each fetched
 * response is appended to the activity's running holiday list, the whole list is rebuilt into
 * month-header and event rows, and the rows go to the RecyclerView. With any other mode, the value
 * is shown as a long toast.
 */
package com.raldazo.schedulecalendar;

import android.widget.Toast;

import com.raldazo.schedulecalendar.models.EventResponse;
import com.raldazo.schedulecalendar.models.ItemsItem;
import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListSectionMonth;
import com.raldazo.schedulecalendar.ui.activity.HolidayListActivity;
import com.simplemobiletools.commons.views.MyRecyclerView;

import org.joda.time.LocalDate;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view model observers of HolidayListActivity, selected by mode: 0 takes fetched holidays
 * (an EventResponse) into the list, shown by the first commit's ScheduleListAdapter in month
 * sections; 2 shows a fetch error.
 */
public final class HolidaysObserver implements Function1<Object, Unit> {
    public final HolidayListActivity activity;
    public final int mode;

    public HolidaysObserver(HolidayListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object value) {
        // Only mode 0 is a response; every other mode is treated as an error message.
        if (mode == 0) {
            EventResponse response = (EventResponse) value;
            // Keeps the latest response on the activity; its items are also added to the
            // accumulated list.
            activity.response = response;
            // Holidays pile up across responses, so the rows always cover every fetch so far, not
            // just the newest.
            ArrayList holidays = activity.holidays;
            if (response.getItems() != null) {
                holidays.addAll(response.getItems());
            }
            MyRecyclerView list = activity.getBinding().recyclerView;
            ArrayList rows = rows(holidays, activity.accentColor);
            // The first response creates the adapter. Later ones swap the contents of its item
            // list in place and redraw every row.
            if (list.getAdapter() == null) {
                list.setAdapter(new ScheduleListAdapter(activity, rows, list));
            } else {
                ArrayList shown = ((ScheduleListAdapter) list.getAdapter()).items;
                shown.clear();
                shown.addAll(rows);
                list.getAdapter().notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(activity, Toast.LENGTH_LONG, String.valueOf(value));
        }
        return Unit.INSTANCE;
    }

    /** A month header before each month's first holiday, then the holiday as an all-day row. */
    static ArrayList rows(ArrayList<ItemsItem> holidays, int color) {
        ArrayList rows = new ArrayList();
        String month = null;
        for (int i = 0; i < holidays.size(); i++) {
            ItemsItem holiday = holidays.get(i);
            String date = holiday.getStart() == null ? null : holiday.getStart().getDate();
            // A holiday without a start date, such as one with only a timed start, yields no row
            // and no header.
            if (date == null) {
                continue;
            }
            LocalDate day = LocalDate.parse(date);
            String title = day.toString("MMMM yyyy");
            // The month is compared only with the previous row's month. Holidays out of date order
            // can therefore repeat a header for the same month.
            if (!title.equals(month)) {
                rows.add(new ListSectionMonth(title));
                month = title;
            }
            // Epoch seconds at the start of the day in the device's default zone; start and end
            // are equal for an all-day row.
            long start = day.toDateTimeAtStartOfDay().getMillis() / 1000L;
            String summary = holiday.getSummary() == null ? "" : holiday.getSummary();
            String description = holiday.getDescription() == null ? "" : holiday.getDescription();
            // The id is the holiday's index in the list, counting skipped ones, so ids can have
            // gaps.
            rows.add(new ListEvent(i, start, start, summary, description, true, color, "", false, false, false, false, false, 0L));
        }
        return rows;
    }
}
