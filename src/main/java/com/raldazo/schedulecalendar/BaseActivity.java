package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the app's screens: system bar colours, activity results, the keyboard, and the handler
 * and delay that calendar change notifications are debounced on.
 */
public class BaseActivity extends AppCompatActivity {
    /** Set before super.onCreate: the content draws under a transparent status bar. */
    public boolean useTransparentTop;
    /** Set before super.onCreate: the content draws under a transparent navigation bar. */
    public boolean useTransparentNavigation;
    /**
     * Declared before calendarObserver: field initialisers run in order, so the observer is built
     * with this handler rather than null.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Milliseconds a refresh waits after the last calendar change. */
    public long delay = 1000L;
    /** This build's version number, which updateAppVersion is compared with. */
    public static final int APP_VERSION = 13;

    /** The language chosen on the language screen holds at every start, before the screen inflates. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the first inflation already uses the chosen locale;
        // until the language screen has stored a choice, the system language holds.
        if (getConfig().prefs.contains("select_language")) {
            ViewTintHelper.setAppLanguage(this, getConfig().getLanguage());
        }
        super.onCreate(savedInstanceState);
    }

    /** The app's settings. */
    public final AppConfig getConfig() {
        return SyncHelper.getConfig(this);
    }

    public final ActivityResultLauncher registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // registerForActivityResult must be called before the activity is started, so this belongs
        // in field initialisers or onCreate.
        return new ActivityLauncher(registerForActivityResult(contract, callback));
    }

    public final void setStatusBarColor(int color) {
        // The icon shade follows the given colour even when the bar is made transparent, so pass
        // the colour the content shows behind the bar.
        getWindow().setStatusBarColor(useTransparentTop ? Color.TRANSPARENT : color);
        lightBars().setAppearanceLightStatusBars(isLight(color));
    }

    public final void setNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(useTransparentNavigation ? Color.TRANSPARENT : color);
        lightBars().setAppearanceLightNavigationBars(isLight(color));
    }

    public final void applySystemBars(int statusBarColor, int navigationBarColor) {
        // Content draws behind both bars when either is transparent; the screen then pads itself,
        // e.g. via setBottomPadding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), !(useTransparentTop || useTransparentNavigation));
        setStatusBarColor(statusBarColor);
        setNavigationBarColor(navigationBarColor);
    }

    /** Keeps the content clear of the navigation bar, e.g. setBottomPadding(navigation bar height). */
    public final void setBottomPadding(int bottom) {
        View content = findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom);
    }

    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused, the decor view's token still lets the keyboard be hidden.
        imm.hideSoftInputFromWindow((focus != null ? focus : getWindow().getDecorView()).getWindowToken(), 0);
        if (focus != null) {
            focus.clearFocus();
        }
    }

    /** The installed version's name, which the drawer's version footer shows after its label. */
    public final String getCurrentDateLabel() {
        try {
            // A missing versionName and a missing package both give an empty label.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether the version published under updateAppVersion is past this app's (13); when it is,
     * a bar over the view offers the store page.
     */
    public final boolean isAppUpdateNeed(View view) {
        String published = getConfig().prefs.getString("updateAppVersion", "");
        int version;
        try {
            // Missing, empty or non-numeric values mean no update: "14" shows the bar, while "13"
            // or "abc" do not.
            version = Integer.parseInt(published == null ? "" : published.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        if (version <= APP_VERSION) {
            return false;
        }
        Snackbar.make(view, R.string.update_title, Snackbar.LENGTH_LONG).setAction(R.string.update_now, v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())))).show();
        return true;
    }

    private WindowInsetsControllerCompat lightBars() {
        return WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
    }

    private static boolean isLight(int color) {
        // Above 0.5 luminance the bars get dark icons: white (1.0) does, black (0.0) does not. A
        // fully transparent colour always counts as dark.
        return Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Watches the device calendars while a sync runs (ChangeFlowBlock 12 registers it): a burst of
     * changes yields one refresh action, delay ms after the last; changes made here are ignored.
     */
    public final ContentObserver calendarObserver = new ContentChangeObserver(this, handler);
    /** Runs once after the device calendars change (set by MainActivity before a CalDAV refresh). */
    public kotlin.jvm.functions.Function0 refreshCallback;
}
