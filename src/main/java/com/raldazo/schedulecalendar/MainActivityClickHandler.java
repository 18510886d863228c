/*
 * Single click listener for MainActivity in which mode picks the action: calendar view switches,
 * the floating action button menu, new events, tasks or birthdays, the drawer, search, settings,
 * theme and list screens, and calendar sync. Actions tied to the current calendar page go to the
 * last entry of activity.fragmentStack, so that stack must hold a FragmentHolder whenever those
 * modes fire. View switches share one sequence of changeView, refreshCurrentFragment and
 * hideCalOptions. The drawer versions (10, 17, 18, 19) also call closeDrawer, while 0, 21, 22 and
 * the default do not.
 */
package com.raldazo.schedulecalendar;

import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniListActivity;
import com.raldazo.schedulecalendar.ui.activity.EventListActivity;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.raldazo.schedulecalendar.ui.activity.SearchActivity;
import com.raldazo.schedulecalendar.ui.activity.SettingActivity;
import com.raldazo.schedulecalendar.ui.activity.ThemeActivity;
import com.raldazo.schedulecalendar.ui.fragments.FragmentHolder;
import com.google.android.material.card.MaterialCardView;
import com.karumi.dexter.Dexter;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickHandler implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityClickHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        // Modes 0 to 22 each have their own case; any other value, such as 23 or -1, runs the
        // default view switch.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.changeView(2);
                activity.refreshCurrentFragment();
                activity.hideCalOptions();
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RelativeLayout fabExtendedOverlay = activity.getBinding().fabExtendedOverlay;
                Intrinsics.checkNotNullExpressionValue(fabExtendedOverlay, "fabExtendedOverlay");
                // The overlay's visibility stands for the menu's open state. If it is visible, a
                // tap closes the menu. Otherwise the overlay is shown, the icon turns 45 degrees
                // over 200 ms, and the three buttons and their labels are revealed.
                if (ViewVisibility.isVisible(fabExtendedOverlay)) {
                    activity.hideFabMenu();
                } else {
                    ActivityMainBinding binding = activity.getBinding();
                    binding.fabExtendedOverlay.setVisibility(View.VISIBLE);
                    binding.fabIcon.animate().rotation(45f).setDuration(200).start();
                    MaterialCardView fabEvent = binding.fabEvent;
                    Intrinsics.checkNotNullExpressionValue(fabEvent, "fabEvent");
                    activity.showIn(fabEvent);
                    MyTextView fabLabelEvent = binding.fabLabelEvent;
                    Intrinsics.checkNotNullExpressionValue(fabLabelEvent, "fabLabelEvent");
                    activity.showIn(fabLabelEvent);
                    MaterialCardView fabTask = binding.fabTask;
                    Intrinsics.checkNotNullExpressionValue(fabTask, "fabTask");
                    activity.showIn(fabTask);
                    MyTextView fabLabelTask = binding.fabLabelTask;
                    Intrinsics.checkNotNullExpressionValue(fabLabelTask, "fabLabelTask");
                    activity.showIn(fabLabelTask);
                    MaterialCardView fabBday = binding.fabBday;
                    Intrinsics.checkNotNullExpressionValue(fabBday, "fabBday");
                    activity.showIn(fabBday);
                    MyTextView fabLabelBday = binding.fabLabelBday;
                    Intrinsics.checkNotNullExpressionValue(fabLabelBday, "fabLabelBday");
                    activity.showIn(fabLabelBday);
                }
                return;
            }

            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the menu whatever its state, using the same hideFabMenu path that mode 1
                // uses to close it.
                activity.hideFabMenu();
                return;
            }

            // Modes 3, 4 and 5 follow one pattern. Each hides the keyboard, launches an event,
            // task or birthday editor for the day code supplied by the top fragment, then calls
            // postDelayedRefresh.
            case 3: {
                ViewTintHelper.hideKeyboard(activity);
                SyncHelper.launchNewEvent(activity, ((FragmentHolder) EventTypeUtils.last(activity.fragmentStack)).getNewEventDayCode(), true);
                activity.postDelayedRefresh();
                return;
            }

            case 4: {
                ViewTintHelper.hideKeyboard(activity);
                SyncHelper.launchNewTask(activity, ((FragmentHolder) EventTypeUtils.last(activity.fragmentStack)).getNewEventDayCode(), true);
                activity.postDelayedRefresh();
                return;
            }

            case 5: {
                ViewTintHelper.hideKeyboard(activity);
                SyncHelper.launchNewBirthday(activity, ((FragmentHolder) EventTypeUtils.last(activity.fragmentStack)).getNewEventDayCode(), true);
                activity.postDelayedRefresh();
                return;
            }

            case 6: {
                // Toggle the drawer on the start edge (8388611 = Gravity.START)
                // A layout with no start drawer counts as closed here.
                if (activity.getBinding().drawerLayout.isDrawerOpen(8388611)) {
                    activity.getBinding().drawerLayout.closeDrawers();
                } else {
                    activity.getBinding().drawerLayout.openDrawer(8388611);
                }
                return;
            }

            case 7: {
                ((FragmentHolder) EventTypeUtils.last(activity.fragmentStack)).goToToday();
                return;
            }

            case 8: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The binding's searchTransition view is paired with the transition name
                // searchTransition; the started activity must use the same name for the
                // shared-element animation to match.
                androidx.core.util.Pair[] kjArr = {new androidx.core.util.Pair(activity.getBinding().searchTransition, "searchTransition")};
                Pair[] pairs = null;
                int length = kjArr.length;
                // The AndroidX pairs are copied into framework android.util.Pair objects, which
                // makeSceneTransitionAnimation takes. The array has exactly one element, so pairs
                // is never null here.
                if (length != 0) {
                    Pair[] pairArr = new Pair[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        androidx.core.util.Pair kj = kjArr[i2];
                        pairArr[i2] = Pair.create((View) kj.first, (String) kj.second);
                    }
                    pairs = pairArr;
                }

                ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
                activity.startActivity(new Intent(activity, SearchActivity.class), makeSceneTransitionAnimation.toBundle());
                return;
            }

            case 9: {
                // Settings opens through filePickerLauncher rather than startActivity, so its
                // result goes to that launcher's registered callback.
                activity.filePickerLauncher.launch(new Intent(activity, SettingActivity.class));
                activity.closeDrawer();
                return;
            }

            case 10: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.changeView(2);
                activity.refreshCurrentFragment();
                activity.hideCalOptions();
                activity.closeDrawer();
                return;
            }

            case 11: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Modes 11 and 12 open the same list screen and differ only in the is_task extra,
                // false here and true in mode 12.
                activity.startActivity(new Intent(activity, EventListActivity.class).putExtra("is_task", false));
                activity.closeDrawer();
                return;
            }

            case 12: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, EventListActivity.class).putExtra("is_task", true));
                activity.closeDrawer();
                return;
            }

            case 13: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, BirthdayAnniListActivity.class));
                activity.closeDrawer();
                return;
            }

            case 14: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, AddHolidayActivity.class));
                activity.closeDrawer();
                return;
            }

            case 15: {
                // The theme screen opens through accountPickerLauncher, so its result goes to that
                // launcher's callback rather than being dropped.
                activity.accountPickerLauncher.launch(new Intent(activity, ThemeActivity.class));
                activity.closeDrawer();
                return;
            }

            case 16: {
                // With calendar permission, sync starts over: any calendar rows already shown are
                // removed, the synced ID list is set to an empty string, the drawer closes, and
                // syncCalendars(false) runs.
                if (SyncHelper.hasCalendarAccess(activity)) {
                    if (activity.getBinding().calendarList.getChildCount() > 0) {
                        activity.getBinding().calendarList.removeAllViews();
                    }
                    SyncHelper.getConfig(activity).setSyncedCalendarIds("");
                    SyncHelper.getConfig(activity).setSyncedCalendarIds("");
                    activity.closeDrawer();
                    activity.syncCalendars(false);
                } else {
                    // Without permission, the drawer closes and the static showOpenAdOnResume flag
                    // is cleared before the permission request starts.
                    activity.closeDrawer();
                    new MyApplication();
                    MyApplication.showOpenAdOnResume = false;
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("android.permission.READ_CALENDAR");
                    arrayList.add("android.permission.WRITE_CALENDAR");
                    // Read and write calendar access are requested together, and the outcome goes
                    // to MultiplePermissionsHandler in mode 1.
                    Dexter.withContext(activity).withPermissions(arrayList).withListener(new MultiplePermissionsHandler(activity, 1)).check();
                }
                return;
            }

            case 17: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Drawer modes 17, 18 and 19 switch to views 7, 5 and 4, the same views as modes
                // 21, 22 and the default, but also close the drawer.
                activity.changeView(7);
                activity.refreshCurrentFragment();
                activity.hideCalOptions();
                activity.closeDrawer();
                return;
            }

            case 18: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.changeView(5);
                activity.refreshCurrentFragment();
                activity.hideCalOptions();
                activity.closeDrawer();
                return;
            }

            case 19: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.changeView(4);
                activity.refreshCurrentFragment();
                activity.hideCalOptions();
                activity.closeDrawer();
                return;
            }

            case 20: {
                ((FragmentHolder) EventTypeUtils.last(activity.fragmentStack)).showGoToDateDialog();
                return;
            }

            case 21: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.changeView(7);
                activity.refreshCurrentFragment();
                activity.hideCalOptions();
                return;
            }

            case 22: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.changeView(5);
                activity.refreshCurrentFragment();
                activity.hideCalOptions();
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.changeView(4);
                activity.refreshCurrentFragment();
                activity.hideCalOptions();
                return;
            }
        }
    }
}
