/*
 * Builds one page of the week view, covering visibleDays days from weekTimestamp, both read from
 * the arguments. onCreateView lays out an hour-label column, one FrameLayout per day and a header
 * row. onResume sets the title, starts refreshWeek and restores the scroll position. refreshWeek
 * loads events on a background thread and hands them to addEvents on the UI thread, dropping them
 * if the view is gone. addEvents gives each timed event a side-by-side slot from eventSlots and
 * stores it in the view's tag; placeEvents turns those tags into widths once the column's width is
 * known. The all-day row's height is coordinated through WeekPageAction 0 and 1.
 */
package com.raldazo.schedulecalendar.ui.fragments;

import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldazo.schedulecalendar.DataSource;
import com.raldazo.schedulecalendar.PageDragListener;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.WeekBinding;
import com.raldazo.schedulecalendar.WeekPageAction;
import com.raldazo.schedulecalendar.WeekScrollBinder;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.views.MyScrollView;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One page of the week view: a column a day with the events laid out by their hours (overlapping
 * ones side by side), the all-day events on top. An event opens on a tap and moves when it is
 * dragged to another hour slot.
 */
public class WeekPageFragment extends Fragment implements PagedFragment.Refreshable {
    public WeekFragment weekFragment;
    public WeekBinding binding;
    public MyScrollView scrollView;
    /** Start of the page's first day, in seconds. */
    public long weekTimestamp;
    public int visibleDays = 7;
    public float hourHeight;
    public final ArrayList<FrameLayout> dayColumns = new ArrayList<>();
    public ArrayList<Event> events = new ArrayList<>();
    public boolean isPageVisible;
    public boolean viewDestroyed;
    public boolean scrollSyncEnabled = true;
    /** Set once WeekPageAction 0 has measured the all-day row. */
    public boolean heightCalculated;
    /** The all-day row's own minimum height, from the layout. */
    public int topHolderMinHeight;

