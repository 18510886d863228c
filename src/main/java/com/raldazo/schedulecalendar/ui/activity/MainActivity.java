/*
 * Runs the calendar's home screen: it owns the main layout binding, a stack of calendar fragments
 * whose last entry is the one shown, the drawer list of accounts and calendars, the add-button
 * menu and the banner ad. Switching views goes through changeView, which picks a day code, stores
 * the new view type in the config, recolours the view options and calls refreshCurrentFragment,
 * which replaces the stacked fragments with a new one for that type. Launch and new intents feed
 * the same path through handleViewIntent and handleIntentExtras. Calendar data comes from the
 * CalDAV database into rebuildCalendarList and syncCalendars, while onCreate and onResume reapply
 * colours, refresh the shown fragment and start or check CalDAV syncing. applyColors must run
 * before applyThemeColors, because the latter reads the colour fields the former sets.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raldazo.schedulecalendar.CalendarItemBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import com.raldazo.schedulecalendar.DateUtils;
import com.raldazo.schedulecalendar.AppConfig;
import com.raldazo.schedulecalendar.LambdaHolder;
import com.raldazo.schedulecalendar.CalendarFetchTask;
import com.raldazo.schedulecalendar.AdController;
import androidx.activity.result.ActivityResultLauncher;
import com.raldazo.schedulecalendar.MainScreenCallbacks;
import com.raldazo.schedulecalendar.MainActivityClickHandler;
import com.raldazo.schedulecalendar.MainActivityTask;
import com.raldazo.schedulecalendar.DefaultLists;
import com.raldazo.schedulecalendar.ImageLoadClickListener;
import com.raldazo.schedulecalendar.MyApplication;
import com.raldazo.schedulecalendar.CalendarItemSetup;
import com.raldazo.schedulecalendar.CalendarTaskAction;
import com.raldazo.schedulecalendar.DrawerListener;
import com.raldazo.schedulecalendar.CalendarListTypeToken;
import com.raldazo.schedulecalendar.LoadItemsContinuation;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.UiThreadHelper;
import com.raldazo.schedulecalendar.ScheduleUtils;
import com.raldazo.schedulecalendar.StringUtilsKt;
import com.raldazo.schedulecalendar.AdUtils;
import com.raldazo.schedulecalendar.ClickActionHandler;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ViewFinder;
import com.raldazo.schedulecalendar.IntParser;
import androidx.fragment.app.FragmentManager;
import com.raldazo.schedulecalendar.StringHelper;
import com.raldazo.schedulecalendar.databases.EventsDatabase;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.ActionDispatcher;
import com.raldazo.schedulecalendar.DateHolder;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.jobs.CalDAVUpdateListener;
import com.raldazo.schedulecalendar.ToastUtils;
import com.raldazo.schedulecalendar.ChangeFlowBlock;
import com.raldazo.schedulecalendar.ViewVisibility;
import com.raldazo.schedulecalendar.AnimationListener;
import com.raldazo.schedulecalendar.models.CalDAVCalendar;
import com.raldazo.schedulecalendar.models.CalendarDropDown;
import com.raldazo.schedulecalendar.models.EventType;
import com.raldazo.schedulecalendar.RadioButtonHolder;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.ActivityMainBinding;
import com.raldazo.schedulecalendar.BannerAdLoader;
import com.raldazo.schedulecalendar.AdLoadCallback2;
import com.raldazo.schedulecalendar.AnimatorEndListener;
import com.raldazo.schedulecalendar.EventTypeUtils;
import com.raldazo.schedulecalendar.ui.activity.intro.AppUpdateActivity;
import com.raldazo.schedulecalendar.ui.fragments.DailyFragment;
import com.raldazo.schedulecalendar.ui.fragments.FragmentHolder;
import com.raldazo.schedulecalendar.ui.fragments.MonthDayFragment;
import com.raldazo.schedulecalendar.ui.fragments.MonthFragment;
import com.raldazo.schedulecalendar.ui.fragments.WeekFragment;
import com.raldazo.schedulecalendar.ui.fragments.YearFragment;
import com.raldazo.schedulecalendar.DebugLog;
import com.raldazo.schedulecalendar.ListFactory;
import com.raldazo.schedulecalendar.ThemePreferences;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.gson.Gson;
import com.simplemobiletools.commons.views.MyFloatingActionButton;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import com.raldazo.schedulecalendar.CollectionUtils;
import kotlin.comparisons.ComparisonsKt;
import androidx.core.content.ContextCompat;

public final class MainActivity extends BaseActivity {
    /**
     * Holds the forceRefresh flag of the latest updateCalDAVEvents call.
     */
    public boolean pendingRefresh;
    public boolean calOptionsShown;
    public int viewCounter;
    public int primaryColor;
    public int accentColor;
    public int textColor;
    public int dimTextColor;
    /**
     * Copy of the configured view type, taken each time applyThemeColors runs.
     */
    public int currentViewType;
    /**
     * Created in onCreate and observed with MainScreenCallbacks code 4 for the activity's
     * lifetime.
     */
    public AdController consentManager;
    public long lastUpdateTime;
    /**
     * Fragments added to the fragments_holder container; the last one is treated as shown, and a
     * completed refreshCurrentFragment leaves exactly one here.
     */
    public final ArrayList fragmentStack = new ArrayList<>();
    /**
     * A kotlin Lazy that produces the ActivityMainBinding; it is read only through getBinding.
     */
    public final Object bindingHolder;
    /**
     * Account header entries for the drawer, loaded from the calendar_account JSON in onCreate and
     * saved back as JSON at the end of rebuildCalendarList.
     */
    public ArrayList calendarDropDowns;
    /**
     * Account name of the previous calendar during rebuildCalendarList, used to decide when a new
     * account header row is needed.
     */
    public String lastAccountName;
    /**
     * Calendar ids whose drawer checkboxes start ticked; onCreate stores the result of asIdSet
     * here, and rebuildCalendarList replaces it with a list before reading it as one.
     */
    public Object selectedCalendarIds;
    /**
     * Event types searched by rebuildCalendarList to find the id behind each CalDAV calendar; it
     * starts empty.
     */
    public ArrayList eventTypes;
    public String lastRedirect;
    /**
     * The three launchers are registered while the activity is being constructed, as AndroidX
     * requires registration before the activity is started; each sends its result to
     * MainScreenCallbacks with its own code 0, 1 or 2.
     */
    public final ActivityResultLauncher filePickerLauncher;
    public final ActivityResultLauncher accountPickerLauncher;
    public final ActivityResultLauncher intentLauncher;

    /**
     * Read by refreshMenuItems to show or hide the drawer's calendar list.
     */
    public boolean showMenuItems;

    /** The drawer's calendar list shows while there is more than one calendar or none is picked. */
    public final void refreshMenuItems() {
        // Visibility follows showMenuItems alone, so the flag must be set before this is called.
        ViewVisibility.setVisible(getBinding().calendarListLayout, showMenuItems);
    }

    /** The drawer and options panel rows switch the view first, then the new view's events load. */
    public final void refreshCurrentFragment() {
        // Delegates to refreshFragments, which closes the add menu if it is open and refreshes the
        // top fragment without creating a new one.
        refreshFragments();
    }

    public MainActivity() {
        new ArrayList<>();
        // LazyThreadSafetyMode.NONE adds no locking; onCreate makes the first read, on the main
        // thread, through setContentView.
        bindingHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CalendarTaskAction(this, 4));
        calendarDropDowns = new ArrayList<>();
        lastAccountName = "";
        selectedCalendarIds = DefaultLists.EMPTY;
        eventTypes = new ArrayList<>();
        lastRedirect = "";
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainScreenCallbacks(this, 0));
        accountPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainScreenCallbacks(this, 1));
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainScreenCallbacks(this, 2));
    }

    // Bits 4 and 8 of defaultsMask reset calId and isChecked to their defaults.
    public static void addDrawerCalendarItem(MainActivity activity, boolean isCalendar, String title, int calId,
                                             boolean isChecked, int color, int defaultsMask) {
        // Example: rebuildCalendarList passes 28 (16 + 8 + 4) for account headers, so calId
        // becomes 0 and isChecked false; it passes 16 for calendar rows, which keeps both given
        // values.
        if ((defaultsMask & 4) != 0) {
            calId = 0;
        }
        if ((defaultsMask & 8) != 0) {
            isChecked = false;
        }
        // The list container is made visible whenever a row is added to it.
        ViewVisibility.beVisible(activity.getBinding().calendarListLayout);
        // Checked and unchecked states map to the same colour, so the checkbox tint stays the
        // calendar colour in either state.
        ColorStateList colorStateList = new ColorStateList(new int[][]{{-android.R.attr.state_checked},
                {android.R.attr.state_checked}}, new int[]{color, color});
        CalendarItemBinding calendarItemUi;
        // Non-calendar items are account headers with a label, a drop-down arrow and a tinted
        // icon; clicks on the row and on the arrow both go to ImageLoadClickListener, with modes 0
        // and 1.
        if (!isCalendar) {
            View rootView = activity.getLayoutInflater()
                    .inflate(R.layout.layout_drawer_calendar_item_account, activity.getBinding().calendarListLayout, false);
            // missingId tracks the view being looked up, so when a lookup fails the exception
            // below names the first view that was not found.
            int missingId = R.id.calendar_item_account;
            MyTextView accountText = (MyTextView) ViewFinder.findRequired(rootView, R.id.calendar_item_account);
            if (accountText != null) {
                missingId = R.id.imageView_dropDown;
                ImageView dropDownIcon = (ImageView) ViewFinder.findRequired(rootView, R.id.imageView_dropDown);
                if (dropDownIcon != null) {
                    missingId = R.id.ivIcon;
                    AppCompatImageView icon = (AppCompatImageView) ViewFinder.findRequired(rootView, R.id.ivIcon);
                    if (icon != null) {
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        AdLoadCallback2 binding = new AdLoadCallback2(layout, accountText, dropDownIcon, icon);
                        accountText.setText(title);
                        ViewTintHelper.applyTint(icon, color);
                        DateHolder holder = new DateHolder();
                        // A new holder with an empty value goes to the background
                        // CalendarItemSetup together with the calendar id, title and row binding;
                        // headers use mode 1.
                        holder.value = "";
                        accountText.setTextColor(AppUtils.getTextColor(activity));
                        UiThreadHelper.runInBackground(new CalendarItemSetup(holder, activity, calId, title, binding, 1));
                        layout.setOnClickListener(new ImageLoadClickListener(activity, title, binding, 0));
                        dropDownIcon.setOnClickListener(new ImageLoadClickListener(activity, title, binding, 1));
                        calendarItemUi = binding;
                        activity.getBinding().calendarListLayout.addView(calendarItemUi.getRoot());
                        // Returning here skips the calendar-row branch; falling out of the nested
                        // checks means a required view was missing.
                        return;
                    }
                }
            }
            // A layout that lacks a required view fails at once with a NullPointerException that
            // names the resource.
            String missingName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        View rootView = activity.getLayoutInflater()
                .inflate(R.layout.layout_drawer_calendar_item_calendar, activity.getBinding().calendarListLayout, false);
        RelativeLayout layout = (RelativeLayout) rootView;
        // Calendar rows are a single checkbox inside a RelativeLayout.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.findRequired(rootView, R.id.calendar_item_calendar_switch);
        if (checkBox == null) {
            String missingName = rootView.getResources().getResourceName(R.id.calendar_item_calendar_switch);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        calendarItemUi = new AdLoadCallback2(16, layout, checkBox);
        // The calendar id is stored as the checkbox tag, boxed as an Integer, so code that reads
        // it back must cast to Integer.
        checkBox.setTag(Integer.valueOf(calId));
        checkBox.setText(title);
        checkBox.setChecked(isChecked);
        checkBox.setButtonTintList(colorStateList);
        checkBox.setTextColor(AppUtils.getTextColor(activity));
        DateHolder holder = new DateHolder();
        holder.value = "";
        // Same background setup as for headers, with mode 0 for calendar rows.
        UiThreadHelper.runInBackground(new CalendarItemSetup(holder, activity, calId, title, calendarItemUi, 0));
        activity.getBinding().calendarListLayout.addView(calendarItemUi.getRoot());
    }

    public final void closeDrawer() {
        // 8388611 is Gravity.START, the side on which the drawer is checked; closeDrawers then
        // closes every open drawer.
        if (getBinding().drawerLay.isDrawerOpen(8388611)) {
            getBinding().drawerLay.closeDrawers();
        }
    }

    public final void hideCalOptions() {
        View calOptions = getBinding().loutCalOption;
        // 0 is View.VISIBLE, so the panel is only changed while it is shown.
        if (calOptions.getVisibility() == 0) {
            getBinding().loutCalOption.setVisibility(View.GONE);
        }
    }

    public final ActivityMainBinding getBinding() {
        // The first call creates the binding through CalendarTaskAction code 4; later calls return
        // that same instance.
        return (ActivityMainBinding) ((Lazy) bindingHolder).getValue();
    }

    /**
     * Builds the day code that each view type expects: type 2 gives the DateTime's ISO string,
     * type 4 a week code from SyncHelper.getWeekCode, and any other type the 8-character YYYYMMdd
     * form; for example, the 9th of March of year Y gives Y followed by 0309.
     */
    public final String formatDayCode(int viewType, DateTime dateTime) {
        String dayCode;
        if (viewType != 2) {
            if (viewType != 4) {
                dayCode = dateTime.toString("YYYYMMdd");
            } else {
                dayCode = SyncHelper.getWeekCode(this, dateTime);
            }
        } else {
            dayCode = dateTime.toString();
        }
        return dayCode;
    }

    public final void hideFabMenu() {
        // Each card and label slides down and fades over 200 ms through showOut, the main button
        // turns back to 0 degrees, and the overlay is hidden at once without animation.
        ActivityMainBinding b = getBinding();
        MaterialCardView fabBday = b.fabBday;
        showOut(fabBday);
        MyTextView fabLabelBday = b.fabLabelBday;
        showOut(fabLabelBday);
        MaterialCardView fabTask = b.fabTask;
        showOut(fabTask);
        MyTextView fabLabelTask = b.fabLabelTask;
        showOut(fabLabelTask);
        MaterialCardView fabEvent = b.fabEvent;
        showOut(fabEvent);
        MyTextView fabLabelEvent = b.fabLabelEvent;
        showOut(fabLabelEvent);
        b.calendarFab.animate().rotation(0.0F).setDuration(200L).start();
        b.fabExtendedOverlay.setVisibility(View.GONE);
    }

    public final void postDelayedRefresh() {
        // Uses the calling thread's Looper, and checkNotNull throws if that thread has none, so
        // this must be called from a Looper thread such as the main thread; MainActivityTask code
        // 1 runs 300 ms later.
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        new Handler(looper).postDelayed(new MainActivityTask(this, 1), 300L);
    }

    public final void updateCalDAVEvents(boolean forceRefresh) {
        // forceRefresh is kept in pendingRefresh and, when true, a toast tells the user that a
        // refresh is running.
        this.pendingRefresh = forceRefresh;
        if (forceRefresh) {
            ToastUtils.toast(this, R.string.refreshing);
        }
        Log.e("HomeTag", "updateCalDAVEvents call.....");
        // The steps run in this order: CalendarTaskAction code 7 goes to the background,
        // refreshCallback is set to CalendarTaskAction code 3, then ChangeFlowBlock goes to the
        // background, so the callback is in place before that block is queued.
        UiThreadHelper.runInBackground(new CalendarTaskAction(this, 7));
        refreshCallback = new CalendarTaskAction(this, 3);
        UiThreadHelper.runInBackground(new ChangeFlowBlock(this, this));
    }

    public final void refreshFragments() {
        // Closes the add menu first if its overlay is showing, then refreshes only the top
        // fragment; with an empty stack nothing is refreshed.
        RelativeLayout overlay = getBinding().fabExtendedOverlay;
        if (ViewVisibility.isVisible(overlay)) {
            hideFabMenu();
        }
        FragmentHolder current = (FragmentHolder) EventTypeUtils.lastOrNull(fragmentStack);
        if (current != null) {
            current.refresh();
        }
    }

    public final void refreshOnUiThread() {
        // Posts MainActivityTask code 0 to the main thread, so this may be called from background
        // work.
        runOnUiThread(new MainActivityTask(this, 0));
    }

    /**
     * Marks one view entry as current: its icon and label take the text colour, and its background
     * and indicator become visible.
     */
    public final void applyFabEventTint(AppCompatImageView calIcon, MyTextView calLabel, View calBg, View dateLayout) {
        ViewTintHelper.applyTint(calIcon, this.textColor);
        calLabel.setTextColor(this.textColor);
        ViewVisibility.beVisible(calBg);
        ViewVisibility.beVisible(dateLayout);
    }

    /**
     * Gives one option icon and its label the text colour, which marks that option as current in
     * the options panel.
     */
    public final void applyFabTint(AppCompatImageView fabIcon, TextView fabLabel) {
        ViewTintHelper.applyTint(fabIcon, this.textColor);
        fabLabel.setTextColor(this.textColor);
    }

    public final void applyThemeColors() {
        // Every option and view entry is first reset to the accent or dim colour, with backgrounds
        // and indicators gone, so that only the one chosen below ends up highlighted.
        ActivityMainBinding b = getBinding();
        ViewTintHelper.applyTint(b.dayOptionIcon, this.accentColor);
        ViewTintHelper.applyTint(b.weekOptionIcon, this.accentColor);
        ViewTintHelper.applyTint(b.monthOptionIcon, this.accentColor);
        ViewTintHelper.applyTint(b.yearOptionIcon, this.accentColor);
        b.dayOptionLabel.setTextColor(this.accentColor);
        b.weekOptionLabel.setTextColor(this.accentColor);
        b.monthOptionLabel.setTextColor(this.accentColor);
        b.yearOptionLabel.setTextColor(this.accentColor);
        ViewTintHelper.applyTint(b.monthViewIcon, this.dimTextColor);
        ViewTintHelper.applyTint(b.dayViewIcon, this.dimTextColor);
        ViewTintHelper.applyTint(b.weekViewIcon, this.dimTextColor);
        ViewTintHelper.applyTint(b.yearViewIcon, this.dimTextColor);
        b.monthViewLabel.setTextColor(this.dimTextColor);
        b.dayViewLabel.setTextColor(this.dimTextColor);
        b.weekViewLabel.setTextColor(this.dimTextColor);
        b.yearViewLabel.setTextColor(this.dimTextColor);
        ViewVisibility.beGone(b.monthViewBackground);
        ViewVisibility.beGone(b.monthViewIndicator);
        ViewVisibility.beGone(b.dayViewBackground);
        ViewVisibility.beGone(b.dayViewIndicator);
        ViewVisibility.beGone(b.weekViewBackground);
        ViewVisibility.beGone(b.weekViewIndicator);
        ViewVisibility.beGone(b.yearViewBackground);
        ViewVisibility.beGone(b.yearViewIndicator);
        // Reads accentColor, textColor and dimTextColor, which applyColors sets.
        this.currentViewType = SyncHelper.getConfig(this).getViewType();
        b = getBinding();
        int iconRes;
        // Type 2 highlights year, 4 week, 5 day and 7 month; any other type, including 1, falls to
        // the default and highlights month with the month icon.
        switch (SyncHelper.getConfig(this).getViewType()) {
            case 2:
                applyFabTint(b.yearOptionIcon, b.yearOptionLabel);
                applyFabEventTint(b.yearViewIcon, b.yearViewLabel, b.yearViewBackground, b.yearViewIndicator);
                iconRes = R.drawable.ic_year_home;
                break;
            case 4:
                applyFabTint(b.weekOptionIcon, b.weekOptionLabel);
                applyFabEventTint(b.weekViewIcon, b.weekViewLabel, b.weekViewBackground, b.weekViewIndicator);
                iconRes = R.drawable.ic_week_home;
                break;
            case 5:
                applyFabTint(b.dayOptionIcon, b.dayOptionLabel);
                applyFabEventTint(b.dayViewIcon, b.dayViewLabel, b.dayViewBackground, b.dayViewIndicator);
                iconRes = R.drawable.ic_day_home;
                break;
            case 7:
                applyFabTint(b.monthOptionIcon, b.monthOptionLabel);
                applyFabEventTint(b.monthViewIcon, b.monthViewLabel, b.monthViewBackground, b.monthViewIndicator);
                iconRes = R.drawable.ic_month_home;
                break;
            default:
                iconRes = R.drawable.ic_month_home;
                applyFabTint(b.monthOptionIcon, b.monthOptionLabel);
                applyFabEventTint(b.monthViewIcon, b.monthViewLabel, b.monthViewBackground, b.monthViewIndicator);
        }

        // The toolbar's current-view icon follows the same choice of type.
        b.ivCurrentView.setImageDrawable(ContextCompat.getDrawable(this, iconRes));
    }

    public final void setToolbarTitle(String title) {
        getBinding().tvTitle.setText(title);
    }

    public final void loadSettings() {
        AppUtils.getTextColor(this);
        AppUtils.getTextColor(this);
        AppUtils.getHighlightColor(this);
        AppConfig config = SyncHelper.getConfig(this);
        config.refreshSettings();
        config.refreshSettings();
        config.refreshSettings();
        config.refreshSettings();
        config.refreshSettings();
        config.refreshSettings();
        SharedPreferences preferences = config.prefs;
        preferences.getBoolean("show_midnight_spanning_events_at_top", true);
        preferences.getBoolean("start_week_with_current_day", false);
        DateUtils.todayCode();
    }

    public final void syncCalendars(boolean isTriggerGetCalEvents) {
        // The sync progress layout is shown before any work starts; CalendarFetchTask code 2 is
        // built with the trigger flag and passed on as the task to run at the end.
        getBinding().syncProgressLayout.setVisibility(View.VISIBLE);
        CalendarFetchTask syncEndTask = new CalendarFetchTask(this, isTriggerGetCalEvents, 2);
        // The calendar selection is reset before the check below reads getSelectedCalendarIds.
        SyncHelper.getConfig(this).resetCalendarSelection();
        ArrayList calendarsList = SyncHelper.calDavDb(this).getCalendars("", true);
        // A sorted copy is made with the comparator built from the account type, account name and
        // display name selectors, and the unsorted list is passed along as well.
        List sortedCalendars = EventTypeUtils.filterByColumns(calendarsList, ComparisonsKt.compareBy(
                LambdaHolder.CALENDAR_ACCOUNT_TYPE, LambdaHolder.CALENDAR_ACCOUNT_NAME, LambdaHolder.CALENDAR_DISPLAY_NAME));
        Log.e("", "calendarsFetch-->>>> ");
        for (CalDAVCalendar it : (ArrayList<CalDAVCalendar>) calendarsList) {
            Log.e("calendarsFetch", "calendarsFetch id " + it.getId() + " displayName-> " + it.getDisplayName()
                    + " accountName-> " + it.getAccountName() + " accountType-> " + it.getAccountType());
        }

        // Loading goes on only when the stored selected-calendar-id string is empty.
        if (SyncHelper.getConfig(this).getSelectedCalendarIds().length() == 0) {
            ArrayList calendarIdList = new ArrayList<>();
            ArrayList calendarAccountNames = new ArrayList<>(CollectionUtils.sizeOrDefault(calendarsList));
            for (CalDAVCalendar it : (ArrayList<CalDAVCalendar>) calendarsList) {
                calendarAccountNames.add(it.getAccountName());
            }

            ArrayList nonEmailAccounts = new ArrayList<>();
            for (Object item : calendarAccountNames) {
                String it = (String) item;
                if (!Patterns.EMAIL_ADDRESS.matcher(it).matches()) {
                    nonEmailAccounts.add(item);
                }
            }

            EventTypeUtils.distinctInPlace(nonEmailAccounts);
            DebugLog.log("EventTypes List ========> " + this.eventTypes);
            // LoadItemsContinuation receives the sorted calendars, an empty id list, the original
            // list and the end task, and launch starts it.
            new LoadItemsContinuation(sortedCalendars, this, calendarIdList, calendarsList, syncEndTask).launch();
        }
    }

    public final void applyColors() {
        // subText and dimText both come from the secondary colour; the three fields set below are
        // read later by applyThemeColors, applyFabTint and applyFabEventTint.
        int primary = AppUtils.getHighlightColor(this);
        int text = AppUtils.getTextColor(this);
        int subText = AppUtils.getSecondaryColor(this);
        int dimText = AppUtils.getSecondaryColor(this);
        int card = AppUtils.getSurfaceColor(this);
        this.accentColor = AppUtils.getHighlightColor(this);
        this.textColor = AppUtils.getTextColor(this);
        this.dimTextColor = dimText;
        ActivityMainBinding b = getBinding();
        // The highlight colour paints the status bar, toolbar and drawer header; the surface
        // colour paints the drawer body, the options panel and the view backgrounds.
        b.drawerLay.setStatusBarBackgroundColor(primary);
        b.toolbarLayout.setBackgroundColor(primary);
        b.drawerHeader.setBackgroundColor(primary);
        b.drawerContent.setBackgroundColor(card);
        b.bannerContainer.setBackgroundColor(AppUtils.getBackgroundColor(this));
        b.loutCalOption.setBackgroundColor(card);
        ViewTintHelper.applyTint(b.ivMenu, dimText);
        ViewTintHelper.applyTint(b.ivCurrentView, dimText);
        ViewTintHelper.applyTint(b.ivViewSwitch, dimText);
        ViewTintHelper.applyTint(b.ivSettings, dimText);
        ViewTintHelper.applyTint(b.ivDrawerLogo, dimText);
        ViewTintHelper.applyTint(b.ivDrawerClose, subText);
        b.tvTodayDate.setTextColor(dimText);
        b.tvTitle.setTextColor(text);
        b.tvDrawerTitle.setTextColor(text);
        b.tvDrawerFooter.setTextColor(subText);
        b.tvDrawerBirthdays.setTextColor(text);
        b.tvDrawerSettings.setTextColor(text);
        b.tvDrawerTheme.setTextColor(text);
        b.tvDrawerHolidays.setTextColor(text);
        b.tvDrawerImport.setTextColor(text);
        b.tvDrawerShare.setTextColor(text);
        b.tvDrawerExport.setTextColor(text);
        b.fabLabelBday.setTextColor(text);
        b.fabLabelTask.setTextColor(text);
        b.fabLabelEvent.setTextColor(text);
        // Indicators use textColor, the same colour that applyFabEventTint gives the current
        // view's label.
        b.monthViewIndicator.setBackgroundColor(this.textColor);
        b.dayViewIndicator.setBackgroundColor(this.textColor);
        b.weekViewIndicator.setBackgroundColor(this.textColor);
        b.yearViewIndicator.setBackgroundColor(this.textColor);
        ViewTintHelper.tintBackground(b.monthViewBackground, card);
        ViewTintHelper.tintBackground(b.dayViewBackground, card);
        ViewTintHelper.tintBackground(b.weekViewBackground, card);
        ViewTintHelper.tintBackground(b.yearViewBackground, card);
    }

    public final void changeView(int newType) {
        // The add button is shown on every view change.
        ViewVisibility.beVisible(getBinding().calendarFab);
        // EventTypeUtils.last is used here instead of lastOrNull, so the fragment stack must not
        // be empty when this is called.
        FragmentHolder current = (FragmentHolder) EventTypeUtils.last(fragmentStack);
        int viewType = current.viewType();
        String dayCode;
        // If either the new or the current type is 3, no date is carried over and the day code
        // stays null, so refreshCurrentFragment falls back to its own defaults.
        if (newType != 3 && viewType != 3) {
            DateTime date = current.getDate();
            // The views are ranked from narrow to wide: day 5 at index 0, week 4 at 1, month 1 at
            // 2 (type 7 is ranked as 1) and year 2 at 3.
            ArrayList viewTypes = ListFactory.listOf(new Integer[]{5, 4, 1, 2});
            int currentIndex = viewTypes.indexOf(viewType == 7 ? 1 : viewType);
            int newIndex = viewTypes.indexOf(newType != 7 ? newType : 1);
            // The shown date is kept only when moving to an equal or wider view, and moving
            // narrower starts at the current time; for example, week (index 1) to year (index 3)
            // keeps the date, while year to day (3 to 0) opens now; a type not in the list gets
            // index -1.
            dayCode = date != null && currentIndex <= newIndex
                    ? formatDayCode(newType, date) : formatDayCode(newType, new DateTime());
        } else {
            dayCode = null;
        }

        // The new type is saved before the colours and the refresh state are updated, because both
        // read the view type from the config.
        SyncHelper.getConfig(this).setViewType(newType);
        applyThemeColors();
        updateRefreshState();
        refreshCurrentFragment(dayCode);
    }

    public final void refreshCurrentFragment(String dayCode) {
        // Type 1 and any unlisted type open MonthFragment, 7 opens MonthDayFragment, and 2, 4 and
        // 5 open the year, week and daily fragments.
        int viewType = SyncHelper.getConfig(this).getViewType();
        Fragment fragment;
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 4) {
                    if (viewType != 5) {
                        if (viewType != 7) {
                            fragment = new MonthFragment();
                        } else {
                            fragment = new MonthDayFragment();
                        }
                    } else {
                        fragment = new DailyFragment();
                    }
                } else {
                    fragment = new WeekFragment();
                }
            } else {
                fragment = new YearFragment();
            }
        } else {
            fragment = new MonthFragment();
        }

        ArrayList stack = fragmentStack;
        // Each stacked fragment is removed with commitNow, so it is gone before the new one is
        // added; if a removal throws, the method returns early and leaves the stack as it was,
        // without adding the new fragment.
        for (FragmentHolder it : (ArrayList<FragmentHolder>) stack) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(it);
                transaction.commitNow();
            } catch (Exception e) {
                return;
            }
        }

        // After clearing, the stack holds only the new fragment.
        stack.clear();
        stack.add(fragment);
        Bundle args = new Bundle();
        String fixedDayCode;
        // An 8-character YYYYMMdd code is parsed in UTC and turned into what the target view
        // expects: a week code for 4, the 4-digit year for 2, and a day-start code for 5; other
        // lengths, other types and null pass through unchanged.
        if (SyncHelper.getConfig(this).getViewType() == 4 && dayCode != null && dayCode.length() == 8) {
            DateTime dateTime = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.UTC).parseDateTime(dayCode);
            fixedDayCode = SyncHelper.getWeekCode(this, dateTime);
        } else if (SyncHelper.getConfig(this).getViewType() == 2 && dayCode != null && dayCode.length() == 8) {
            fixedDayCode = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.UTC).parseDateTime(dayCode)
                    .toString("YYYY");
        } else if (SyncHelper.getConfig(this).getViewType() == 5 && dayCode != null && dayCode.length() == 8) {
            DateTime dateTime = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.UTC).parseDateTime(dayCode);
            fixedDayCode = SyncHelper.getDayStartCode(this, dateTime);
        } else {
            fixedDayCode = dayCode;
        }

        Log.e("updateViewPagerTag", "dayCode " + dayCode + " fixedDayCode " + fixedDayCode + " ");
        // Each type reads its own argument key: a null code falls back to the current week for 4,
        // the current day start for 5 and today's code for 1 and 7; type 2 stores the value as it
        // is, even null, and any other type gets no argument.
        int openType = SyncHelper.getConfig(this).getViewType();
        if (openType != 1) {
            if (openType == 2) {
                args.putString("year_to_open", fixedDayCode);
            } else if (openType == 4) {
                args.putString("week_start_date_time",
                        fixedDayCode == null ? SyncHelper.getWeekCode(this, new DateTime()) : fixedDayCode);
            } else if (openType == 5) {
                args.putString("day_start_date_time",
                        fixedDayCode == null ? SyncHelper.getDayStartCode(this, new DateTime()) : fixedDayCode);
            } else if (openType == 7) {
                args.putString("day_code", fixedDayCode == null ? DateUtils.todayCode() : fixedDayCode);
            }
        } else {
            args.putString("day_code", fixedDayCode == null ? DateUtils.todayCode() : fixedDayCode);
        }

        // The arguments are attached before the add transaction, and commitNow adds the fragment
        // synchronously.
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragments_holder, fragment);
        transaction.commitNow();
    }

    @Override
    public final void onBackPressed() {
        // Back is handled in this order: an open drawer closes, then an open add menu hides, then
        // a stacked fragment is popped, and only with a single fragment left does the app finish.
        if (getBinding().drawerLay.isDrawerOpen(8388611)) {
            closeDrawer();
        } else {
            // Whenever back does not close the drawer, the pull-to-refresh spinner is stopped and
            // the refresh gesture is checked again.
            getBinding().swipeRefresh.setRefreshing(false);
            updateRefreshState();
            if (ViewVisibility.isVisible(getBinding().fabExtendedOverlay)) {
                hideFabMenu();
            } else {
                ArrayList stack = fragmentStack;
                // The pop uses an asynchronous commit, and the last entry is dropped from the list
                // right away, so the stack already reflects the removal before the transaction
                // runs.
                if (stack.size() > 1) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove((Fragment) EventTypeUtils.last(stack));
                    transaction.commit();
                    // The new top fragment is then refreshed twice, once directly and once through
                    // refreshFragments, and told through onShown that it is visible again.
                    stack.remove(stack.size() - 1);
                    ((FragmentHolder) EventTypeUtils.last(stack)).refresh();
                    refreshFragments();
                    ((FragmentHolder) EventTypeUtils.last(stack)).onShown();
                    // The add button stays visible only while more than one fragment remains.
                    ViewVisibility.setVisible(getBinding().calendarFab, stack.size() != 1);
                    stack.size();
                } else {
                    // With a single fragment, back finishes the whole task affinity and clears the
                    // static isAppOpen flag.
                    finishAffinity();
                    new MyApplication();
                    MyApplication.isAppOpen = false;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // version stays 0 unless a stored update version parses, and it decides whether the update
        // screen opens near the end.
        int version = 0;
        useTransparentTop = true;
        useTransparentNavigation = true;
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout, which setContentView needs before any
        // view is touched.
        setContentView(getBinding().root);
        // fragmentStack is still empty here, so no fragment is refreshed by this call.
        refreshFragments();
        applySystemBars(AppUtils.getSurfaceColor(this), AppUtils.getHighlightColor(this));
        applyColors();
        applyThemeColors();
        FrameLayout bannerContainer = getBinding().bannerContainer;
        MaterialDivider adDivider = getBinding().adDivider;
        Log.w("tag", "banner ad req to loading");
        BannerAdLoader bannerAdLoader = new BannerAdLoader();
        // With ads enabled, each unit id is read from preferences and falls back to a string
        // resource when it is missing or empty; with ads disabled, both ids are the test banner
        // id.
        boolean adsEnabled = AdUtils.isAdsEnabled(this);
        String emptyValue = "";
        String bannerId;
        if (adsEnabled) {
            ThemePreferences prefs = SyncHelper.getConfig(this);
            bannerId = prefs.prefs.getString("pref_id_banner_home_ad", "");
            if (bannerId == null) {
                bannerId = "";
            }
            if (bannerId.length() == 0) {
                bannerId = getString(R.string.banner_home_ads_id);
            }
        } else {
            bannerId = getString(R.string.test_banner_ads_id);
            Intrinsics.checkNotNull(bannerId);
        }
        String bannerFailedId;
        if (AdUtils.isAdsEnabled(this)) {
            ThemePreferences prefs = SyncHelper.getConfig(this);
            bannerFailedId = prefs.prefs.getString("pref_id_banner_home_ad_failed", "");
            if (bannerFailedId == null) {
                bannerFailedId = "";
            }
            if (bannerFailedId.length() == 0) {
                bannerFailedId = getString(R.string.banner_home_ads_id_failed);
            }
        } else {
            bannerFailedId = getString(R.string.test_banner_ads_id);
            Intrinsics.checkNotNull(bannerFailedId);
        }
        // The banner is loaded into its container with a primary and a fallback unit id, along
        // with its divider.
        bannerAdLoader.load(this, bannerContainer, adDivider, bannerId, bannerFailedId);
        ViewVisibility.beVisible(getBinding().calendarFab);
        getBinding().loutCalOption.setVisibility(View.GONE);
        ActivityMainBinding b = getBinding();
        // Each MainActivityClickHandler code selects the action for its view; ivCurrentView
        // instead uses ClickActionHandler on the binding with code 5.
        b.calOptionOverlay.setOnClickListener(new MainActivityClickHandler(this, 20));
        b.calendarFab.setOnClickListener(new MainActivityClickHandler(this, 1));
        b.fabExtendedOverlay.setOnClickListener(new MainActivityClickHandler(this, 2));
        b.fabTask.setOnClickListener(new MainActivityClickHandler(this, 3));
        b.fabEvent.setOnClickListener(new MainActivityClickHandler(this, 4));
        b.fabBday.setOnClickListener(new MainActivityClickHandler(this, 5));
        b.ivMenu.setOnClickListener(new MainActivityClickHandler(this, 6));
        b.ivViewSwitch.setOnClickListener(new MainActivityClickHandler(this, 7));
        b.ivCurrentView.setOnClickListener(new ClickActionHandler(b, 5));
        b.ivSettings.setOnClickListener(new MainActivityClickHandler(this, 8));
        b.btnGoPro.setOnClickListener(new MainActivityClickHandler(this, 21));
        b.btnToday.setOnClickListener(new MainActivityClickHandler(this, 22));
        b.btnSearch.setOnClickListener(new MainActivityClickHandler(this, 23));
        b.btnShare.setOnClickListener(new MainActivityClickHandler(this, 0));
        b = getBinding();
        b.ivDrawerClose.setOnClickListener(new MainActivityClickHandler(this, 9));
        b.drawerTheme.setOnClickListener(new MainActivityClickHandler(this, 11));
        b.drawerWidgets.setOnClickListener(new MainActivityClickHandler(this, 12));
        b.drawerHolidays.setOnClickListener(new MainActivityClickHandler(this, 13));
        b.drawerBirthdays.setOnClickListener(new MainActivityClickHandler(this, 14));
        b.drawerImport.setOnClickListener(new MainActivityClickHandler(this, 15));
        b.drawerExport.setOnClickListener(new MainActivityClickHandler(this, 16));
        b.drawerPrivacy.setOnClickListener(new MainActivityClickHandler(this, 17));
        b.drawerRateUs.setOnClickListener(new MainActivityClickHandler(this, 18));
        b.drawerShare.setOnClickListener(new MainActivityClickHandler(this, 19));
        b.drawerSettings.setOnClickListener(new MainActivityClickHandler(this, 10));
        DrawerListener drawerListener = new DrawerListener();
        DrawerLayout drawerLay = b.drawerLay;
        drawerLay.addDrawerListener(drawerListener);
        // A non-empty calendar_account value is parsed with Gson into the drawer's account list;
        // an empty one leaves the list empty.
        String text = SyncHelper.getConfig(this).prefs.getString("calendar_account", "");
        Intrinsics.checkNotNull(text);
        if (text.length() > 0) {
            Object parsed = new Gson().fromJson(text, new CalendarListTypeToken().getType());
            this.calendarDropDowns = (ArrayList) parsed;
        }

        loadSettings();
        // If either permission check fails, CalDAV sync is turned off both through
        // onCalDavSyncChanged and through the stored caldav_sync flag.
        if (!ToastUtils.hasPermission(this, 8) || !ToastUtils.hasPermission(this, 7)) {
            ThemePreferences prefs = SyncHelper.getConfig(this);
            SyncHelper.onCalDavSyncChanged(prefs.context, false);
            prefs.prefs.edit().putBoolean("caldav_sync", false).apply();
        }

        // CalendarTaskAction code 1 is started in the background without waiting for it.
        UiThreadHelper.runInBackground(new CalendarTaskAction(this, 1));
        Iterable selectedIds = SyncHelper.getConfig(this).getSelectedIds();
        ArrayList selectedCalIds = new ArrayList<>(CollectionUtils.sizeOrDefault(selectedIds));
        // Each stored id is parsed with Integer.parseInt, so a non-numeric entry throws
        // NumberFormatException out of onCreate.
        for (String it : (Iterable<String>) selectedIds) {
            selectedCalIds.add(Integer.valueOf(Integer.parseInt(it)));
        }

        this.selectedCalendarIds = EventTypeUtils.asIdSet(selectedCalIds);
        // With CalDAV sync on, events are updated without the refresh toast; otherwise calendars
        // are synced only when calendar access is granted.
        if (SyncHelper.getConfig(this).isCalDavSync()) {
            updateCalDAVEvents(false);
        } else if (SyncHelper.hasCalendarAccess(this)) {
            syncCalendars(true);
        }

        getBinding().swipeRefresh.setOnRefreshListener(new MainScreenCallbacks(this, 3));
        // The VIEW intent is handled before the extras. When neither opens a fragment, the
        // stored view type is opened with a null day code.
        handleViewIntent();
        // handleIntentExtras returns false when no day code was given, even if it started the
        // details screen, so the default fragment is still opened in that case.
        if (!handleIntentExtras() && fragmentStack.isEmpty()) {
            refreshCurrentFragment(null);
        }

        // Job scheduling runs only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            new CalDAVUpdateListener();
            if (SyncHelper.getConfig(this).isCalDavSync()) {
                Context context = getApplicationContext();
                // getAllPendingJobs lists only this app's own scheduled jobs.
                List<JobInfo> allPendingJobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
                // Schedule the sync job only when no job with id 1 is pending yet.
                boolean isScheduled = false;
                for (JobInfo job : allPendingJobs) {
                    if (job.getId() == 1) {
                        isScheduled = true;
                        break;
                    }
                }
                if (!isScheduled) {
                    Context appContext = getApplicationContext();
                    CalDAVUpdateListener.schedule(appContext);
                }
            } else {
                Context context = getApplicationContext();
                // With sync off, a pending job with id 1 is cancelled.
                context.getSystemService(JobScheduler.class).cancel(1);
            }
        }

        // The drawer calendar list is rebuilt after the sync path has been started above.
        rebuildCalendarList();
        Calendar calendar = Calendar.getInstance();
        // The Calendar field numbers are YEAR 1, MONTH 2, DAY_OF_MONTH 5, HOUR_OF_DAY 11, MINUTE
        // 12, SECOND 13 and MILLISECOND 14, so the result is midnight on the first of January ten
        // years ahead in the device's time zone; year Y gives the start of year Y+10.
        calendar.add(1, 10);
        calendar.set(2, 0);
        calendar.set(5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // Stored as whole seconds since the epoch.
        ScheduleUtils.baseTimestamp = calendar.getTimeInMillis() / 1000L;
        TextView footer = getBinding().tvDrawerFooter;
        CharSequence footerText = getBinding().tvDrawerFooter.getText();
        String label = getCurrentDateLabel();
        // The current date label is appended to the footer's existing text after a space.
        footer.setText(footerText + " " + label);
        DrawerLayout drawerView = getBinding().drawerLay;
        isAppUpdateNeed(drawerView);
        // A stored redirect link comes first: when one is present, RadioButtonHolder is built with
        // a ChangeFlowBlock for that link and the update check is skipped.
        String redirect = SyncHelper.getConfig(this).prefs.getString("redirectLink", "");
        if ((redirect == null ? "" : redirect).length() > 0) {
            String link = SyncHelper.getConfig(this).prefs.getString("redirectLink", "");
            String target = link != null ? link : emptyValue;
            new RadioButtonHolder(this, new ChangeFlowBlock(11, this, target));
        } else {
            String updateVersion = SyncHelper.getConfig(this).prefs.getString("updateAppVersion", "");
            if (updateVersion != null) {
                emptyValue = updateVersion;
            }
            if (emptyValue.length() > 0) {
                // A version that does not parse leaves version at 0, so no update screen opens.
                Integer parsedVersion = IntParser.parseOrNull(emptyValue);
                if (parsedVersion != null) {
                    version = parsedVersion;
                }
            }
            // AppUpdateActivity opens only when the stored version parses to a value above 13.
            if (13 < version) {
                startActivity(new Intent(this, AppUpdateActivity.class));
            }
        }

        AppUtils.trackScreen(this, "activity", "MainActivity");
        // The consent controller is created and observed with callback 4, and initAds is called
        // only while the static adsInitialized flag is false.
        consentManager = AdController.instance.create(this);
        consentManager.observe(this, new MainScreenCallbacks(this, 4));
        if (!MyApplication.adsInitialized) {
            new MyApplication().initAds();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleanup runs only when the activity is really destroyed, not on a configuration change:
        // the static database reference is cleared, and job 1 is cancelled when sync is off.
        if (!isChangingConfigurations()) {
            EventsDatabase.db = null;
            if (!SyncHelper.getConfig(this).isCalDavSync()) {
                new CalDAVUpdateListener();
                Context context = getApplicationContext();
                context.getSystemService(JobScheduler.class).cancel(1);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so both handlers read the new intent; unlike onCreate, the extras
        // are handled here before the VIEW data.
        setIntent(intent);
        handleIntentExtras();
        handleViewIntent();
    }

    @Override
    public final void onPause() {
        super.onPause();
        loadSettings();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The sync-state LiveData is observed again on each resume, with ActionDispatcher code 13.
        SyncHelper.getSyncState(this).observe(this, new ActionDispatcher(this, 13)::invoke);
        applySystemBars(AppUtils.getSurfaceColor(this), AppUtils.getHighlightColor(this));
        ActivityMainBinding b = getBinding();
        TextView todayText = b.tvTodayDate;
        // Today's local date is formatted as YYYYMMdd and parsed back in UTC before the day of
        // month is taken, so the number shown is the local day with no time-zone shift; the 9th
        // gives "9".
        String currentDayCode = new DateTime().toString("YYYYMMdd");
        String todayNumberStr = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.UTC)
                .parseDateTime(currentDayCode).toString("d");
        todayText.setText(todayNumberStr);
        applyColors();
        loadSettings();
        AppUtils.updateTextColors(this, b.navigationContent);
        // The add-menu overlay uses the highlight colour at 95% alpha.
        ColorDrawable overlayDrawable = new ColorDrawable(AdUtils.withAlpha(AppUtils.getHighlightColor(this), 0.95F));
        b.fabExtendedOverlay.setBackground(overlayDrawable);
        int fabBackground = AppUtils.getHighlightColor(this);
        int fabTextColor = AppUtils.getTextColor(this);
        AppUtils.getTextColor(this);
        b.calendarFab.setColors(fabTextColor, fabBackground, fabBackground);
        ColorDrawable statusBarDrawable = new ColorDrawable(AppUtils.getHighlightColor(this));
        b.statusBarView.setBackground(statusBarDrawable);
        // The refresh gesture, the settings and the top fragment are updated after the colours
        // have been reapplied.
        updateRefreshState();
        SyncHelper.getConfig(this).refreshSettings();
        refreshFragments();
        // With CalDAV sync on, events update in the background and the stored selection is checked
        // against the number of calendars.
        if (SyncHelper.getConfig(this).isCalDavSync()) {
            Log.e("HhTag", "onResume config.caldavSync if");
            Log.e("onResumeTTG", "2 updateCalDAVEvents ");
            Log.e("HomeTag", "updateCalDAVEvents call.....");
            UiThreadHelper.runInBackground(new CalendarTaskAction(this, 7));
            ArrayList calendars = SyncHelper.calDavDb(this).getCalendars("", true);
            ArrayList calendarIds = new ArrayList<>(CollectionUtils.sizeOrDefault(calendars));
            for (CalDAVCalendar it : (ArrayList<CalDAVCalendar>) calendars) {
                calendarIds.add(Integer.valueOf(it.getId()));
            }

            DebugLog.log("Stored Calendar ID =====> ".concat(SyncHelper.getConfig(this).getSelectedCalendarIds()));
            Object storedIds;
            // The stored ids are a comma-separated string: an empty string gives an empty list,
            // and a non-numeric part throws NumberFormatException.
            if (SyncHelper.getConfig(this).getSelectedCalendarIds().length() > 0) {
                Iterable parts = (Iterable) StringUtilsKt.split(SyncHelper.getConfig(this).getSelectedCalendarIds(),
                        new String[]{","});
                ArrayList parsedIds = new ArrayList<>(CollectionUtils.sizeOrDefault(parts));
                storedIds = parsedIds;
                for (String it : (Iterable<String>) parts) {
                    parsedIds.add(Integer.valueOf(Integer.parseInt(it)));
                }
            } else {
                storedIds = DefaultLists.EMPTY;
            }

            Collection selectedCalendarIdsFilter = (Collection) storedIds;
            // Only the counts are compared; for example, with three calendars and stored ids "1,2"
            // (two entries), the selection is cleared, the drawer rows are removed and calendars
            // are synced again without fetching events, while a different set of the same size is
            // left as it is.
            if (new ArrayList<>(selectedCalendarIdsFilter).size() != calendarIds.size()) {
                SyncHelper.getConfig(this).setSelectedCalendarIds("");
                if (getBinding().calendarListLayout.getChildCount() > 0) {
                    getBinding().calendarListLayout.removeAllViews();
                }

                Log.e("onResumeTTG", "3 syncAndStoreCalendarEvents ");
                syncCalendars(false);
            }
        }
    }

    public final void showIn(View v) {
        // The view starts transparent and one view height below its place, then rises and fades in
        // over 200 ms.
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0.0F);
        v.setTranslationY(v.getHeight());
        v.animate().setDuration(200L).translationY(0.0F).setListener(new AnimationListener(1)).alpha(1.0F).start();
    }

    public final void showOut(View v) {
        // The view starts fully shown in place, then slides down one view height while fading out
        // over 200 ms; AnimatorEndListener receives the view and 8, the value of View.GONE.
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1.0F);
        v.setTranslationY(0.0F);
        v.animate().setDuration(200L).translationY(v.getHeight()).setListener(new AnimatorEndListener(v, 8))
                .alpha(0.0F).start();
    }

    public final void rebuildCalendarList() {
        // Nothing is rebuilt without calendar access.
        if (SyncHelper.hasCalendarAccess(this)) {
            // The stored account JSON is reset and then read back, and when it reads empty, the
            // in-memory account list is cleared so headers can be collected again below.
            SyncHelper.getConfig(this).setCalendarAccount("");
            String calLayUi = SyncHelper.getConfig(this).prefs.getString("calendar_account", "");
            Intrinsics.checkNotNull(calLayUi);
            if (calLayUi.length() == 0) {
                this.calendarDropDowns.clear();
            }

            // All rows are removed first, so each call rebuilds the list from scratch.
            getBinding().calendarListLayout.removeAllViews();
            // The boxes are ticked for the shown event types, as they stand at each rebuild.
            ArrayList shownIds = new ArrayList<>();
            for (String shown : SyncHelper.getConfig(this).eventTypes()) {
                shownIds.add(Integer.valueOf(Integer.parseInt(shown)));
            }
            this.selectedCalendarIds = shownIds;
            this.lastAccountName = "";
            // Calendars are ordered with the comparator built from the account type, account name
            // and display name selectors.
            List calLay = EventTypeUtils.filterByColumns(SyncHelper.calDavDb(this).getCalendars("", true),
                    ComparisonsKt.compareBy(LambdaHolder.ACCOUNT_TYPE, LambdaHolder.ACCOUNT_NAME, LambdaHolder.DISPLAY_NAME));
            int size = calLay.size();
            for (int i = 0; i < size; i++) {
                // Each calendar's event type is first looked up by CalDAV calendar id and, if none
                // matches or its id is null, by display name; a calendar whose id matches no event
                // type but whose display name does still gets that type's id.
                EventType byCalendarId = null;
                for (Object item : this.eventTypes) {
                    if (((EventType) item).getCaldavCalendarId() == ((CalDAVCalendar) calLay.get(i)).getId()) {
                        byCalendarId = (EventType) item;
                        break;
                    }
                }

                Long id;
                if (byCalendarId == null || (id = byCalendarId.getId()) == null) {
                    EventType byDisplayName = null;
                    for (Object item : this.eventTypes) {
                        if (Intrinsics.areEqual(((EventType) item).getCaldavDisplayName(),
                                ((CalDAVCalendar) calLay.get(i)).getDisplayName())) {
                            byDisplayName = (EventType) item;
                            break;
                        }
                    }
                    id = byDisplayName != null ? byDisplayName.getId() : null;
                }

                // lastAccountName starts empty at each rebuild, so a header is added for the first
                // calendar and each time the account name differs from the previous calendar's.
                // Calendars of one account must therefore be adjacent to get a single header.
                if (!Intrinsics.areEqual(this.lastAccountName, ((CalDAVCalendar) calLay.get(i)).getAccountName())) {
                    this.lastAccountName = ((CalDAVCalendar) calLay.get(i)).getAccountName();
                    String accountCalendars = SyncHelper.getConfig(this).prefs.getString("calendar_account", "");
                    Intrinsics.checkNotNull(accountCalendars);
                    // Account entries are collected only while no account JSON is stored.
                    if (accountCalendars.length() == 0) {
                        this.calendarDropDowns.add(new CalendarDropDown(((CalDAVCalendar) calLay.get(i)).getId(),
                                ((CalDAVCalendar) calLay.get(i)).getAccountName(), true,
                                ((CalDAVCalendar) calLay.get(i)).getColor()));
                    }

                    // Headers use mask 28, so they get id 0 and are unchecked.
                    addDrawerCalendarItem(this, false, ((CalDAVCalendar) calLay.get(i)).getAccountName(), 0, false,
                            ((CalDAVCalendar) calLay.get(i)).getColor(), 28);
                }

                // A calendar with no matching event type id gets no checkbox row, though its
                // account header may already have been added; the long id is narrowed to int for
                // the tag and for the tick check.
                if (id != null) {
                    addDrawerCalendarItem(this, true, ((CalDAVCalendar) calLay.get(i)).getDisplayName(),
                            (int) id.longValue(), ((List) this.selectedCalendarIds).contains((int) id.longValue()),
                            ((CalDAVCalendar) calLay.get(i)).getColor(), 16);
                }

                // Once the last calendar is processed and the account list is not empty, the list
                // is saved as JSON through setCalendarAccount; with no calendars the loop does not
                // run and nothing is saved.
                if (i == ListFactory.lastIndex(calLay) && !this.calendarDropDowns.isEmpty()) {
                    String json = new Gson().toJson(this.calendarDropDowns);
                    AppConfig config = SyncHelper.getConfig(this);
                    Intrinsics.checkNotNull(json);
                    config.setCalendarAccount(json);
                }
            }
        }
    }

    public final boolean handleIntentExtras() {
        // A missing day_code is treated as empty, and view_to_open defaults to 5, the type that
        // opens DailyFragment.
        String dayCode = getIntent().getStringExtra("day_code");
        if (dayCode == null) {
            dayCode = "";
        }

        int viewToOpen = getIntent().getIntExtra("view_to_open", 5);
        // Both extras are removed right after being read, so a later call with the same intent
        // does not open them again.
        getIntent().removeExtra("view_to_open");
        getIntent().removeExtra("day_code");
        if (dayCode.length() > 0) {
            MyFloatingActionButton calendarFab = getBinding().calendarFab;
            ViewVisibility.beVisible(calendarFab);
            // A view_to_open of 6 keeps the stored view type and opens the day code in it.
            if (viewToOpen != 6) {
                SyncHelper.getConfig(this).setViewType(viewToOpen);
            }

            refreshCurrentFragment(dayCode);
            return true;
        }
        long eventId = getIntent().getLongExtra("event_id", 0L);
        long eventOccurrenceTs = getIntent().getLongExtra("event_occurrence_ts", 0L);
        // The event extras are also cleared once read, and the details screen opens only when both
        // the id and the occurrence time are non-zero.
        getIntent().removeExtra("event_id");
        getIntent().removeExtra("event_occurrence_ts");
        if (eventId != 0L && eventOccurrenceTs != 0L) {
            startActivity(new Intent(this, DetailsActivity.class).putExtra("event_id", eventId).putExtra("event_occurrence_ts", eventOccurrenceTs));
        }

        return false;
    }

    public final void handleViewIntent() {
        Intent intent = getIntent();
        String authorityHost = null;
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.VIEW")
                && getIntent().getData() != null) {
            Uri data = getIntent().getData();
            String authority;
            if (data == null || (authority = data.getAuthority()) == null || !authority.equals("com.android.calendar")) {
                if (data != null) {
                    String rawAuthority = data.getAuthority();
                    if (rawAuthority != null) {
                        authorityHost = StringUtilsKt.substringAfter(rawAuthority, "@");
                    }
                }
                if (!Intrinsics.areEqual(authorityHost, "com.android.calendar")) {
                    return;
                }
            }

            String path = data.getPath();
            Intrinsics.checkNotNull(path);
            // Paths that start with /events go to a background ChangeFlowBlock with the URI; other
            // paths go on only when they start with /time or the intent has DETAIL_VIEW set to
            // true.
            if (StringHelper.startsWith(path, "/events", false)) {
                UiThreadHelper.runInBackground(new ChangeFlowBlock(7, data, this));
            } else {
                String timePath = data.getPath();
                Intrinsics.checkNotNull(timePath);
                if (!StringHelper.startsWith(timePath, "/time", false)) {
                    Intent detailIntent = getIntent();
                    if (detailIntent == null) {
                        return;
                    }

                    BaseBundle extras = detailIntent.getExtras();
                    if (extras == null || !extras.getBoolean("DETAIL_VIEW", false)) {
                        return;
                    }
                }
                List<String> pathSegments = data.getPathSegments();
                String lastSegment = (String) EventTypeUtils.last(pathSegments);
                Intrinsics.checkNotNull(lastSegment);
                // A numeric last segment is read as epoch milliseconds, and dividing by 1000 then
                // multiplying back drops the sub-second part, so 1500 becomes 1000; that day in
                // the default time zone opens in view type 5, and a non-numeric segment does
                // nothing.
                if (ViewVisibility.isDigitsOnly(lastSegment)) {
                    long seconds = Long.parseLong(lastSegment) / 1000L;
                    String date = new DateTime(seconds * 1000L, DateTimeZone.getDefault()).toString("YYYYMMdd");
                    Intrinsics.checkNotNull(date);
                    String dayCode = date.length() <= 0 ? "0" : date;
                    ViewVisibility.beVisible(getBinding().calendarFab);
                    SyncHelper.getConfig(this).setViewType(5);
                    refreshCurrentFragment(dayCode);
                }
            }
        }
    }

    public final void updateRefreshState() {
        // Pull-to-refresh is allowed only when CalDAV sync is on, the pull_to_refresh setting is
        // on and the view type is not 4, the week view.
        getBinding().swipeRefresh.setEnabled(SyncHelper.getConfig(this).isCalDavSync()
                && SyncHelper.getConfig(this).prefs.getBoolean("pull_to_refresh", false)
                && SyncHelper.getConfig(this).getViewType() != 4);
        // A disabled layout also has its spinner stopped.
        if (!getBinding().swipeRefresh.isEnabled()) {
            getBinding().swipeRefresh.setRefreshing(false);
        }
    }
}
