/*
 * Runs one of several actions against a MainActivity, chosen by an integer mode that is fixed when
 * the object is built, as a Kotlin no-argument function object. Modes 0 and 1 reload the static
 * application caches and the activity's event types from SyncHelper's data source. Modes 3 and 5
 * and the default branch start SyncHelper.calDavDb(...).syncCalendars, and two of them pass
 * further instances of this class as the callback: mode 3 passes mode 2 and the default branch
 * passes mode 6. Mode 2 hands a mode 0 instance to UiThreadHelper.runInBackground and then
 * refreshes the activity, while mode 6 posts a MainActivityTask and refreshes. Only mode 4 returns
 * something other than Unit.INSTANCE: it inflates activity_main and returns an
 * ActivityMainBinding.
 */
package com.raldazo.schedulecalendar;

import android.util.Log;
import android.view.LayoutInflater;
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

import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.simplemobiletools.commons.views.MyFloatingActionButton;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Function0 on top of Kotlin's Lambda base, so an instance fits any parameter typed as
 * a Kotlin no-argument function; this is how syncCalendars and UiThreadHelper.runInBackground
 * receive it below. The only state is the two final fields, so invoking the same instance twice
 * runs the same branch again from the start. For mode 4 that means a second, separate inflation of
 * the layout, not a cached binding.
 */
public final class CalendarTaskAction extends Lambda implements Function0 {
    /**
     * Chooses the branch of invoke(). The values 0 to 6 each have their own case, and any other
     * int, negative or larger, goes to default, which starts a sync with a mode 6 callback. So new
     * CalendarTaskAction(a, 9) and new CalendarTaskAction(a, -1) behave the same. The field is
     * final, so the branch cannot change after construction.
     */
    public final int mode;
    /**
     * Every branch works on this activity: it is passed to SyncHelper, written through eventTypes,
     * read through pendingRefresh, and used as the Android context for toasts, inflation and
     * runOnUiThread. The constructor does not check it for null; only mode 2 checks it explicitly.
     */
    public final MainActivity activity;

    /**
     * Takes the activity first and the mode second, the reverse of the field order above. Every
     * construction inside invoke() follows this order, as in new CalendarTaskAction(activity, 2),
     * and passing the arguments in field order would not compile.
     */
    public CalendarTaskAction(MainActivity mainActivity, int mode) {
        // Passes arity 0 to the Lambda base, which has to agree with Function0, whose invoke()
        // takes no arguments.
        super(0);
        // Both fields are assigned once, here, and nothing in the class writes them again, so
        // invoke() always works with the values given at construction.
        this.mode = mode;
        this.activity = mainActivity;
    }