    /**
     * Passed to every day column's PageDragListener; being protected, a subclass can override the
     * mode.
     */
    protected int dropMode() {
        return 1;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments an empty Bundle stands in, so getString yields null and getInt falls
        // back to 7.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String start = args.getString("week_start_date_time");
        // With no start the page begins at today's midnight. The value is kept in seconds, so
        // every later use multiplies it back by 1000.
        weekTimestamp = (start == null ? new DateTime().withTimeAtStartOfDay() : DateTime.parse(start)).getMillis() / 1000L;
        // Clamped so that the column loop, the header and the title always have at least one day;
        // 0 or a negative count becomes 1.
        visibleDays = Math.max(1, args.getInt("weekly_view_days", 7));
        // weekFragment stays null under any other parent, and each later use checks for that.
        if (getParentFragment() instanceof WeekFragment) {
            weekFragment = (WeekFragment) getParentFragment();
        }
        // Cleared because the same instance can get a new view; refreshWeek's callback checks this
        // flag.
        viewDestroyed = false;
        hourHeight = getResources().getDimension(R.dimen.views_hour_height);
        binding = WeekBinding.inflate(inflater, container, false);
        scrollView = binding.root.findViewById(R.id.week_events_scrollview);
        scrollView.scrollListener = new WeekScrollBinder(this);
        // Saved before the row is raised, so that adjustTopHolder can restore the layout's own
        // minimum.
        topHolderMinHeight = binding.allDayHolder.getMinimumHeight();
        if (weekFragment != null) {
            // Raised to the parent's hoursTopMargin, but never below the row's own minimum.
            binding.allDayHolder.setMinimumHeight(Math.max(topHolderMinHeight, weekFragment.hoursTopMargin));
        }
        binding.allDayHolder.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Only a change in height counts, such as when all-day rows are added or removed. The
            // action is posted so that it runs after the current layout pass rather than inside
            // it.
            if (b - t != ob - ot) {
                v.post(() -> new WeekPageAction(this, 0).invoke());
            }
        });
        addColumns(binding.root.findViewById(R.id.week_events_columns_holder));
        // Called after addColumns; the header is inserted at index 0 of the root, so it still ends
        // up above the columns.
        addDayHeader(inflater.getContext());
        return binding.root;
    }

    /** The row over the columns: each day's short weekday and date. */
    private void addDayHeader(Context context) {
        LinearLayout header = new LinearLayout(context);
        // A spacer as wide as the hour-label column, so that each day label sits over its own
        // column.
        header.addView(new View(context), new LinearLayout.LayoutParams(Math.round(getResources().getDimension(R.dimen.views_hour_label_width)), 1));
        for (int col = 0; col < visibleDays; col++) {
            TextView label = new TextView(context);
            // DateTime.plusDays keeps the labels on calendar days even across a daylight-saving
            // change. The pattern puts the short weekday and the day number on two lines.
            label.setText(new DateTime(weekTimestamp * 1000L).plusDays(col).toString("EEE\nd"));
            label.setTextColor(ContextCompat.getColor(context, R.color.views_text));
            label.setTextSize(12);
            label.setGravity(Gravity.CENTER);
            header.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        binding.root.addView(header, 0);
    }

    private void addColumns(LinearLayout holder) {
        Context context = requireContext();
        // A column is 24 hour rows tall; for example, an hourHeight of 60 px gives 1440 px.
        int dayHeight = Math.round(hourHeight * 24);
        LinearLayout hours = new LinearLayout(context);
        hours.setOrientation(LinearLayout.VERTICAL);
        for (int hour = 0; hour < 24; hour++) {
            TextView label = new TextView(context);
            // The fixed date supplies only the hour to format, in 24-hour or 12-hour style
            // according to the setting.
            label.setText(new DateTime(2000, 1, 1, hour, 0).toString(SyncHelper.getConfig(context).getUse24HourFormat() ? "HH:mm" : "h a"));
            label.setTextColor(ContextCompat.getColor(context, R.color.views_other_month_text));
            label.setTextSize(11);
            label.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            hours.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(hourHeight)));
        }
        // The hour column has the same height as the day columns, so each label lines up with its
        // hour row.
        holder.addView(hours, new LinearLayout.LayoutParams(Math.round(getResources().getDimension(R.dimen.views_hour_label_width)), dayHeight));
        // Emptied so that a rebuilt view does not keep the old columns; addEvents iterates this
        // list.
        dayColumns.clear();
        for (int col = 0; col < visibleDays; col++) {
            FrameLayout column = new FrameLayout(context);
            column.setBackgroundColor(ContextCompat.getColor(context, R.color.views_hour_line));
            // placeEvents subtracts this 1 px side padding from the width it shares out among the
            // events.
            column.setPadding(1, 0, 1, 0);
            int index = col;
            column.setOnDragListener(new PageDragListener(this, index, dropMode()));
            // Event widths derive from the column's width, so they are recomputed whenever it
            // changes. This includes the first layout, because the old width is 0. The work is
            // posted so that the layout params are not changed during layout.
            column.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (r - l != or - ol) {
                    v.post(() -> placeEvents((FrameLayout) v));
                }
            });
            holder.addView(column, new LinearLayout.LayoutParams(0, dayHeight, 1f));
            dayColumns.add(column);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPageVisible = true;
        DateTime start = new DateTime(weekTimestamp * 1000L);
        PagedFragment.showTitle(this, visibleDays == 1 ? start.toString("EEEE, d MMMM yyyy")
                : start.toString("d MMM") + " – " + start.plusDays(visibleDays - 1).toString("d MMM yyyy"));
        refreshWeek();
        // The row takes its own height again, and the other pages are told it; should the height
        // still change, the layout listener tells them once more.
        binding.allDayHolder.post(() -> {
            new WeekPageAction(this, 1).invoke();
            new WeekPageAction(this, 0).invoke();
        });
        // A non-negative shared scrollPosition wins. Otherwise the page scrolls to one hour before
        // now: at 9:xx that is 8 × hourHeight, and at 0:xx Math.max keeps it at 0.
        int y = weekFragment != null && weekFragment.scrollPosition >= 0
                ? weekFragment.scrollPosition : Math.round(Math.max(0, new DateTime().getHourOfDay() - 1) * hourHeight);
        // Posted so that the scroll happens after layout, when the content is tall enough to
        // scroll.
        scrollView.post(() -> scrollView.scrollTo(0, y));
    }

    @Override
    public void onPause() {
        super.onPause();
        isPageVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets a load that finishes later see that its views are gone.
        viewDestroyed = true;
    }

    @Override
    public void refreshPage() {
        new WeekPageAction(this, 2).invoke();
    }

    /** Lets the visible page's all-day row take its own height again (WeekPageAction 1). */
    public void adjustTopHolder() {
        binding.allDayHolder.setMinimumHeight(topHolderMinHeight);
    }

    /** Loads the page's events off the main thread and shows them. */
    public void refreshWeek() {
        Context context = getContext();
        // A detached fragment has no context, and nothing is loaded.
        if (context == null) {
            return;
        }
        long from = weekTimestamp;
        // The inclusive end: one second before the day after the last visible day. With 7 days it
        // is the last second of the seventh day.
        long to = new DateTime(weekTimestamp * 1000L).plusDays(visibleDays).getMillis() / 1000L - 1;
        // The load runs on its own thread; its callback returns to the UI thread through the
        // activity.
        new Thread(() -> DataSource.loadEvents(SyncHelper.getDataSource(context), from, to, 0L, null, loaded -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // A result that arrives after onDestroyView is dropped, so that it does not
                    // touch views that no longer exist.
                    if (!viewDestroyed) {
                        addEvents(loaded);
                    }
                });
            }
            // The callback is a Kotlin function type, so it has to return Unit.
            return kotlin.Unit.INSTANCE;
        }, 28)).start();
    }

    public void addEvents(ArrayList<Event> loaded) {
        events = loaded;
        Context context = requireContext();
        // Old rows and event views are removed first, so a refresh replaces them instead of adding
        // duplicates.
        binding.allDayHolder.removeAllViews();
        DateTime weekStart = new DateTime(weekTimestamp * 1000L);
        for (int col = 0; col < dayColumns.size(); col++) {
            FrameLayout column = dayColumns.get(col);
            column.removeAllViews();
            // Day bounds come from plusDays, so a 23-hour or 25-hour day still gets its true start
            // and end.
            long dayStart = weekStart.plusDays(col).getMillis() / 1000L;
            long dayEnd = weekStart.plusDays(col + 1).getMillis() / 1000L;
            ArrayList<Event> dayEvents = new ArrayList<>();
            for (Event event : loaded) {
                // Overlap test against [dayStart, dayEnd). An event whose end is not after its
                // start counts as lasting one second, so it still appears on its start day.
                if (!event.isAllDay() && event.getStartTS() < dayEnd && Math.max(event.getEndTS(), event.getStartTS() + 1) > dayStart) {
                    dayEvents.add(event);
                }
            }
            int[][] slots = eventSlots(dayEvents);
            for (int i = 0; i < dayEvents.size(); i++) {
                Event event = dayEvents.get(i);
                // An event that began on an earlier day is drawn from the top of this column.
                long top = Math.max(event.getStartTS(), dayStart) - dayStart;
                // Events are drawn at least 900 s (15 min) long and cut off at midnight; an event
                // from 10:00 to 10:05 is drawn down to 10:15.
                long bottom = Math.min(Math.max(event.getEndTS(), event.getStartTS() + 900), dayEnd) - dayStart;
                TextView view = eventView(context, event);
                // The {column, columns} slot travels with the view for placeEvents to read.
                view.setTag(slots[i]);
                // A short event or a task is at least one line of its title tall, as the view measures unbounded.
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Seconds are converted to pixels by hourHeight / 3600, so one hour at 60 px per
                // hour is 60 px. The width stays 0 until placeEvents sets it.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, Math.max(view.getMeasuredHeight(), Math.round((bottom - top) * hourHeight / 3600f)));
                params.topMargin = Math.round(top * hourHeight / 3600f);
                column.addView(view, params);
            }
            // Before the first layout the column's width is 0, so each event briefly gets width 1;
            // the layout listener places them again once the width is known.
            placeEvents(column);
        }
        for (Event event : loaded) {
            if (event.isAllDay()) {
                // Each all-day event gets its own row, added after the timed events are placed.
                addAllDayEvent(context, event, weekStart);
            }
        }
    }

    /** Sets the width and offset of each event from its slot {column, columns} and the day column's width. */
    private void placeEvents(FrameLayout column) {
        int width = column.getWidth() - column.getPaddingLeft() - column.getPaddingRight();
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            int[] slot = (int[]) child.getTag();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            // For example, a usable width of 300 and slot {1, 3} give a width of 100 and a left
            // margin of 100. eventSlots never returns a column count below 1.
            params.width = Math.max(1, width / slot[1]);
            // Multiplying before dividing keeps the rounding small: 100 × 2 / 3 = 66.
            params.leftMargin = width * slot[0] / slot[1];
            child.setLayoutParams(params);
        }
    }

    private void addAllDayEvent(Context context, Event event, DateTime weekStart) {
        long firstDay = weekStart.getMillis() / 1000L;
        // Whole days from the page start, clamped to 0 for events that began before the page.
        int startCol = (int) Math.max(0, (event.getStartTS() - firstDay) / 86400L);
        // Clamped to the last visible day, and never before startCol.
        int endCol = (int) Math.min(visibleDays - 1, Math.max(startCol, (event.getEndTS() - firstDay) / 86400L));
        // Events that end before the page begins or start after it ends get no row.
        if (event.getEndTS() < firstDay || startCol >= visibleDays) {
            return;
        }
        LinearLayout row = new LinearLayout(context);
        row.addView(new View(context), new LinearLayout.LayoutParams(Math.round(getResources().getDimension(R.dimen.views_hour_label_width)), 1));
        // The spacer weights sum to visibleDays, so the bar spans exactly its day columns. With 7
        // days and columns 2–3 the weights are 2, 2 and 3.
        row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, startCol));
        row.addView(eventView(context, event), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, endCol - startCol + 1));
        row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, visibleDays - 1 - endCol));
        binding.allDayHolder.addView(row);
    }

    private TextView eventView(Context context, Event event) {
        TextView view = new TextView(context);
        view.setText(event.getTitle());
        view.setTextSize(12);
        view.setTextColor(ContextCompat.getColor(context, R.color.views_event_text));
        // A colour of 0 means the event has none of its own, and the default colour is used.
        view.setBackgroundColor(event.getColor() != 0 ? event.getColor() : ContextCompat.getColor(context, R.color.views_event_default));
        view.setPadding(4, 2, 4, 2);
        // A missing id is passed as 0.
        view.setOnClickListener(v -> PagedFragment.openEventDetails(this, event.getId() == null ? 0L : event.getId(),
                event.getStartTS(), event.isTask(), event.isTaskCompleted(), event.getEventType()));
        // Only timed events can be dragged. The clip text carries the id, the start and the end,
        // separated by semicolons.
        if (!event.isAllDay()) {
            view.setOnLongClickListener(v -> v.startDragAndDrop(
                    ClipData.newPlainText("", event.getId() + ";" + event.getStartTS() + ";" + event.getEndTS()),
                    new View.DragShadowBuilder(v), null, 0));
        }
        return view;
    }

    /**
     * The side-by-side layout of a day's events: for each event {column, columns}. Events that
     * overlap, directly or through others, share the width of the day; each takes the first column
     * free at its start.
     */
    public static int[][] eventSlots(List<Event> dayEvents) {
        int[][] slots = new int[dayEvents.size()][2];
        // The indices are sorted rather than the events, so that the slots come back in the
        // caller's order.
        Integer[] order = new Integer[dayEvents.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        java.util.Arrays.sort(order, Comparator.comparingLong((Integer i) -> dayEvents.get(i).getStartTS())
                .thenComparingLong(i -> dayEvents.get(i).getEndTS()));
        ArrayList<Long> columnEnds = new ArrayList<>();
        ArrayList<Integer> group = new ArrayList<>();
        // The minimum value makes the first event always open a new group.
        long groupEnd = Long.MIN_VALUE;
        for (int i : order) {
            Event event = dayEvents.get(i);
            // A zero-length or reversed event counts as lasting one second, as it does in
            // addEvents.
            long end = Math.max(event.getEndTS(), event.getStartTS() + 1);
            // An event that starts at or after the group's latest end begins a new group, and the
            // finished group receives its column count. For example, with A 9–11, B 10–12 and C
            // 11–13, C starts at 11, which is not at or after 12, so it stays in the group.
            if (event.getStartTS() >= groupEnd) {
                for (int member : group) {
                    slots[member][1] = columnEnds.size();
                }
                group.clear();
                columnEnds.clear();
            }
            int column = 0;
            // Finds the first column whose last event has ended by this start. In the example, C
            // reuses column 0 because A ends at 11, so the slots are A {0,2}, B {1,2}, C {0,2}.
            while (column < columnEnds.size() && columnEnds.get(column) > event.getStartTS()) {
                column++;
            }
            if (column == columnEnds.size()) {
                columnEnds.add(end);
            } else {
                columnEnds.set(column, end);
            }
            slots[i][0] = column;
            group.add(i);
            // The group ends at the latest end of any of its members.
            groupEnd = group.size() == 1 ? end : Math.max(groupEnd, end);
        }
        // Closes the last group; an empty day gives an empty array.
        for (int member : group) {
            slots[member][1] = columnEnds.size();
        }
        return slots;
    }

    /** The colours of the event types by id, as ActionDispatcher 5 (day) and its week twin fill them. */
    public final com.raldazo.schedulecalendar.EventTypeColors colorMap = new com.raldazo.schedulecalendar.EventTypeColors();
}
