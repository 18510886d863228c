package com.raldazo.schedulecalendar.ui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.raldazo.schedulecalendar.R;

import org.joda.time.DateTime;

/** A calendar view that pages from its start date, one page a month, week or day either way. */
public abstract class PagedFragment extends FragmentHolder {
    /**
     * 251 pages put the middle at index 125 with 125 pages each way: about ten years of months,
     * two years of weeks or four months of days.
     */
    public static final int PREFILLED_PAGES = 251;

    public ViewPager2 viewPager;
    /** The date of the middle page. */
    public DateTime startDate;

    /** The date of the page at the given distance from the middle one. */
    protected abstract DateTime pageDate(int offset);

    protected abstract Fragment createPage(DateTime date);

    /** The start date read from the arguments MainActivity hands over. */
    protected abstract DateTime readStartDate(Bundle arguments);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = (ViewPager2) inflater.inflate(R.layout.fragment_pager_holder, container, false);
        // The start date is kept when the view is recreated, so a date set by goToDateTime
        // survives; arguments are read only the first time.
        if (startDate == null) {
            // Missing arguments act as an empty bundle, so readStartDate finds no keys and uses
            // its default.
            startDate = readStartDate(getArguments() == null ? new Bundle() : getArguments());
        }
        setupPager();
        return viewPager;
    }

    protected void setupPager() {
        // A new adapter rebuilds every page around startDate, which goToDateTime depends on.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 125 is offset 0, the start date; position 0 is offset -125 and position
                // 250 offset +125.
                return createPage(pageDate(position - PREFILLED_PAGES / 2));
            }

            @Override
            public int getItemCount() {
                return PREFILLED_PAGES;
            }
        });
        // false jumps straight to the middle without scrolling through the pages between.
        viewPager.setCurrentItem(PREFILLED_PAGES / 2, false);
    }

    public void goLeft() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    public void goRight() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public void goToDateTime(DateTime date) {
        // The date becomes the middle page, so 125 pages are available again in each direction.
        startDate = date;
        // Before onCreateView the date is only stored and used when the pager is built.
        if (viewPager != null) {
            setupPager();
        }
    }

    @Override
    public DateTime getDate() {
        return viewPager == null ? startDate : pageDate(viewPager.getCurrentItem() - PREFILLED_PAGES / 2);
    }

    @Override
    public String getNewEventDayCode() {
        DateTime date = getDate();
        return date.toString("YYYYMMdd");
    }

    @Override
    public void showGoToDateDialog() {
        DateTime date = getDate();
        DatePicker datePicker = new DatePicker(requireContext());
        // DatePicker months run 0 to 11 and Joda months 1 to 12, hence -1 here and +1 when reading
        // back.
        datePicker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.views_go_to_date)
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> goToDateTime(pickedPageStart(
                        date.withDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()))))
                .show();
    }

    /** The page start that "Go to date" opens for the picked day. */
    protected DateTime pickedPageStart(DateTime picked) {
        return picked;
    }

    /** Reloads the pages that exist. */
    @Override
    public void refresh() {
        // Skipped when detached, since the child fragment manager can't be used then.
        if (!isAdded()) {
            return;
        }
        // Only pages the pager currently holds reload; others load when they are created.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof Refreshable && page.isAdded()) {
                ((Refreshable) page).refreshPage();
            }
        }
    }

    /** Shows a view's period in the main screen's toolbar. */
    public static void showTitle(Fragment fragment, String title) {
        // Any other host activity keeps its title.
        if (fragment.getActivity() instanceof com.raldazo.schedulecalendar.ui.activity.MainActivity) {
            ((com.raldazo.schedulecalendar.ui.activity.MainActivity) fragment.getActivity()).setToolbarTitle(title);
        }
    }

    /** A tap on a day or an event gives haptic feedback while the touch_haptics setting is on. */
    public static void tapFeedback(View view) {
        // Haptics stay on when the setting was never stored.
        if (com.raldazo.schedulecalendar.SyncHelper.getConfig(view.getContext()).prefs.getBoolean(com.raldazo.schedulecalendar.SwitchCheckListener.TOUCH_HAPTICS, true)) {
            view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    /**
     * Opens a day code in another view of the main screen: MainActivity reads day_code and
     * view_to_open from the intent it gets in onNewIntent.
     */
    public static void openInHost(Fragment fragment, String dayCode, int viewToOpen) {
        android.app.Activity activity = fragment.requireActivity();
        // SINGLE_TOP on the same activity class: when MainActivity is already on top it gets
        // onNewIntent instead of a new instance.
        fragment.startActivity(new android.content.Intent(activity, activity.getClass())
                .putExtra("day_code", dayCode)
                .putExtra("view_to_open", viewToOpen)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Opens DetailsActivity on an event occurrence. open_event is 1 for a task, 2 for a birthday or
     * anniversary (event types of type 1 and 2) and 0 for any other event.
     */
    public static void openEventDetails(Fragment fragment, long eventId, long occurrenceTs, boolean isTask,
                                        boolean isTaskCompleted, long eventTypeId) {
        android.content.Context context = fragment.requireContext();
        tapFeedback(fragment.requireView());
        com.raldazo.schedulecalendar.models.EventType type =
                com.raldazo.schedulecalendar.SyncHelper.getEventTypesDao(context).getEventTypeWithId(eventTypeId);
        // A task is 1 whatever its event type; a missing event type gives 0.
        int category = isTask ? 1 : type != null && (type.getType() == 1 || type.getType() == 2) ? 2 : 0;
        fragment.startActivity(new android.content.Intent()
                .setClassName(context, "com.raldazo.schedulecalendar.ui.activity.DetailsActivity")
                .putExtra("event_id", eventId)
                .putExtra("open_event", category)
                .putExtra("event_occurrence_ts", occurrenceTs)
                .putExtra("is_task_completed", isTaskCompleted));
    }

    /** A page that reloads its events. */
    public interface Refreshable {
        void refreshPage();
    }
}
