package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

/**
 * Shared preferences manager for storing and retrieving user settings.
 * 
 * <p>This class manages user preferences including:
 * <ul>
 *   <li>Primary and background colors</li>
 *   <li>App icon color customization</li>
 *   <li>UI mode preferences</li>
 *   <li>Call blocking settings</li>
 *   <li>Time format preferences</li>
 * </ul>
 * 
 * @see SettingsReference
 * @see PreferenceChangeCollector
 */
public class ThemePreferences {
    /**
     * Context for accessing resources and shared preferences.
     */
    public final Context context;

    /**
     * SharedPreferences instance for reading and storing preference values.
     */
    public final SharedPreferences prefs;

    /**
     * Constructs a new ThemePreferences instance.
     * 
     * <p>Initializes the SharedPreferences.
     * 
     * @param context The context used to access shared preferences
     *                and resources
     */
    public ThemePreferences(Context context) {
        super();
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. Every instance reads and writes the same "Prefs" file.
        this.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /**
     * Gets the color used for tinting the app icon.
     * 
     * <p>Returns the default app icon color if none is set.
     * 
     * @return The ARGB color value for the app icon tint
     */
    public final int getAppIconColor() {
        // The default is resolved from resources on every call. The stored value wins only once
        // the key has been written.
        int defaultColor = ContextCompat.getColor(context, R.color.default_app_icon_color);
        return prefs.getInt("app_icon_color", defaultColor);
    }

    /**
     * Gets the background color used throughout the app.
     * 
     * @return The ARGB color value for the background
     */
    public final int getBackgroundColor() {
        int defaultColor = ContextCompat.getColor(context, R.color.default_background_color);
        return prefs.getInt("background_color", defaultColor);
    }

    /**
     * Gets the primary color used for UI elements and accents.
     * 
     * @return The ARGB color value for the primary color
     */
    public final int getPrimaryColor() {
        int defaultColor = ContextCompat.getColor(context, R.color.default_primary_color);
        // This key must match the one written by setPrimaryColor, so change both together.
        return prefs.getInt("primary_color_2", defaultColor);
    }

    /**
     * Gets the UI mode setting.
     * 
     * @return The UI mode constant value
     */
    public final int getUiModeTheme() {
        // Returns 0 until a value has been stored.
        return prefs.getInt("ui_mode_theme", 0);
    }

    /**
     * Gets the time format preference.
     * 
     * @return true if using 24-hour format, false for 12-hour format
     */
    public final boolean getUse24HourFormat() {
        // Until the user stores a choice, this follows the device's 24-hour setting.
        boolean defaultValue = DateFormat.is24HourFormat(context);
        return prefs.getBoolean("use_24_hour_format", defaultValue);
    }

    /**
     * Checks whether the app is configured to follow the system theme.
     * 
     * @return true if following system theme, false if using custom theme
     */
    public final boolean isUsingSystemTheme() {
        // Returns true when the key is absent.
        return prefs.getBoolean("is_using_system_theme", true);
    }

    /**
     * Sets the app icon tint color.
     * 
     * <p>Also updates the "is_using_modified_app_icon" preference to indicate
     * whether the color differs from the app's primary color resource.
     * 
     * @param color The ARGB color value to use for the app icon
     */
    public final void setAppIconColor(int color) {
        // The flag compares against color_primary, while getAppIconColor falls back to
        // default_app_icon_color.
        int defaultIconColor = ContextCompat.getColor(context, R.color.color_primary);
        // These are two separate edits. Preference listeners see the flag change before the color
        // change.
        this.prefs.edit().putBoolean("is_using_modified_app_icon", color != defaultIconColor).apply();
        this.prefs.edit().putInt("app_icon_color", color).apply();
    }

    /**
     * Sets the primary color used for UI elements.
     * 
     * @param color The ARGB color value to use as primary
     */
    public final void setPrimaryColor(int color) {
        this.prefs.edit().putInt("primary_color_2", color).apply();
    }

    /** The text colour of the current theme. */
    public final int getTextColor() {
        return AppUtils.getTextColor(context);
    }
}
