/*
 * Holds the main screen's views under the names its readers use. The constructor takes them in
 * layout id order and assigns each to a field named for its role, and many field names differ from
 * the id they hold. Several fields alias one view. Two views, drawerHeader and ivDrawerLogo, are
 * looked up by id rather than passed in. To change what a field means, follow the constructor's
 * assignments, not the names.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.simplemobiletools.commons.views.MyFloatingActionButton;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of R.layout.activity_main, built by CalendarTaskAction mode 4. The fields carry the names
 * that MainActivity and its click handlers read; each is the view that does that field's job in
 * the layout (the click modes of MainActivityClickHandler tell which row or icon is which).
 */
public final class ActivityMainBinding implements CalendarItemBinding {
    /**
     * root and drawerLayout come from separate arguments. getRoot returns root.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    /**
     * drawerLay is the same DrawerLayout as drawerLayout under a second name, so opening or
     * closing through either acts on one view.
     */
    public final DrawerLayout drawerLay;

    // toolbar
    public final MaterialToolbar toolbarLayout;
    /**
     * In the toolbar group, ivMenu is icDrawer, ivSettings is icSearch and ivViewSwitch is
     * icToday. Likewise ivCurrentView is icViewChange, tvTitle is tvToolbar and statusBarView is
     * mainHolder.
     */
    public final AppCompatImageView ivMenu;
    public final LinearLayout calOptionOverlay;
    public final MyTextView tvTitle;
    public final AppCompatImageView ivSettings;
    public final RelativeLayout searchTransition;
    public final AppCompatImageView ivViewSwitch;
    public final MyTextView tvTodayDate;
    public final AppCompatImageView ivCurrentView;
    /**
     * Holds the loutProgressBar indicator.
     */
    public final LinearProgressIndicator syncProgressLayout;
    public final ConstraintLayout statusBarView;

    // view options panel
    public final LinearLayout loutCalOption;
    /**
     * The four option rows are btnOpDay, btnOpWeek, btnOpMonth and btnOpYear in the layout. They
     * are held as btnToday, btnSearch, btnGoPro and btnShare. The icons and labels below keep the
     * day, week, month and year order.
     */
    public final LinearLayout btnToday;
    public final LinearLayout btnSearch;
    public final LinearLayout btnGoPro;
    public final LinearLayout btnShare;
    public final AppCompatImageView dayOptionIcon;
    public final AppCompatImageView weekOptionIcon;
    public final AppCompatImageView monthOptionIcon;
    public final AppCompatImageView yearOptionIcon;
    public final TextView dayOptionLabel;
    public final TextView weekOptionLabel;
    public final TextView monthOptionLabel;
    public final TextView yearOptionLabel;

    // content
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * bannerContainer is the frameNative FrameLayout, and adDivider is viewADs.
     */
    public final FrameLayout bannerContainer;
    public final MaterialDivider adDivider;

    // FAB menu
    public final MyFloatingActionButton calendarFab;
    /**
     * fabIcon is the same button as calendarFab.
     */
    public final MyFloatingActionButton fabIcon;
    public final RelativeLayout fabExtendedOverlay;
    /**
     * The three expanded FAB cards and their labels keep their layout names.
     */
    public final MaterialCardView fabEvent;
    public final MaterialCardView fabTask;
    public final MaterialCardView fabBday;
    public final MyTextView fabLabelEvent;
    public final MyTextView fabLabelTask;
    public final MyTextView fabLabelBday;

