/*
 * Handles clicks for settings rows by switching on an action code fixed at construction and acting
 * on the held SettingActivity. Branches either finish the activity, launch another screen through
 * one of the activity's result launchers, build a radio selection dialog seeded with the currently
 * stored config value, start a share intent, or delegate to an activity method.
 */
package com.raldazo.schedulecalendar;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.raldazo.schedulecalendar.ui.activity.SettingActivity;
import com.raldazo.schedulecalendar.ui.activity.ThemeActivity;
import com.raldazo.schedulecalendar.ui.activity.intro.LanguageActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several settings rows. Action 0 closes the screen, 1 opens the language screen,
 * 2 the theme screen, 3 the calendar view choice, 4 the week start choice, 5 a share intent, 6 the
 * rating dialog, 7 (the feedback row) the feedback mail; any other value (the privacy row) opens
 * the privacy policy.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Never changes after construction; a code outside 0 to 7 reaches the default branch.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingActivity activity = this.activity;
                // Throws NullPointerException if the activity reference is null, before anything
                // else happens; the default branch checks the same way.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                SettingActivity activity2 = this.activity;
                // Launches through importLauncher, so the language screen's result returns to
                // whatever callback that launcher was registered with.
                activity2.importLauncher.launch(new Intent(activity2, LanguageActivity.class));
                return;
            case 2:
                SettingActivity activity3 = this.activity;
                // The theme screen goes through exportLauncher instead, so its result reaches that
                // launcher's callback.
                activity3.exportLauncher.launch(new Intent(activity3, ThemeActivity.class));
                return;
            case 3:
                SettingActivity activity4 = this.activity;
                // The ids 5, 4, 7 and 2 are the option values, not list positions; the current
                // getViewType() value is passed to the dialog alongside them.
                RadioOption[] radioOptionArr = new RadioOption[4];
                String string = activity4.getString(R.string.day);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                radioOptionArr[0] = new RadioOption(5, string, 5);
                String string2 = activity4.getString(R.string.week);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                radioOptionArr[1] = new RadioOption(4, string2, 4);
                String string3 = activity4.getString(R.string.month);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                radioOptionArr[2] = new RadioOption(7, string3, 7);
                String string4 = activity4.getString(R.string.year);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                radioOptionArr[3] = new RadioOption(2, string4, 2);
                // The list keeps array order, so the options run Day, Week, Month, Year.
                ArrayList arrayListOf = CollectionsKt.arrayListOf(radioOptionArr);
                // The regular font resource is loaded and passed to the dialog.
                Typeface load = FontLoader.load(activity4, R.font.font_inter_regular);
                // Read on each click, so the dialog reflects a change made since the listener was
                // created.
                int calendarView = SyncHelper.getConfig(activity4).getViewType();
                // The dialog is built and not kept; the choice comes back through a
                // SelectionCallback tagged 1, while the week-start branch uses 2.
                new RadioSelectionDialog(activity4, arrayListOf, calendarView, R.string.CalendarView, load, new SelectionCallback(activity4, 1), 64);
                return;
            case 4:
                SettingActivity activity5 = this.activity;
                // Ids run Monday as 1 through Saturday as 6 and Sunday as 7, while the list starts
                // on Sunday; choosing Friday, for example, yields id 5.
                RadioOption[] radioOptionArr2 = new RadioOption[7];
                Typeface load2 = FontLoader.load(activity5, R.font.font_inter_regular);
                String string5 = activity5.getString(R.string.sunday);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                radioOptionArr2[0] = new RadioOption(7, string5, 7);
                String string6 = activity5.getString(R.string.monday);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                radioOptionArr2[1] = new RadioOption(1, string6, 1);
                String string7 = activity5.getString(R.string.tuesday);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                radioOptionArr2[2] = new RadioOption(2, string7, 2);
                String string8 = activity5.getString(R.string.wednesday);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                radioOptionArr2[3] = new RadioOption(3, string8, 3);
                String string9 = activity5.getString(R.string.thursday);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                radioOptionArr2[4] = new RadioOption(4, string9, 4);
                String string10 = activity5.getString(R.string.friday);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                radioOptionArr2[5] = new RadioOption(5, string10, 5);
                String string11 = activity5.getString(R.string.saturday);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                radioOptionArr2[6] = new RadioOption(6, string11, 6);
                ArrayList arrayListOf2 = CollectionsKt.arrayListOf(radioOptionArr2);
                // The stored week start is handed to the dialog as the current value.
                int weekStart = SyncHelper.getConfig(activity5).getWeekStart();
                new RadioSelectionDialog(activity5, arrayListOf2, weekStart, R.string.weekStartOn, load2, new SelectionCallback(activity5, 2), 64);
                return;
            case 5:
                SettingActivity activity6 = this.activity;
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The shared text ends with this app's package name, so the store link always
                    // names the installed package.
                    intent.putExtra("android.intent.extra.TEXT", "Check out the App at: https://play.google.com/store/apps/details?id=" + activity6.getPackageName());
                    intent.setType("text/plain");
                    new MyApplication();
                    // The static shouldShowAds flag is cleared before the share chooser starts.
                    MyApplication.shouldShowAds = false;
                    activity6.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 6:
                SettingActivity activity7 = this.activity;
                // The dialog's outcome is handled by a PreferenceCallback bound to this activity
                // with tag 1.
                new ShareDialog(activity7, new PreferenceCallback(activity7, 1));
                return;
            case 7:
                // Feedback handling lives in the activity; this branch only forwards the click.
                this.activity.openFeedback();
                return;
            default:
                SettingActivity activity8 = this.activity;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                activity8.openPrivacy();
                return;
        }
    }
}
