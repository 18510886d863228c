package com.raldazo.schedulecalendar.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldazo.schedulecalendar.ActionClickListener;
import com.raldazo.schedulecalendar.ActionDispatcher;
import com.raldazo.schedulecalendar.ActivityThemeBinding;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.ClickActionListener;
import com.raldazo.schedulecalendar.DispatchLambda;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.ThemeColorAdapter;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.ViewVisibility;
import com.raldazo.schedulecalendar.models.ThemeData;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Settings screen for the UI mode (light, dark or default) and the primary theme color; the mode
 * is saved to preferences as soon as it is applied.
 */
public final class ThemeActivity extends BaseActivity {

    //Lazily created view binding of the screen
    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(this, 21));

    /**
     * Stays null until onCreate has filled themeColors, so it can't be used before the activity is
     * created.
     */
    public ThemeColorAdapter colorAdapter;

    /**
     * Filled once in onCreate; the order of the add calls is the order the colors are listed in
     * the adapter.
     */
    public final ArrayList themeColors = new ArrayList<>();

    public static final int initialIndex = 0;

    /**
     * CALLED WHEN THE ACTIVITY IS BEING CREATED (ONCE WHEN INSTANTIATED)
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        //Setting the View of the activity
        setContentView(getBinding().root);

        InsetsHelper.applyInsets(findViewById(R.id.main), new InsetsListener(22));

        // Set onClickListeners for different UI elements
        getBinding().backButton.setOnClickListener(
                new ActionClickListener(this, 0));

        // Unlike the row listeners, this one also gets the binding.
        getBinding().systemThemeButton.setOnClickListener(new ClickActionListener(9, this, getBinding()));

        getBinding().lightModeRow.setOnClickListener(
                new ActionClickListener(this, 1));

        getBinding().darkModeRow.setOnClickListener(
                new ActionClickListener(this, 2));


        getBinding().defaultModeRow.setOnClickListener(
                new ActionClickListener(this, 3));


        //Adding the selectable theme colors
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor6), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor7), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor8), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor5), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.color_primary), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor2), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor3), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor4), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor9), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor10), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor11), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor12), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor13), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor14), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor15), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor16), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor17), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor18), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor19), false));
        themeColors.add(new ThemeData(ContextCompat.getColor(this, R.color.themeColor20), false));

        //Function To apply the theme Colors to the respective screens
        applyWindowTheme();
        //Applying the saved UI mode
        setThemeMode(SyncHelper.getConfig(this).getUiModeTheme());

        //Tinting the different UI Elements
        ActivityThemeBinding themeBinding = getBinding();
        // The system colours dot shows the theme's own primary colour, its check mark the colour on it.
        int tintColor = MaterialColors.getColor(this, R.attr.colorPrimary, ContextCompat.getColor(this, R.color.default_primary_color));
        int checkTintColor = AppUtils.getButtonTextColor(this);
        ViewTintHelper.applyTint(themeBinding.systemThemeButton, tintColor);
        ViewTintHelper.applyTint(themeBinding.systemThemeCheck, checkTintColor);
        // Built only after all twenty colors are added and the window colors are applied, so the
        // list is complete when the adapter first binds.
        colorAdapter = new ThemeColorAdapter(this, themeColors, new ActionDispatcher(this, 26));
        //Setting the adapter to the recycler view
        getBinding().themeColorList.setAdapter(colorAdapter);

        //With the system theme in use only the check mark is shown,
        //otherwise the saved primary color is selected in the adapter and the check mark is hidden

        if (SyncHelper.getConfig(this).isUsingSystemTheme()) {
            ViewVisibility.beVisible(themeBinding.systemThemeCheck);
        } else {
            //Apply the selected primary color to the adapter
            colorAdapter.setSelectedColor(SyncHelper.getConfig(this).getPrimaryColor());
            ViewVisibility.beGone(themeBinding.systemThemeCheck);
        }

        //Screen tracking
        AppUtils.trackScreen(this, "activity", "ThemeActivity");
    }

    /**
     * CALLED WHEN THE ACTIVITY WILL START INTERACTING WITH THE USER (AFTER THE ALLOCATION OF RESOURCES TO THE ACTIVITY)
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("ThemeTag", "onResume theme activity");
        // Colors are re-applied on every resume, so color changes made while this screen was in
        // the background show up on return.
        applyWindowTheme();
    }

    /**
     * The binding is created on first access through the lazy holder, which is why onCreate can
     * pass getBinding().root straight to setContentView.
     */
    public final ActivityThemeBinding getBinding() {
        return (ActivityThemeBinding) ((Lazy) binding).getValue();
    }

    /**
     * SAVES THE UI MODE AND HIGHLIGHTS THE MATCHING OPTION
     */

    public final void setThemeMode(int themeColor) {

        //Persisting the mode only when it differs from the saved one
        if (SyncHelper.getConfig(this).getUiModeTheme() != themeColor) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. Writing only when the value differs skips redundant edits.
            SyncHelper.getConfig(this).prefs.edit().putInt("ui_mode_theme", themeColor).apply();
        }

        int textColor = AppUtils.getTextColor(this);
        int highlightColor = AppUtils.getHighlightColor(this);

        ActivityThemeBinding themeBinding = getBinding();
        // All three options are cleared first so that exactly one radio is checked and one label
        // highlighted afterwards.
        themeBinding.lightModeRadio.setChecked(false);
        themeBinding.darkModeRadio.setChecked(false);
        themeBinding.defaultModeRadio.setChecked(false);
        themeBinding.lightModeText.setTextColor(textColor);
        themeBinding.darkModeText.setTextColor(textColor);
        themeBinding.defaultModeText.setTextColor(textColor);
        // themeColor holds a mode value here: 1 is light, 2 is dark, and any other value,
        // including 0, falls back to the default row.
        switch (SyncHelper.getConfig(this).getUiModeTheme()) {
            case 1:
                getBinding().lightModeRadio.setChecked(true);
                getBinding().lightModeText.setTextColor(highlightColor);
                break;
            case 2:
                getBinding().darkModeRadio.setChecked(true);
                getBinding().darkModeText.setTextColor(highlightColor);
                break;
            default:
                getBinding().defaultModeRadio.setChecked(true);
                getBinding().defaultModeText.setTextColor(highlightColor);
                break;
        }
    }

    /**
     * APPLYING THE BACKGROUND, STATUS BAR, NAVIGATION BAR AND ACCENT COLORS OF THE SCREEN
     */

    public final void applyWindowTheme() {

        ActivityThemeBinding themeBinding = getBinding();
        ConstraintLayout mainLayout = themeBinding.main;
        Intrinsics.checkNotNullExpressionValue(mainLayout, "main");

        AppUtils.applyWindowInsets(this, mainLayout);

        // The status bar, window background and navigation bar all use the same background color.
        setStatusBarColor(AppUtils.getBackgroundColor(this));
        getWindow().getDecorView().setBackgroundColor(AppUtils.getBackgroundColor(this));
        setNavigationBarColor(AppUtils.getBackgroundColor(this));
        int highlightColor = AppUtils.getHighlightColor(this);
        ViewTintHelper.applyTint(themeBinding.backButton, highlightColor);
        themeBinding.titleText.setTextColor(highlightColor);

        int secondaryColor = AppUtils.getSecondaryColor(this);
        int textColor = AppUtils.getTextColor(this);
        // Only the radio colors are refreshed here; which radio is checked is set by setThemeMode.
        themeBinding.lightModeRadio.setColors(textColor, secondaryColor);
        themeBinding.darkModeRadio.setColors(textColor, secondaryColor);
        themeBinding.defaultModeRadio.setColors(textColor, secondaryColor);
    }

    /** The members the colour list (ActionDispatcher 26) and the system colours button (ClickActionListener 9) use. */
    public final ActivityThemeBinding binding() {
        return getBinding();
    }

    /** The accent that the system colours stand for, stored when they are chosen. */
    public final int getSelectedTheme() {
        return ContextCompat.getColor(this, R.color.default_primary_color);
    }

    /** Repaints the screen in the stored theme; the system colours' check mark shows while they are in use. */
    public final void refreshTheme() {
        applyWindowTheme();
        ViewVisibility.setVisible(getBinding().systemThemeCheck, SyncHelper.getConfig(this).isUsingSystemTheme());
    }

    public final void refreshUi() {
        refreshTheme();
    }
}