    // drawer
    public final LinearLayout drawerContent;
    /**
     * drawerContent and navigationContent both hold loutDrawerMain.
     */
    public final LinearLayout navigationContent;
    public final ConstraintLayout drawerHeader;
    public final ImageView ivDrawerLogo;
    public final MyTextView tvDrawerTitle;
    /**
     * ivDrawerClose is icSetting, typed as a plain ImageView unlike the AppCompat icons.
     */
    public final ImageView ivDrawerClose;
    /**
     * The first four drawer rows are llDwDay, llDwWeek, llDwMonth and llDwYear, stored as
     * drawerRateUs, drawerShare, drawerPrivacy and drawerSettings.
     */
    public final LinearLayout drawerRateUs;
    public final LinearLayout drawerShare;
    public final LinearLayout drawerPrivacy;
    public final LinearLayout drawerSettings;
    /**
     * The icon, label, background and indicator sets each run day, week, month, year. Backgrounds
     * come from viewSelect1 views and indicators from viewSelect2 views of the same period.
     */
    public final AppCompatImageView dayViewIcon;
    public final AppCompatImageView weekViewIcon;
    public final AppCompatImageView monthViewIcon;
    public final AppCompatImageView yearViewIcon;
    public final MyTextView dayViewLabel;
    public final MyTextView weekViewLabel;
    public final MyTextView monthViewLabel;
    public final MyTextView yearViewLabel;
    public final View dayViewBackground;
    public final View weekViewBackground;
    public final View monthViewBackground;
    public final View yearViewBackground;
    public final View dayViewIndicator;
    public final View weekViewIndicator;
    public final View monthViewIndicator;
    public final View yearViewIndicator;
    /**
     * Theme, widgets, holidays, birthdays, import and export map to llDwEvent, llDwTask,
     * llDwBdayAnniversary, llDwHoliday, llDwTheme and llDwSync.
     */
    public final LinearLayout drawerTheme;
    public final LinearLayout drawerWidgets;
    public final LinearLayout drawerHolidays;
    public final LinearLayout drawerBirthdays;
    public final LinearLayout drawerImport;
    public final LinearLayout drawerExport;
    /**
     * pendingActionView is also the llDwSync row, the same object as drawerExport.
     */
    public final LinearLayout pendingActionView;
    /**
     * The labels map as tvDrEvent, tvDrTask, tvDrBdayAnniversary, tvDrAddHolidays, tvDrTheme,
     * tvDrSync and tvDrMeeting, in field order down to tvDrawerSettings.
     */
    public final MyTextView tvDrawerTheme;
    public final MyTextView tvDrawerShare;
    public final MyTextView tvDrawerHolidays;
    public final MyTextView tvDrawerBirthdays;
    public final MyTextView tvDrawerImport;
    public final MyTextView tvDrawerExport;
    public final MyTextView tvDrawerSettings;
    /**
     * calendarList and calendarListLayout both hold dialogSelectCalendarsHolder.
     */
    public final LinearLayout calendarList;
    public final LinearLayout calendarListLayout;
    /**
     * tvDrawerFooter is tvVersionName.
     */
    public final MyTextView tvDrawerFooter;

