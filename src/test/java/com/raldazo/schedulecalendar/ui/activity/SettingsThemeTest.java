/*
 * Robolectric tests of the settings and theme screens. A click on a settings row opens a choice
 * dialog, and the picked option must be written to SyncHelper's config and shown on the row. Light
 * and dark choices must set AppCompatDelegate's default night mode, be kept, and be applied again
 * by a later SplashActivity start. An accent colour picked on the theme screen must tint the next
 * SettingActivity. The default night mode is static, so each test ends by restoring follow-system.
 */
package com.raldazo.schedulecalendar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ui.activity.intro.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsThemeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetNightMode() {
        // Night mode is process-wide, so without this reset one test's choice would carry into
        // later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Clicks the option showing the given text in the open choice dialog. */
    private static void choose(String label) {
        // Acts on the most recently shown dialog, so it must be called right after the click that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.dialog_radio_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            View option = group.getChildAt(i);
            // Every child of the radio group is cast to TextView, so each option must be one;
            // contentEquals compares the label with the CharSequence text character by character.
            if (label.contentEquals(((android.widget.TextView) option).getText())) {
                option.performClick();
                // Picking an option must also dismiss the dialog.
                assertFalse(dialog.isShowing());
                return;
            }
        }
        // Reached only when no option's text matches the label.
        throw new AssertionError("no option " + label);
    }

    @Test
    public void settingRowsWriteTheirChoice() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.getBinding().loutWeekStart.performClick();
        choose(activity.getString(R.string.wednesday));
        // Wednesday is stored as 3 and echoed on the row.
        assertEquals(3, SyncHelper.getConfig(app).getWeekStart());
        assertEquals(activity.getString(R.string.wednesday), activity.getBinding().tvWeekStart.getText().toString());

        activity.getBinding().loutCalView.performClick();
        choose(activity.getString(R.string.week));
        // The week view is stored as view type 4.
        assertEquals(4, SyncHelper.getConfig(app).getViewType());
        assertEquals(activity.getString(R.string.week), activity.getBinding().tvCalView.getText().toString());
    }

    @Test
    public void themeChoiceIsAppliedAndKept() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        activity.getBinding().lightModeRow.performClick();
        // Light is stored as 1 and maps to MODE_NIGHT_NO; dark, below, is stored as 2 and maps to
        // MODE_NIGHT_YES.
        assertEquals(1, SyncHelper.getConfig(app).getUiModeTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        activity.getBinding().darkModeRow.performClick();
        assertEquals(2, SyncHelper.getConfig(app).getUiModeTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The next start applies the kept choice, and the theme screen shows it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Starting the splash must read the stored 2 and set night mode back to yes, and a fresh
        // theme screen must show the dark radio checked.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(Robolectric.buildActivity(ThemeActivity.class).setup().get().getBinding().darkModeRadio.isChecked());
    }

    @Test
    public void accentColourTintsTheNextScreen() {
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView colours = theme.getBinding().themeColorList;
        // The list is measured at an exact 1080 px width with free height and then laid out, so it
        // creates child views; without this, getChildAt would return null.
        colours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        colours.layout(0, 0, 1080, colours.getMeasuredHeight());
        // The fourth colour child is expected to map to R.color.themeColor5.
        colours.getChildAt(3).performClick();

        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Reads the switch's thumb tint for the checked state, with 0 as the fallback when no
        // state matches.
        int checked = next.getBinding().switchTouchHaptics.getThumbTintList().getColorForState(new int[]{android.R.attr.state_checked}, 0);
        assertEquals(ContextCompat.getColor(app, R.color.themeColor5), checked);
    }
}
