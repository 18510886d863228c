/*
 * Decides where the app opens and forwards there after a short delay. initActivity applies the
 * stored night mode and theme. It picks the language, holiday or main screen when isContinue,
 * setup completion, overlays, background start and notifications all hold, and the permission
 * screen otherwise. The chosen intent is put in a DateHolder and handed to a SplashLaunchTask
 * through a delayed handler post. onCreate also counts app launches for event logging, hides the
 * system bars and marks the splash as showing until onDestroy.
 */
package com.raldazo.schedulecalendar.ui.activity.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.raldazo.schedulecalendar.NightModeHelper;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.MyApplication;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.SdkCompat;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ViewFinder;
import com.raldazo.schedulecalendar.DateHolder;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.EventLogger;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.SplashLaunchTask;
import androidx.appcompat.app.AppCompatActivity;
import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.raldazo.schedulecalendar.ThemeResolver;
import com.raldazo.schedulecalendar.NativeAdLoader;
import com.raldazo.schedulecalendar.ThemePreferences;

public final class SplashActivity extends AppCompatActivity {
    public boolean needsLanguageSelect;
    public boolean needsHolidaySelect;
    public static final int DEFAULT_ORIENTATION = 0;

    /**
     * Takes the place of the superclass onCreate: it calls super.onCreate itself, so onCreate
     * calls it first and must not call super again.
     */
    public final void initActivity(Bundle bundle) {
        super.onCreate(bundle);
        int themeMode = SyncHelper.getConfig(this).getUiModeTheme();
        // Theme modes 1 and 2 are passed on unchanged, and any other stored value maps to -1.
        if (themeMode == 1) {
            NightModeHelper.setNightMode(1);
        } else if (themeMode != 2) {
            NightModeHelper.setNightMode(-1);
        } else {
            NightModeHelper.setNightMode(2);
        }
        setTheme(ThemeResolver.resolveTheme(this, 3));
        // API level 26 gets -1; every other level gets 7.
        setRequestedOrientation(Build.VERSION.SDK_INT != 26 ? 7 : -1);
        Log.e("SplashTag", "initActivity");
        DateHolder dateHolder = new DateHolder();
        this.needsLanguageSelect = false;
        this.needsHolidaySelect = false;
        Intent intent = null;
        // isNotAllowed becomes true at the first missing grant, checked in order: overlay
        // permission, then background start, then notifications.
        if (SyncHelper.getConfig(this).prefs.getBoolean("isContinue", false) && SyncHelper.isSetupComplete(this)) {
            boolean canDrawOverlays = Settings.canDrawOverlays(this);
            boolean isNotAllowed = !canDrawOverlays;
            if (canDrawOverlays) {
                isNotAllowed = !ViewFinder.isBackgroundAllowed(this);
            }
            if (!isNotAllowed) {
                isNotAllowed = !ViewFinder.isNotificationAllowed(this);
            }
            Log.e("msg", "isNotAllow isNotAllow " + isNotAllowed);
            if (!isNotAllowed) {
                if (!SyncHelper.getConfig(this).prefs.getBoolean("is_language_select", false)) {
                    this.needsLanguageSelect = true;
                    intent = new Intent(this, (Class<?>) LanguageActivity.class).putExtra("extra_isIntroduction", true);
                } else if (!SyncHelper.getConfig(this).prefs.getBoolean("is_holiday_select", false)) {
                    this.needsHolidaySelect = true;
                    intent = new Intent(this, (Class<?>) AddHolidayActivity.class).putExtra("extra_isIntroduction", true);
                } else {
                    intent = new Intent(this, (Class<?>) MainActivity.class);
                }
            }
        }
        // Any missing step or permission sends the user to the permission screen
        if (intent == null) {
            intent = new Intent(this, (Class<?>) PermissionActivity.class);
        }
        dateHolder.value = intent;
        // For the main or permission screen the forward runs after 1.5 seconds on the current
        // thread's looper.
        if (!this.needsLanguageSelect && !this.needsHolidaySelect) {
            Looper myLooper = Looper.myLooper();
            new Handler(myLooper).postDelayed(new SplashLaunchTask(this, dateHolder, 1), 1500L);
            return;
        }
        // When the language screen is next, its native ad is preloaded with loadLanguageAdAlt;
        // when the holiday screen is next, loadLanguageAd is used. Either load starts only if no
        // ad is held or loading, and both paths wait 2 seconds on the main looper.
        if (this.needsLanguageSelect) {
            if (MyApplication.nativeLanguageAd == null && !MyApplication.isNativeLanguageLoading) {
                new NativeAdLoader(this).loadLanguageAdAlt();
            }
        } else if (MyApplication.nativeLanguageAd == null && !MyApplication.isNativeLanguageLoading) {
            new NativeAdLoader(this).loadLanguageAd();
        }
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper).postDelayed(new SplashLaunchTask(this, dateHolder, 0), 2000L);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        EventLogger.logEvent(this, "Splash_click_back_Close", "click", "SplashActivity");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        initActivity(bundle);
        MyApplication.isSplashShowing = true;
        Log.e("SplashTag", "onCreate");
        ThemePreferences themePreferences = SyncHelper.getConfig(this);
        SharedPreferences prefs = themePreferences.prefs;
        // Launch counter read by PermissionActivity.logEvent: the first launch stores 1, the
        // second stores 2.
        int appCounter = prefs.getInt("pref_app_counter_for_event", 0) + 1;
        prefs.edit().putInt("pref_app_counter_for_event", appCounter).apply();
        EdgeToEdgeHelper.enable(this);
        // On API 30 and up the system bars are hidden through WindowInsetsController; older levels
        // use system UI visibility flags.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.systemBars());
                SdkCompat.setSystemBarsBehavior(windowInsetsController);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(4102);
        }
        setContentView(R.layout.activity_splash);
        AppUtils.trackScreen(this, "activity", "SplashActivity");
        View view = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(20);
        InsetsHelper.applyInsets(view, insetsListener);
        // Runs application initialization here if it has not run yet.
        if (!MyApplication.isInitialized) {
            new MyApplication().initialize();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared here, so the flag is true only while a splash instance exists.
        MyApplication.isSplashShowing = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the same night-mode mapping and theme as initActivity on every resume.
        int themeMode = SyncHelper.getConfig(this).getUiModeTheme();
        if (themeMode == 1) {
            NightModeHelper.setNightMode(1);
        } else if (themeMode != 2) {
            NightModeHelper.setNightMode(-1);
        } else {
            NightModeHelper.setNightMode(2);
        }
        setTheme(ThemeResolver.resolveTheme(this, 3));
    }
}