    /** Arguments in the order CalendarTaskAction mode 4 passes them (the layout's ids, sorted). */
    public ActivityMainBinding(DrawerLayout rootView, LinearLayout btnOpDay, LinearLayout btnOpMonth,
            LinearLayout btnOpWeek, LinearLayout btnOpYear, MyFloatingActionButton calendarFab,
            LinearLayout dialogSelectCalendarsHolder, DrawerLayout drawerLayout, MaterialCardView fabBday,
            MaterialCardView fabEvent, RelativeLayout fabExtendedOverlay, MyTextView fabLabelBday,
            MyTextView fabLabelEvent, MyTextView fabLabelTask, MaterialCardView fabTask,
            FrameLayout fragmentsHolder, FrameLayout frameNative, AppCompatImageView icDown,
            AppCompatImageView icDrDay, AppCompatImageView icDrMonth, AppCompatImageView icDrWeek,
            AppCompatImageView icDrYear, AppCompatImageView icDrawer, AppCompatImageView icSearch,
            ImageView icSetting, AppCompatImageView icToday, AppCompatImageView icViewChange,
            AppCompatImageView ivOpDay, AppCompatImageView ivOpMonth, AppCompatImageView ivOpWeek,
            AppCompatImageView ivOpYear, LinearLayout llDwBdayAnniversary, LinearLayout llDwDay,
            LinearLayout llDwEvent, LinearLayout llDwHoliday, LinearLayout llDwMonth, LinearLayout llDwSync,
            LinearLayout llDwTask, LinearLayout llDwTheme, LinearLayout llDwWeek, LinearLayout llDwYear,
            LinearLayout loutCalOption, LinearLayout loutDatePiker, FrameLayout loutDay,
            LinearLayout loutDrawerMain, LinearProgressIndicator loutProgressBar,
            ConstraintLayout mainCoordinator, ConstraintLayout mainHolder, RelativeLayout searchHolder,
            SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar, MyTextView tvAppName,
            MyTextView tvDrAddHolidays, MyTextView tvDrBdayAnniversary, MyTextView tvDrDay,
            MyTextView tvDrEvent, MyTextView tvDrMeeting, MyTextView tvDrMonth, MyTextView tvDrSync,
            MyTextView tvDrTask, MyTextView tvDrTheme, MyTextView tvDrWeek, MyTextView tvDrYear,
            TextView tvOpDay, TextView tvOpMonth, TextView tvOpWeek, TextView tvOpYear,
            MyTextView tvToday, MyTextView tvToolbar, MyTextView tvVersionName, MaterialDivider viewADs,
            View viewSelect1Day, View viewSelect1Month, View viewSelect1Week, View viewSelect1Year,
            View viewSelect2Day, View viewSelect2Month, View viewSelect2Week, View viewSelect2Year) {
        // Where one argument feeds two fields, both fields refer to one view, so a change made
        // through either name shows through the other.
        this.root = rootView;
        this.drawerLayout = drawerLayout;
        this.drawerLay = drawerLayout;

        this.toolbarLayout = toolbar;
        this.ivMenu = icDrawer;
        this.calOptionOverlay = loutDatePiker;
        this.tvTitle = tvToolbar;
        this.ivSettings = icSearch;
        this.searchTransition = searchHolder;
        this.ivViewSwitch = icToday;
        this.tvTodayDate = tvToday;
        this.ivCurrentView = icViewChange;
        this.syncProgressLayout = loutProgressBar;
        this.statusBarView = mainHolder;

        this.loutCalOption = loutCalOption;
        this.btnToday = btnOpDay;
        this.btnSearch = btnOpWeek;
        this.btnGoPro = btnOpMonth;
        this.btnShare = btnOpYear;
        this.dayOptionIcon = ivOpDay;
        this.weekOptionIcon = ivOpWeek;
        this.monthOptionIcon = ivOpMonth;
        this.yearOptionIcon = ivOpYear;
        this.dayOptionLabel = tvOpDay;
        this.weekOptionLabel = tvOpWeek;
        this.monthOptionLabel = tvOpMonth;
        this.yearOptionLabel = tvOpYear;

        this.swipeRefresh = swipeRefreshLayout;
        this.bannerContainer = frameNative;
        this.adDivider = viewADs;

        this.calendarFab = calendarFab;
        this.fabIcon = calendarFab;
        this.fabExtendedOverlay = fabExtendedOverlay;
        this.fabEvent = fabEvent;
        this.fabTask = fabTask;
        this.fabBday = fabBday;
        this.fabLabelEvent = fabLabelEvent;
        this.fabLabelTask = fabLabelTask;
        this.fabLabelBday = fabLabelBday;

        this.drawerContent = loutDrawerMain;
        this.navigationContent = loutDrawerMain;
        // These two views are found by id in rootView instead of being passed in. findViewById
        // returns null when the inflated tree lacks loutDrawerTop or icImage, and the field then
        // stays null.
        this.drawerHeader = rootView.findViewById(R.id.loutDrawerTop);
        this.ivDrawerLogo = rootView.findViewById(R.id.icImage);
        this.tvDrawerTitle = tvAppName;
        this.ivDrawerClose = icSetting;
        this.drawerRateUs = llDwDay;
        this.drawerShare = llDwWeek;
        this.drawerPrivacy = llDwMonth;
        this.drawerSettings = llDwYear;
        this.dayViewIcon = icDrDay;
        this.weekViewIcon = icDrWeek;
        this.monthViewIcon = icDrMonth;
        this.yearViewIcon = icDrYear;
        this.dayViewLabel = tvDrDay;
        this.weekViewLabel = tvDrWeek;
        this.monthViewLabel = tvDrMonth;
        this.yearViewLabel = tvDrYear;
        this.dayViewBackground = viewSelect1Day;
        this.weekViewBackground = viewSelect1Week;
        this.monthViewBackground = viewSelect1Month;
        this.yearViewBackground = viewSelect1Year;
        this.dayViewIndicator = viewSelect2Day;
        this.weekViewIndicator = viewSelect2Week;
        this.monthViewIndicator = viewSelect2Month;
        this.yearViewIndicator = viewSelect2Year;
        this.drawerTheme = llDwEvent;
        this.drawerWidgets = llDwTask;
        this.drawerHolidays = llDwBdayAnniversary;
        this.drawerBirthdays = llDwHoliday;
        this.drawerImport = llDwTheme;
        this.drawerExport = llDwSync;
        this.pendingActionView = llDwSync;
        this.tvDrawerTheme = tvDrEvent;
        this.tvDrawerShare = tvDrTask;
        this.tvDrawerHolidays = tvDrBdayAnniversary;
        this.tvDrawerBirthdays = tvDrAddHolidays;
        this.tvDrawerImport = tvDrTheme;
        this.tvDrawerExport = tvDrSync;
        this.tvDrawerSettings = tvDrMeeting;
        this.calendarList = dialogSelectCalendarsHolder;
        this.calendarListLayout = dialogSelectCalendarsHolder;
        this.tvDrawerFooter = tvVersionName;
    }

    @Override
    public View getRoot() {
        // Returns the rootView argument, not the drawerLayout argument, should the two ever
        // differ.
        return root;
    }
}