    /**
     * The result type is Object because Function0 is used here as a raw interface. Every branch
     * except case 4 returns Unit.INSTANCE. Case 4 either returns an ActivityMainBinding or throws
     * NullPointerException, so code that needs the binding must cast the result, for example
     * (ActivityMainBinding) new CalendarTaskAction(a, 4).invoke().
     */
    @Override
    public final Object invoke() {
        // Read once and reused by every branch that does not build a binding, so those branches
        // all return the same singleton that Kotlin code treats as "no result".
        Object unitValue = Unit.INSTANCE;
        // Local copy of the final field. Each branch dereferences it, and each nested
        // CalendarTaskAction is built from it, so the chained instances work on the same activity
        // as this one.
        MainActivity activity = this.activity;
        // No case falls through: each one ends in return or throw, so one call runs exactly one
        // action. Modes are matched as plain ints, with no range check before the switch.
        switch (mode) {
            // Mode 0 can be invoked directly, and in this class it is also reached through mode 2,
            // which wraps a new mode 0 instance and passes it to UiThreadHelper.runInBackground.
            case 0:
                // Mode 0 replaces both application-level caches by assigning static fields, so
                // every reader sees the new lists only once each assignment has finished. The
                // primary cache is written before the secondary one, which means a reader can
                // briefly see a new primary cache alongside an old secondary cache.
                // The true argument is passed to both loads, so each cache is built in the same
                // way.
                MyApplication.primaryCache = SyncHelper.getDataSource(activity).loadPrimaryCache(true);
                // If this second load throws, the exception leaves invoke() after primaryCache has
                // already been replaced. The two static caches then come from different loads
                // until mode 0 next completes. The data source is fetched again for this line
                // instead of reusing the one from the line above.
                MyApplication.secondaryCache = SyncHelper.getDataSource(activity).loadSecondaryCache(true);
                // No check is made on the loaded lists, so whatever the two loads return, empty
                // lists included, is stored as is before Unit is returned.
                return unitValue;
            // Mode 1 rebuilds the activity's event type list from eventTypesDao in a single
            // assignment.
            case 1:
                // The cast to Collection only adjusts the static type for
                // EventTypeUtils.toMutableList. activity.eventTypes is reassigned, not cleared and
                // refilled, so code that kept a reference to the earlier list still sees the
                // earlier contents after this runs.
                activity.eventTypes = EventTypeUtils.toMutableList((Collection) SyncHelper.getDataSource(activity).eventTypesDao.getEventTypes());
                return unitValue;
            // Mode 2 is the callback that mode 3 hands to syncCalendars. Its steps run in a fixed
            // order: schedule the cache reload, print a marker, request a refresh, show a toast
            // when pendingRefresh is set, and then run MainActivityTask 2 through runOnUiThread.
            case 2:
                // getClass() throws NullPointerException when activity is null, and its result is
                // discarded. The line therefore acts only as an early null check, before any work
                // is scheduled.
                activity.getClass();
                // The cache reload is wrapped in a new mode 0 instance and given to
                // UiThreadHelper.runInBackground. This branch continues as soon as that call
                // returns and never waits for the reload. Whether the refresh below sees the new
                // caches therefore depends on how runInBackground schedules the work.
                UiThreadHelper.runInBackground(new CalendarTaskAction(activity, 0));
                // A standard-output marker only. On Android it goes to logcat under the System.out
                // tag and changes no state.
                System.out.println("-------------> Calendar calDAVChanged  ");
                // Requested unconditionally and before the pendingRefresh check, so every mode 2
                // run asks for a refresh, whether or not a toast follows.
                activity.refreshOnUiThread();
                // pendingRefresh is read here but never cleared anywhere in this class, so while
                // it stays true, each further mode 2 run shows the toast again.
                if (activity.pendingRefresh) {
                    // Shows the string resource refreshing_complete through AppUtils. Only the
                    // resource id is passed, so the text is resolved from the activity's resources
                    // and can change without touching this code.
                    AppUtils.showToast(activity, R.string.refreshing_complete);
                }
                // Activity.runOnUiThread runs MainActivityTask 2 at once when invoke() is already
                // on the main thread, and otherwise queues it on the main thread. Either way the
                // task runs on the main thread, even if this callback does not.
                activity.runOnUiThread(new MainActivityTask(activity, 2));
                return unitValue;
            // Mode 3 starts a CalDAV calendar sync and supplies a mode 2 instance as the callback.
            // This links mode 3 to mode 2, and through it to the mode 0 cache reload, whenever
            // syncCalendars calls that callback.
            case 3:
                // Printed before the sync request, so if the callback later runs, this marker
                // appears in logcat ahead of the one mode 2 prints.
                System.out.println("-------------> Calendar syncCalDAVCalendars ");
                // Modes 3 and 5 both pass (true, true) and differ only in the callback, while the
                // default branch passes (false, true). The flags are interpreted inside
                // syncCalendars, so check their meaning there before changing them here.
                SyncHelper.calDavDb(activity).syncCalendars(true, true, new CalendarTaskAction(activity, 2));
                return unitValue;
            // Mode 4 builds the view binding for activity_main: it inflates the layout, looks up
            // each required child by id and passes the kept ones to ActivityMainBinding. It is the
            // only branch that returns a value other than Unit and the only one with a throw
            // statement.
            case 4:
                // Uses the activity's own LayoutInflater, so the views are created with the
                // activity as their context and the activity's theme applies to them.
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Throws straight away, with the expression text in the message, if
                // getLayoutInflater returned null, instead of letting the inflate call that
                // follows fail.
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // With a null parent and attachToRoot false, inflate returns the layout's root
                // unattached. The root's layout_ attributes are not turned into LayoutParams,
                // because there is no parent to read them. Nothing in this branch attaches the
                // view, so it is shown only after some caller adds the binding's root to a window,
                // for example through setContentView.
                View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
                // missingId always holds the id of the view currently being looked up. When a lookup
                // returns null, control falls out of the nested ifs to the throw at the end, and
                // missingId then names the first missing view. Each assignment must stay directly before
                // its own lookup, otherwise the error message would report the wrong id.
                int missingId = R.id.btnOpDay;
                // findChildViewById searches the children of inflate, not inflate itself, and
                // returns null when none has the id. The cast only narrows the type, so a view of
                // another class under this id would raise ClassCastException here instead of the
                // NullPointerException at the end.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnOpDay);
                // Example: with btnOpDay present and btnOpMonth absent, the next lookup returns
                // null and missingId stays at R.id.btnOpMonth. None of the later lookups run, and
                // the message names btnOpMonth.
                if (linearLayout != null) {
                    missingId = R.id.btnOpMonth;
                    // The four btnOp containers become constructor arguments two to five, in the
                    // order day, month, week, year, right after the root. Changing the order of
                    // these lookups only changes which id is reported first; changing the order of
                    // the arguments would change which field gets which view.
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnOpMonth);
                    if (linearLayout2 != null) {
                        missingId = R.id.btnOpWeek;
                        // btnOpWeek is checked third. If both it and btnOpYear are missing, only
                        // btnOpWeek is reported, because the first failure ends the chain.
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnOpWeek);
                        if (linearLayout3 != null) {
                            missingId = R.id.btnOpYear;
                            // btnOpYear is the last of the btnOp group and is checked just before
                            // calendar_coordinator, so a layout that lacks both reports btnOpYear.
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnOpYear);
                            if (linearLayout4 != null) {
                                missingId = R.id.calendar_coordinator;
                                // calendar_coordinator is only tested for presence: the result is
                                // compared with null and then dropped, so the binding has no
                                // argument for it, yet its absence still stops the whole binding.
                                // Fifteen lookups in this chain work the same way.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.calendar_coordinator)) != null) {
                                    missingId = R.id.calendar_fab;
                                    // The FAB must be a MyFloatingActionButton from the
                                    // simplemobiletools commons library; a plain material
                                    // FloatingActionButton under this id would fail the cast. It
                                    // becomes the sixth constructor argument.
                                    MyFloatingActionButton myFloatingActionButton = (MyFloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.calendar_fab);
                                    if (myFloatingActionButton != null) {
                                        missingId = R.id.dialog_select_calendars_holder;
                                        // dialog_select_calendars_holder is the seventh argument
                                        // and is passed just before the second use of the root.
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dialog_select_calendars_holder);
                                        if (linearLayout5 != null) {
                                            // The root is cast only after the seven lookups above
                                            // have succeeded, so a root of another class is caught
                                            // here rather than at inflation. The same DrawerLayout
                                            // object is passed to ActivityMainBinding twice, as
                                            // the first and the eighth argument.
                                            DrawerLayout drawerLayout = (DrawerLayout) inflate;
                                            missingId = R.id.fabBday;
                                            // The cards fabBday, fabEvent and fabTask are
                                            // MaterialCardView, while their labels are MyTextView.
                                            // The arguments run card, card, overlay, three labels,
                                            // then the task card, so a new card's argument has to
                                            // be placed within that sequence.
                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.fabBday);
                                            if (materialCardView != null) {
                                                // fabEvent is argument ten. If the layout lacked
                                                // both fabEvent and fabTask, only fabEvent would be
                                                // reported, since fabTask is looked up five steps
                                                // later.
                                                missingId = R.id.fabEvent;
                                                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.fabEvent);
                                                if (materialCardView2 != null) {
                                                    missingId = R.id.fab_extended_overlay;
                                                    // fab_extended_overlay is a RelativeLayout, the same
                                                    // class as search_holder further down; both are kept
                                                    // and passed to the binding.
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.fab_extended_overlay);
                                                    if (relativeLayout != null) {
                                                        missingId = R.id.fabLabelBday;
                                                        // Worked case: if fabLabelBday is missing, missingId
                                                        // already holds R.id.fabLabelBday from the line
                                                        // above. The message is then the fixed prefix
                                                        // followed by the name getResourceName returns, in
                                                        // the package:id/fabLabelBday form.
                                                        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.fabLabelBday);
                                                        if (myTextView != null) {
                                                            missingId = R.id.fabLabelEvent;
                                                            MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.fabLabelEvent);
                                                            if (myTextView2 != null) {
                                                                missingId = R.id.fabLabelTask;
                                                                MyTextView myTextView3 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.fabLabelTask);
                                                                if (myTextView3 != null) {
                                                                    missingId = R.id.fabTask;
                                                                    // fabTask is looked up after its label, while the
                                                                    // other two cards come before the overlay and the
                                                                    // labels. This order only decides which id is
                                                                    // reported when several are missing.
                                                                    MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.fabTask);
                                                                    if (materialCardView3 != null) {
                                                                        missingId = R.id.fragments_holder;
                                                                        // fragments_holder and frameNative are FrameLayouts
                                                                        // and become arguments sixteen and seventeen.
                                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragments_holder);
                                                                        if (frameLayout != null) {
                                                                            missingId = R.id.frameNative;
                                                                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameNative);
                                                                            if (frameLayout2 != null) {
                                                                                missingId = R.id.icDown;
                                                                                // icDown through icViewChange are eleven icon
                                                                                // lookups. All are cast to AppCompatImageView except
                                                                                // icImage and icSetting, which are cast to
                                                                                // ImageView, and icImage is only checked for
                                                                                // presence.
                                                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icDown);
                                                                                if (appCompatImageView != null) {
                                                                                    missingId = R.id.icDrDay;
                                                                                    // icDrDay to icDrYear follow the same day, month,
                                                                                    // week, year order as the btnOp and ivOp groups, and
                                                                                    // are passed as arguments nineteen to twenty-two.
                                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icDrDay);
                                                                                    if (appCompatImageView2 != null) {
                                                                                        missingId = R.id.icDrMonth;
                                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icDrMonth);
                                                                                        if (appCompatImageView3 != null) {
                                                                                            missingId = R.id.icDrWeek;
                                                                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icDrWeek);
                                                                                            if (appCompatImageView4 != null) {
                                                                                                missingId = R.id.icDrYear;
                                                                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icDrYear);
                                                                                                if (appCompatImageView5 != null) {
                                                                                                    missingId = R.id.icDrawer;
                                                                                                    // icDrawer is the sixth icon kept and goes into
                                                                                                    // argument twenty-three.
                                                                                                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icDrawer);
                                                                                                    if (appCompatImageView6 != null) {
                                                                                                        missingId = R.id.icImage;
                                                                                                        // icImage is cast to ImageView and then only
                                                                                                        // compared with null; it is not passed on, so no
                                                                                                        // binding argument refers to it.
                                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.icImage)) != null) {
                                                                                                            missingId = R.id.icSearch;
                                                                                                            // icSearch becomes argument twenty-four, immediately
                                                                                                            // followed by icSetting as argument twenty-five.
                                                                                                            AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icSearch);
                                                                                                            if (appCompatImageView7 != null) {
                                                                                                                missingId = R.id.icSetting;
                                                                                                                // icSetting is cast to the broader ImageView, so any
                                                                                                                // ImageView subclass under this id passes, while the
                                                                                                                // icons around it must be AppCompatImageView.
                                                                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icSetting);
                                                                                                                if (imageView != null) {
                                                                                                                    missingId = R.id.icToday;
                                                                                                                    // icToday and icViewChange follow as arguments
                                                                                                                    // twenty-six and twenty-seven.
                                                                                                                    AppCompatImageView appCompatImageView9 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icToday);
                                                                                                                    if (appCompatImageView9 != null) {
                                                                                                                        missingId = R.id.icViewChange;
                                                                                                                        AppCompatImageView appCompatImageView10 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icViewChange);
                                                                                                                        if (appCompatImageView10 != null) {
                                                                                                                            missingId = R.id.ivOpDay;
                                                                                                                            // ivOpDay through ivOpYear are AppCompatImageViews
                                                                                                                            // passed as arguments twenty-eight to thirty-one,
                                                                                                                            // again in day, month, week, year order.
                                                                                                                            AppCompatImageView appCompatImageView11 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivOpDay);
                                                                                                                            if (appCompatImageView11 != null) {
                                                                                                                                missingId = R.id.ivOpMonth;
                                                                                                                                AppCompatImageView appCompatImageView12 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivOpMonth);
                                                                                                                                if (appCompatImageView12 != null) {
                                                                                                                                    missingId = R.id.ivOpWeek;
                                                                                                                                    AppCompatImageView appCompatImageView13 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivOpWeek);
                                                                                                                                    if (appCompatImageView13 != null) {
                                                                                                                                        missingId = R.id.ivOpYear;
                                                                                                                                        AppCompatImageView appCompatImageView14 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivOpYear);
                                                                                                                                        if (appCompatImageView14 != null) {
                                                                                                                                            missingId = R.id.llDwBdayAnniversary;
                                                                                                                                            // The llDw group is eleven LinearLayout lookups,
                                                                                                                                            // from llDwBdayAnniversary to llDwYear. Ten of them
                                                                                                                                            // are kept as arguments thirty-two to forty-one;
                                                                                                                                            // llDwMeeting is only checked.
                                                                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwBdayAnniversary);
                                                                                                                                            if (linearLayout6 != null) {
                                                                                                                                                missingId = R.id.llDwDay;
                                                                                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwDay);
                                                                                                                                                if (linearLayout7 != null) {
                                                                                                                                                    missingId = R.id.llDwEvent;
                                                                                                                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwEvent);
                                                                                                                                                    if (linearLayout8 != null) {
                                                                                                                                                        missingId = R.id.llDwHoliday;
                                                                                                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwHoliday);
                                                                                                                                                        if (linearLayout9 != null) {
                                                                                                                                                            missingId = R.id.llDwMeeting;
                                                                                                                                                            // llDwMeeting must exist but is dropped after the
                                                                                                                                                            // null test, while tvDrMeeting further down is kept.
                                                                                                                                                            // Removing this container from the layout would
                                                                                                                                                            // therefore still make the binding fail.
                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwMeeting)) != null) {
                                                                                                                                                                missingId = R.id.llDwMonth;
                                                                                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwMonth);
                                                                                                                                                                if (linearLayout10 != null) {
                                                                                                                                                                    missingId = R.id.llDwSync;
                                                                                                                                                                    LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwSync);
                                                                                                                                                                    if (linearLayout11 != null) {
                                                                                                                                                                        missingId = R.id.llDwTask;
                                                                                                                                                                        LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwTask);
                                                                                                                                                                        if (linearLayout12 != null) {
                                                                                                                                                                            missingId = R.id.llDwTheme;
                                                                                                                                                                            LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwTheme);
                                                                                                                                                                            if (linearLayout13 != null) {
                                                                                                                                                                                missingId = R.id.llDwWeek;
                                                                                                                                                                                LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwWeek);
                                                                                                                                                                                if (linearLayout14 != null) {
                                                                                                                                                                                    missingId = R.id.llDwYear;
                                                                                                                                                                                    // llDwYear, argument forty-one, is the last llDw
                                                                                                                                                                                    // container kept.
                                                                                                                                                                                    LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDwYear);
                                                                                                                                                                                    if (linearLayout15 != null) {
                                                                                                                                                                                        missingId = R.id.loutAds;
                                                                                                                                                                                        // loutAds is a presence-only check, like
                                                                                                                                                                                        // calendar_coordinator; the binding gets viewADs
                                                                                                                                                                                        // later, not this container.
                                                                                                                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loutAds)) != null) {
                                                                                                                                                                                            missingId = R.id.loutCalOption;
                                                                                                                                                                                            // loutCalOption and loutDatePiker are LinearLayouts
                                                                                                                                                                                            // passed as arguments forty-two and forty-three.
                                                                                                                                                                                            LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loutCalOption);
                                                                                                                                                                                            if (linearLayout16 != null) {
                                                                                                                                                                                                missingId = R.id.loutDatePiker;
                                                                                                                                                                                                LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loutDatePiker);
                                                                                                                                                                                                if (linearLayout17 != null) {
                                                                                                                                                                                                    missingId = R.id.loutDay;
                                                                                                                                                                                                    // loutDay is a FrameLayout, unlike the LinearLayout
                                                                                                                                                                                                    // lout entries around it, and becomes argument
                                                                                                                                                                                                    // forty-four.
                                                                                                                                                                                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.loutDay);
                                                                                                                                                                                                    if (frameLayout3 != null) {
                                                                                                                                                                                                        missingId = R.id.loutDrawerMain;
                                                                                                                                                                                                        // loutDrawerMain is argument forty-five; the
                                                                                                                                                                                                        // loutDrawerTop ConstraintLayout looked up after it
                                                                                                                                                                                                        // is only checked.
                                                                                                                                                                                                        LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loutDrawerMain);
                                                                                                                                                                                                        if (linearLayout18 != null) {
                                                                                                                                                                                                            missingId = R.id.loutDrawerTop;
                                                                                                                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loutDrawerTop)) != null) {
                                                                                                                                                                                                                missingId = R.id.loutProgressBar;
                                                                                                                                                                                                                // loutProgressBar must be a material
                                                                                                                                                                                                                // LinearProgressIndicator and becomes argument
                                                                                                                                                                                                                // forty-six.
                                                                                                                                                                                                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.loutProgressBar);
                                                                                                                                                                                                                if (linearProgressIndicator != null) {
                                                                                                                                                                                                                    missingId = R.id.loutToolbar;
                                                                                                                                                                                                                    // loutToolbar is a presence-only ConstraintLayout;
                                                                                                                                                                                                                    // the toolbar view that is kept comes later, under
                                                                                                                                                                                                                    // R.id.toolbar.
                                                                                                                                                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loutToolbar)) != null) {
                                                                                                                                                                                                                        missingId = R.id.main_coordinator;
                                                                                                                                                                                                                        // main_coordinator, argument forty-seven, is a
                                                                                                                                                                                                                        // different view from calendar_coordinator above,
                                                                                                                                                                                                                        // which was only checked. Both ids must exist in the
                                                                                                                                                                                                                        // layout.
                                                                                                                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.main_coordinator);
                                                                                                                                                                                                                        if (constraintLayout != null) {
                                                                                                                                                                                                                            missingId = R.id.main_holder;
                                                                                                                                                                                                                            // main_holder is argument forty-eight and the second
                                                                                                                                                                                                                            // ConstraintLayout that is kept.
                                                                                                                                                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.main_holder);
                                                                                                                                                                                                                            if (constraintLayout2 != null) {
                                                                                                                                                                                                                                missingId = R.id.quick_event_type_filter;
                                                                                                                                                                                                                                // quick_event_type_filter and search_results_list
                                                                                                                                                                                                                                // are MyRecyclerView lookups that are checked but
                                                                                                                                                                                                                                // not kept.
                                                                                                                                                                                                                                if (((MyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.quick_event_type_filter)) != null) {
                                                                                                                                                                                                                                    missingId = R.id.search_holder;
                                                                                                                                                                                                                                    // search_holder is the only view of the search group
                                                                                                                                                                                                                                    // that is passed on, as argument forty-nine; the two
                                                                                                                                                                                                                                    // placeholders and the results list after it are
                                                                                                                                                                                                                                    // presence-only.
                                                                                                                                                                                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.search_holder);
                                                                                                                                                                                                                                    if (relativeLayout2 != null) {
                                                                                                                                                                                                                                        missingId = R.id.search_placeholder;
                                                                                                                                                                                                                                        if (((MyTextView) ViewBindings.findChildViewById(inflate, R.id.search_placeholder)) != null) {
                                                                                                                                                                                                                                            missingId = R.id.search_placeholder_2;
                                                                                                                                                                                                                                            // search_placeholder_2 is a separate id from
                                                                                                                                                                                                                                            // search_placeholder, and both must exist.
                                                                                                                                                                                                                                            if (((MyTextView) ViewBindings.findChildViewById(inflate, R.id.search_placeholder_2)) != null) {
                                                                                                                                                                                                                                                missingId = R.id.search_results_list;
                                                                                                                                                                                                                                                if (((MyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.search_results_list)) != null) {
                                                                                                                                                                                                                                                    missingId = R.id.swipe_refresh_layout;
                                                                                                                                                                                                                                                    // swipe_refresh_layout is argument fifty and is cast
                                                                                                                                                                                                                                                    // to the androidx SwipeRefreshLayout.
                                                                                                                                                                                                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_refresh_layout);
                                                                                                                                                                                                                                                    if (swipeRefreshLayout != null) {
                                                                                                                                                                                                                                                        missingId = R.id.toolbar;
                                                                                                                                                                                                                                                        // R.id.toolbar must be a MaterialToolbar and becomes
                                                                                                                                                                                                                                                        // argument fifty-one.
                                                                                                                                                                                                                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                                                                                                                                                                                        if (materialToolbar != null) {
                                                                                                                                                                                                                                                            missingId = R.id.toolbarDivider;
                                                                                                                                                                                                                                                            // toolbarDivider, a MaterialDivider, is
                                                                                                                                                                                                                                                            // presence-only. Of the six dividers looked up, only
                                                                                                                                                                                                                                                            // viewADs is kept.
                                                                                                                                                                                                                                                            if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.toolbarDivider)) != null) {
                                                                                                                                                                                                                                                                missingId = R.id.tvAppName;
                                                                                                                                                                                                                                                                // tvAppName starts a run of MyTextView lookups that
                                                                                                                                                                                                                                                                // become arguments fifty-two to sixty-three:
                                                                                                                                                                                                                                                                // tvAppName and then eleven tvDr labels.
                                                                                                                                                                                                                                                                MyTextView myTextView4 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvAppName);
                                                                                                                                                                                                                                                                if (myTextView4 != null) {
                                                                                                                                                                                                                                                                    missingId = R.id.tvDrAddHolidays;
                                                                                                                                                                                                                                                                    MyTextView myTextView5 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrAddHolidays);
                                                                                                                                                                                                                                                                    if (myTextView5 != null) {
                                                                                                                                                                                                                                                                        missingId = R.id.tvDrBdayAnniversary;
                                                                                                                                                                                                                                                                        MyTextView myTextView6 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrBdayAnniversary);
                                                                                                                                                                                                                                                                        if (myTextView6 != null) {
                                                                                                                                                                                                                                                                            missingId = R.id.tvDrDay;
                                                                                                                                                                                                                                                                            MyTextView myTextView7 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrDay);
                                                                                                                                                                                                                                                                            if (myTextView7 != null) {
                                                                                                                                                                                                                                                                                missingId = R.id.tvDrEvent;
                                                                                                                                                                                                                                                                                MyTextView myTextView8 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrEvent);
                                                                                                                                                                                                                                                                                if (myTextView8 != null) {
                                                                                                                                                                                                                                                                                    missingId = R.id.tvDrMeeting;
                                                                                                                                                                                                                                                                                    // tvDrMeeting is kept even though its llDwMeeting
                                                                                                                                                                                                                                                                                    // container is not, so the binding exposes this
                                                                                                                                                                                                                                                                                    // label but not that container.
                                                                                                                                                                                                                                                                                    MyTextView myTextView9 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrMeeting);
                                                                                                                                                                                                                                                                                    if (myTextView9 != null) {
                                                                                                                                                                                                                                                                                        missingId = R.id.tvDrMonth;
                                                                                                                                                                                                                                                                                        MyTextView myTextView10 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrMonth);
                                                                                                                                                                                                                                                                                        if (myTextView10 != null) {
                                                                                                                                                                                                                                                                                            missingId = R.id.tvDrSync;
                                                                                                                                                                                                                                                                                            MyTextView myTextView11 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrSync);
                                                                                                                                                                                                                                                                                            if (myTextView11 != null) {
                                                                                                                                                                                                                                                                                                missingId = R.id.tvDrTask;
                                                                                                                                                                                                                                                                                                MyTextView myTextView12 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrTask);
                                                                                                                                                                                                                                                                                                if (myTextView12 != null) {
                                                                                                                                                                                                                                                                                                    missingId = R.id.tvDrTheme;
                                                                                                                                                                                                                                                                                                    MyTextView myTextView13 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrTheme);
                                                                                                                                                                                                                                                                                                    if (myTextView13 != null) {
                                                                                                                                                                                                                                                                                                        missingId = R.id.tvDrWeek;
                                                                                                                                                                                                                                                                                                        MyTextView myTextView14 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrWeek);
                                                                                                                                                                                                                                                                                                        if (myTextView14 != null) {
                                                                                                                                                                                                                                                                                                            missingId = R.id.tvDrYear;
                                                                                                                                                                                                                                                                                                            MyTextView myTextView15 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvDrYear);
                                                                                                                                                                                                                                                                                                            if (myTextView15 != null) {
                                                                                                                                                                                                                                                                                                                missingId = R.id.tvOpDay;
                                                                                                                                                                                                                                                                                                                // tvOpDay to tvOpYear are cast to plain TextView,
                                                                                                                                                                                                                                                                                                                // not MyTextView, and become arguments sixty-four to
                                                                                                                                                                                                                                                                                                                // sixty-seven.
                                                                                                                                                                                                                                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOpDay);
                                                                                                                                                                                                                                                                                                                if (textView != null) {
                                                                                                                                                                                                                                                                                                                    missingId = R.id.tvOpMonth;
                                                                                                                                                                                                                                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOpMonth);
                                                                                                                                                                                                                                                                                                                    if (textView2 != null) {
                                                                                                                                                                                                                                                                                                                        missingId = R.id.tvOpWeek;
                                                                                                                                                                                                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOpWeek);
                                                                                                                                                                                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                                                                                                                                                                                            missingId = R.id.tvOpYear;
                                                                                                                                                                                                                                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOpYear);
                                                                                                                                                                                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                                                                                                                                                                                missingId = R.id.tvToday;
                                                                                                                                                                                                                                                                                                                                // tvToday, tvToolbar and tvVersionName close the
                                                                                                                                                                                                                                                                                                                                // MyTextView group as arguments sixty-eight to
                                                                                                                                                                                                                                                                                                                                // seventy.
                                                                                                                                                                                                                                                                                                                                MyTextView myTextView16 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvToday);
                                                                                                                                                                                                                                                                                                                                if (myTextView16 != null) {
                                                                                                                                                                                                                                                                                                                                    missingId = R.id.tvToolbar;
                                                                                                                                                                                                                                                                                                                                    MyTextView myTextView17 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvToolbar);
                                                                                                                                                                                                                                                                                                                                    if (myTextView17 != null) {
                                                                                                                                                                                                                                                                                                                                        missingId = R.id.tvVersionName;
                                                                                                                                                                                                                                                                                                                                        MyTextView myTextView18 = (MyTextView) ViewBindings.findChildViewById(inflate, R.id.tvVersionName);
                                                                                                                                                                                                                                                                                                                                        if (myTextView18 != null) {
                                                                                                                                                                                                                                                                                                                                            missingId = R.id.vie4;
                                                                                                                                                                                                                                                                                                                                            // vie4, view2 and view3 are MaterialDividers checked
                                                                                                                                                                                                                                                                                                                                            // for presence only; the id vie4 is used exactly as
                                                                                                                                                                                                                                                                                                                                            // it is declared in R.id.
                                                                                                                                                                                                                                                                                                                                            if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.vie4)) != null) {
                                                                                                                                                                                                                                                                                                                                                missingId = R.id.view2;
                                                                                                                                                                                                                                                                                                                                                if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.view2)) != null) {
                                                                                                                                                                                                                                                                                                                                                    missingId = R.id.view3;
                                                                                                                                                                                                                                                                                                                                                    if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.view3)) != null) {
                                                                                                                                                                                                                                                                                                                                                        missingId = R.id.viewADs;
                                                                                                                                                                                                                                                                                                                                                        // viewADs is the only divider kept. It is argument
                                                                                                                                                                                                                                                                                                                                                        // seventy-one, placed just before the eight
                                                                                                                                                                                                                                                                                                                                                        // viewSelect views.
                                                                                                                                                                                                                                                                                                                                                        MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.viewADs);
                                                                                                                                                                                                                                                                                                                                                        if (materialDivider != null) {
                                                                                                                                                                                                                                                                                                                                                            missingId = R.id.viewSelect1Day;
                                                                                                                                                                                                                                                                                                                                                            // The eight viewSelect lookups have no cast, so a
                                                                                                                                                                                                                                                                                                                                                            // view of any class is accepted and only absence
                                                                                                                                                                                                                                                                                                                                                            // fails them. They fill the last eight arguments:
                                                                                                                                                                                                                                                                                                                                                            // Day, Month, Week and Year of the 1 set, then of
                                                                                                                                                                                                                                                                                                                                                            // the 2 set.
                                                                                                                                                                                                                                                                                                                                                            View l = ViewBindings.findChildViewById(inflate, R.id.viewSelect1Day);
                                                                                                                                                                                                                                                                                                                                                            if (l != null) {
                                                                                                                                                                                                                                                                                                                                                                missingId = R.id.viewSelect1Month;
                                                                                                                                                                                                                                                                                                                                                                View l2 = ViewBindings.findChildViewById(inflate, R.id.viewSelect1Month);
                                                                                                                                                                                                                                                                                                                                                                if (l2 != null) {
                                                                                                                                                                                                                                                                                                                                                                    missingId = R.id.viewSelect1Week;
                                                                                                                                                                                                                                                                                                                                                                    View l3 = ViewBindings.findChildViewById(inflate, R.id.viewSelect1Week);
                                                                                                                                                                                                                                                                                                                                                                    if (l3 != null) {
                                                                                                                                                                                                                                                                                                                                                                        missingId = R.id.viewSelect1Year;
                                                                                                                                                                                                                                                                                                                                                                        View l4 = ViewBindings.findChildViewById(inflate, R.id.viewSelect1Year);
                                                                                                                                                                                                                                                                                                                                                                        if (l4 != null) {
                                                                                                                                                                                                                                                                                                                                                                            missingId = R.id.viewSelect2Day;
                                                                                                                                                                                                                                                                                                                                                                            // Example: if only viewSelect2Day is missing, every
                                                                                                                                                                                                                                                                                                                                                                            // view up to viewSelect1Year has already been found
                                                                                                                                                                                                                                                                                                                                                                            // and is discarded along with the failed binding,
                                                                                                                                                                                                                                                                                                                                                                            // and the message names viewSelect2Day.
                                                                                                                                                                                                                                                                                                                                                                            View l5 = ViewBindings.findChildViewById(inflate, R.id.viewSelect2Day);
                                                                                                                                                                                                                                                                                                                                                                            if (l5 != null) {
                                                                                                                                                                                                                                                                                                                                                                                missingId = R.id.viewSelect2Month;
                                                                                                                                                                                                                                                                                                                                                                                View l6 = ViewBindings.findChildViewById(inflate, R.id.viewSelect2Month);
                                                                                                                                                                                                                                                                                                                                                                                if (l6 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    missingId = R.id.viewSelect2Week;
                                                                                                                                                                                                                                                                                                                                                                                    View l7 = ViewBindings.findChildViewById(inflate, R.id.viewSelect2Week);
                                                                                                                                                                                                                                                                                                                                                                                    if (l7 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        missingId = R.id.viewSelect2Year;
                                                                                                                                                                                                                                                                                                                                                                                        View l8 = ViewBindings.findChildViewById(inflate, R.id.viewSelect2Year);
                                                                                                                                                                                                                                                                                                                                                                                        if (l8 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            missingId = R.id.viewTop;
                                                                                                                                                                                                                                                                                                                                                                                            // viewTop is the last lookup and is presence-only;
                                                                                                                                                                                                                                                                                                                                                                                            // once it passes, every required id has been
                                                                                                                                                                                                                                                                                                                                                                                            // confirmed.
                                                                                                                                                                                                                                                                                                                                                                                            if (((MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.viewTop)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                // Reached only when every lookup above has
                                                                                                                                                                                                                                                                                                                                                                                                // succeeded, so no argument is null. The argument
                                                                                                                                                                                                                                                                                                                                                                                                // order must match the ActivityMainBinding
                                                                                                                                                                                                                                                                                                                                                                                                // constructor exactly. Many neighbouring arguments
                                                                                                                                                                                                                                                                                                                                                                                                // share a type, such as the LinearLayouts or the
                                                                                                                                                                                                                                                                                                                                                                                                // MyTextViews, so swapping two of them would still
                                                                                                                                                                                                                                                                                                                                                                                                // compile and bind the wrong views.
                                                                                                                                                                                                                                                                                                                                                                                                return new ActivityMainBinding(drawerLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, myFloatingActionButton, linearLayout5, drawerLayout, materialCardView, materialCardView2, relativeLayout, myTextView, myTextView2, myTextView3, materialCardView3, frameLayout, frameLayout2, appCompatImageView,
                                                                                                                                                                                                                                                                                                                                                                                                appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, imageView, appCompatImageView9, appCompatImageView10, appCompatImageView11, appCompatImageView12, appCompatImageView13, appCompatImageView14, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12,
                                                                                                                                                                                                                                                                                                                                                                                                linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, frameLayout3, linearLayout18, linearProgressIndicator, constraintLayout, constraintLayout2, relativeLayout2, swipeRefreshLayout, materialToolbar, myTextView4, myTextView5, myTextView6,
                                                                                                                                                                                                                                                                                                                                                                                                myTextView7, myTextView8, myTextView9, myTextView10, myTextView11, myTextView12, myTextView13, myTextView14, myTextView15, textView, textView2, textView3, textView4, myTextView16, myTextView17,
                                                                                                                                                                                                                                                                                                                                                                                                myTextView18, materialDivider, l, l2, l3, l4, l5, l6, l7, l8);
                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Control only reaches this point when some lookup returned null. getResourceName
                // turns the id held in missingId into its resource name for the message. If missingId had no
                // matching resource, this call would throw its own exception instead.
                String resourceName = inflate.getResources().getResourceName(missingId);
                // String.concat appends the resource name to the fixed prefix. The exception type
                // is the plain NullPointerException, so the message is what identifies which view
                // was missing.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Mode 5 requests the same (true, true) sync as mode 3, but its callback is
            // SyncCompleteCallback.INSTANCE, so no cache reload or refresh from this class is
            // chained after it.
            case 5:
                // Printed before syncCalendars is called, so the marker appears when the sync is
                // requested, not when it finishes.
                System.out.println("-------------> Calendar Sync Complete");
                // SyncCompleteCallback.INSTANCE is one shared object, so every mode 5 request
                // hands the same callback to syncCalendars.
                SyncHelper.calDavDb(activity).syncCalendars(true, true, SyncCompleteCallback.INSTANCE);
                return unitValue;
            // Mode 6 is the callback that the default branch passes to syncCalendars. It logs,
            // runs MainActivityTask 3 through runOnUiThread, logs again and then requests a
            // refresh.
            case 6:
                // Logged at error priority under the HomeTag tag; the text is informational and
                // carries no values from the sync.
                Log.e("HomeTag", "updateCalDAVEvents hide progress..........");
                // Runs MainActivityTask 3, not the 2 used by mode 2, through runOnUiThread, so it
                // executes on the main thread either immediately or later, depending on the
                // calling thread.
                activity.runOnUiThread(new MainActivityTask(activity, 3));
                // A second log line under a different tag, written just before the refresh
                // request; it carries no data.
                Log.e("onResumeTTG", "3333 refreshViewPager ");
                // The pager refresh is posted to the main thread too.
                activity.refreshOnUiThread();
                return unitValue;
            // Every mode not matched above, such as 7 or -1, ends up here.
            default:
                // The only branch that passes false as the first flag. It hands a mode 6 instance
                // as the callback, and that instance posts MainActivityTask 3 and a refresh
                // whenever syncCalendars calls it.
                SyncHelper.calDavDb(activity).syncCalendars(false, true, new CalendarTaskAction(activity, 6));
                return unitValue;
        }
    }
}
