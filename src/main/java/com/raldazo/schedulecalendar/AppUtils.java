package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.color.MaterialColors;


/**
 * App-wide helpers: screen tracking, toasts, the theme colours
 * and the vendor background grants.
 */
public final class AppUtils {
    /** Marks an empty slot, e.g. a list node with no successor. */
    public static final Object sentinel = new Object();

    private AppUtils() {
    }

    /** Records that a screen was shown, as Firebase's screen_view event. */
    public static void trackScreen(Context context, String screenType, String screenName) {
        // These keys match Firebase Analytics' own screen_view parameters, so the screen is
        // reported under its name and class.
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenType);
        EventLogger.analytics(context).logEvent("screen_view", params);
    }


    /** Shows the toast on the main thread, posted there when called from another. */
    public static void showToast(Context context, int duration, String message) {
        // The posted call runs on the main thread and so passes this check, showing the toast
        // directly without reposting.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, duration, message));
            return;
        }
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, int messageId) {
        showToast(context, Toast.LENGTH_SHORT, context.getString(messageId));
    }

    /** False when the user turned animations off in the developer settings. */
    public static boolean shouldAnimate(Context context) {
        // A missing setting reads as 1. Any scale other than exactly 0, for example 0.5, still
        // counts as animating.
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public static boolean getBooleanAttr(Context context, int attr, boolean defaultValue) {
        // With one requested attribute, its value sits at index 0. The recycle in finally returns
        // the TypedArray even when reading throws.
        TypedArray values = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return values.getBoolean(0, defaultValue);
        } finally {
            values.recycle();
        }
    }

    public static boolean isDarkTheme(Context context) {
        // This reads only the system night mode. AppConfig.isDarkMode also honours the app's own
        // light or dark choice.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getBackgroundColor(Context context) {
        // White is used when the theme has no colorBackground.
        return MaterialColors.getColor(context, android.R.attr.colorBackground, 0xFFFFFFFF);
    }

    public static int getSurfaceColor(Context context) {
        // When colorSurface is missing, the background colour stands in for it.
        return MaterialColors.getColor(context, R.attr.colorSurface, getBackgroundColor(context));
    }

    /**
     * The accent: the colour the user picked on the theme screen, or the theme's primary colour
     * while the app follows the system theme.
     */
    public static int getHighlightColor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // 0xFF1A73E8 is used when the theme has no colorPrimary.
        int themePrimary = MaterialColors.getColor(context, R.attr.colorPrimary, 0xFF1A73E8);
        // is_using_system_theme reads true until stored otherwise, so a fresh install takes the
        // theme's primary colour.
        if (prefs.getBoolean("is_using_system_theme", true)) {
            return themePrimary;
        }
        // If no colour was ever stored, the theme's primary is kept even with the system theme
        // off.
        return prefs.getInt("primary_color_2", themePrimary);
    }

    public static int getTextColor(Context context) {
        return themeColor(context, android.R.attr.textColorPrimary, 0xFF000000);
    }

    /** Gives the app's text, accent and background colours to every tinted view under group. */
    public static void updateTextColors(Context context, android.view.ViewGroup group) {
        int text = getTextColor(context);
        int accent = getHighlightColor(context);
        int background = getBackgroundColor(context);
        // Only the first matching type gets setColors and is not descended into. A view of none of
        // these types that is not a group is left alone.
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof com.simplemobiletools.commons.views.MyTextView) {
                ((com.simplemobiletools.commons.views.MyTextView) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyCompatRadioButton) {
                ((com.simplemobiletools.commons.views.MyCompatRadioButton) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyEditText) {
                ((com.simplemobiletools.commons.views.MyEditText) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyMaterialSwitch) {
                ((com.simplemobiletools.commons.views.MyMaterialSwitch) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MySeekBar) {
                ((com.simplemobiletools.commons.views.MySeekBar) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyTextInputLayout) {
                ((com.simplemobiletools.commons.views.MyTextInputLayout) child).setColors(text, accent, background);
            } else if (child instanceof com.simplemobiletools.commons.views.MyFloatingActionButton) {
                ((com.simplemobiletools.commons.views.MyFloatingActionButton) child).setColors(text, accent, background);
            } else if (child instanceof android.view.ViewGroup) {
                // Other groups are walked recursively, so nested layouts are covered at any depth.
                updateTextColors(context, (android.view.ViewGroup) child);
            }
        }
    }

    public static int getSecondaryColor(Context context) {
        return themeColor(context, android.R.attr.textColorSecondary, 0xFF5F6368);
    }


    public static int getButtonTextColor(Context context) {
        return MaterialColors.getColor(context, R.attr.colorOnPrimary, 0xFFFFFFFF);
    }

    /** Pads the view by the system bars, so an edge-to-edge screen keeps its content clear of them. */
    public static void applyWindowInsets(Activity activity, View view) {
        InsetsHelper.applyInsets(view, new InsetsListener(0));
    }

    /** MIUI's autostart grant; other vendors have none to read, so it counts as given. */
    public static boolean isAutoStartEnabled(Context context) {
        // The manufacturer is compared ignoring case, so "Xiaomi" and "XIAOMI" both match. The
        // MIUI op is only queried on those devices.
        return !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || ViewFinder.checkMiuiOp(context, 10008);
    }

    /** A theme colour attribute that may name a colour state list (as the text colours do): its default colour. */
    public static int themeColor(Context context, int attr, int fallback) {
        // This reads through the context's theme. fallback is returned when the theme does not
        // define attr, and the array is recycled even if getColor throws.
        android.content.res.TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, fallback);
        } finally {
            values.recycle();
        }
    }
}
