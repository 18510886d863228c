/*
 * Walks the user through the intro grants in a fixed order: the welcome step, then phone-state
 * access, then an overlay group of overlay, full-screen intent, background start and
 * notifications. Once nothing is missing it hands off to the language, holiday or main screen.
 * showCurrentStep works out the first unmet step from preferences and live permission checks,
 * shows only that step's views and sets a click listener on its button. Background-start and
 * autostart requests open device settings screens through result launchers, and the user is moved
 * on when no such screen resolves or a launch throws. currentStep prefixes the click events, and
 * events are only sent while the launch counter stays within a stored threshold.
 */
package com.raldazo.schedulecalendar.ui.activity.intro;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldazo.schedulecalendar.ResultContract;
import com.raldazo.schedulecalendar.ActivityLauncher;
import com.raldazo.schedulecalendar.MyApplication;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.FullScreenIntentPermission;
import com.raldazo.schedulecalendar.IntroStepBinding;
import com.raldazo.schedulecalendar.AdUtils;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ViewFinder;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.EventLogger;
import com.raldazo.schedulecalendar.PermissionClickListener;
import com.raldazo.schedulecalendar.PermissionResultCallback;
import com.raldazo.schedulecalendar.DispatchLambda;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.WelcomeIntroBinding;
import com.raldazo.schedulecalendar.ThemeUtils;
import com.raldazo.schedulecalendar.BannerAdLoader;
import com.raldazo.schedulecalendar.NativeAdLoader;
import com.raldazo.schedulecalendar.PermissionBinding;
import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;
import com.raldazo.schedulecalendar.ui.activity.MainActivity;
import com.raldazo.schedulecalendar.ThemePreferences;
import com.google.android.material.divider.MaterialDivider;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import android.view.View;
import androidx.core.content.ContextCompat;

public final class PermissionActivity extends BaseActivity {
    /**
     * Built on the first getBinding call with no locking, so it must only be used from the main
     * thread; setContentView in onCreate is its first use.
     */
    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(this, 11));
    public final String logTag = "PermissionActivity";
    /**
     * There is one launcher per external screen, each paired with its own result-callback variant
     * (0 to 3). All four are registered when the activity is constructed, before any step can
     * launch them.
     */
    public final ActivityLauncher callPermissionLauncher;
    public final ActivityLauncher overlayPermissionLauncher;
    public final ActivityLauncher miPermissionLauncher;
    public final ActivityLauncher autoStartLauncher;
    public FullScreenIntentPermission fullScreenIntentPermissionManager;
    /**
     * Names the visible step and is used as the prefix of click events; showCurrentStep overwrites
     * it whenever it picks a step.
     */
    public String currentStep = "Perm_Wel";

    public PermissionActivity() {
        this.callPermissionLauncher = (ActivityLauncher) registerForResult(new ResultContract(1), new PermissionResultCallback(this, 0));
        new ArrayList<>();
        this.overlayPermissionLauncher = (ActivityLauncher) registerForResult(new ResultContract(1), new PermissionResultCallback(this, 1));
        this.miPermissionLauncher = (ActivityLauncher) registerForResult(new ResultContract(1), new PermissionResultCallback(this, 2));
        this.autoStartLauncher = (ActivityLauncher) registerForResult(new ResultContract(1), new PermissionResultCallback(this, 3));
    }

    /**
     * Called just before each external settings screen or browser is opened, and on every resume;
     * it clears the static foreground flag held in MyApplication.
     */
    public static void clearForegroundFlag() {
        new MyApplication();
        MyApplication.isAppInForeground = false;
    }

    public final void navigateToNextScreen() {
        logEvent(this.currentStep + "_moveTo_next_screen", "click");
        // Opens the first unfinished intro screen. With is_language_select unset it opens the
        // language screen; with only is_holiday_select unset, the holiday screen; otherwise the
        // main screen. The two intro screens are flagged with extra_isIntroduction, and finish()
        // removes this screen so back does not return to it.
        startActivity(!SyncHelper.getConfig(this).prefs.getBoolean("is_language_select", false) ? new Intent(this, (Class<?>) LanguageActivity.class).putExtra("extra_isIntroduction", true) : !SyncHelper.getConfig(this).prefs.getBoolean("is_holiday_select", false) ? new Intent(this, (Class<?>) AddHolidayActivity.class).putExtra("extra_isIntroduction", true) : new Intent(this, (Class<?>) MainActivity.class));
        finish();
    }

    /**
     * Called from onCreate and again on every onResume, so colors follow a theme change made while
     * the user was in another screen.
     */
    public final void applyThemeColors() {
        ConstraintLayout constraintLayout = getBinding().mainLayout;
        ThemeUtils.applyEdgeToEdge(this, constraintLayout);
        int accentColor = ThemeUtils.getAccentColor(this);
        int backgroundColor = ThemeUtils.getBackgroundColor(this);
        // Step icon color: with the system theme it comes from the theme's colorOutlineVariant
        // attribute, otherwise from the stepColor resource.
        int stepColor = SyncHelper.getConfig(this).isUsingSystemTheme() ? SyncHelper.getConfig(this).isUsingSystemTheme() ? ThemeUtils.resolveAttrColor(this, R.attr.colorOutlineVariant, "") : ContextCompat.getColor(this, R.color.outlineColor) : ContextCompat.getColor(this, R.color.stepColor);
        setStatusBarColor(backgroundColor);
        setNavigationBarColor(backgroundColor);
        PermissionBinding b = getBinding();
        b.mainLayout.setBackgroundColor(backgroundColor);
        b.bannerContainer.setBackgroundColor(ThemeUtils.getSurfaceColor(this));
        WelcomeIntroBinding loaderParams = b.welcomeSection;
        ViewTintHelper.setIconTint(loaderParams.icon, stepColor);
        TextView welcomeButton = loaderParams.actionButton;
        ViewTintHelper.setBackgroundTint(welcomeButton, accentColor);
        welcomeButton.setTextColor(ThemeUtils.getTextPrimaryColor(this));
        loaderParams.linkText.setTextColor(ThemeUtils.getTextSecondaryColor(this));
        // On the call step both numbered step icons take the accent color as icon and background
        // tint, while the main icon takes the step color.
        IntroStepBinding cursorQueryTask = b.callSection;
        AppCompatImageView stepOneIcon = cursorQueryTask.stepOneIcon;
        ViewTintHelper.setIconTint(stepOneIcon, accentColor);
        ViewTintHelper.setBackgroundTint(stepOneIcon, accentColor);
        AppCompatImageView stepTwoIcon = cursorQueryTask.stepTwoIcon;
        ViewTintHelper.setIconTint(stepTwoIcon, accentColor);
        ViewTintHelper.setBackgroundTint(stepTwoIcon, accentColor);
        ViewTintHelper.setIconTint(cursorQueryTask.icon, stepColor);
        TextView callButton = cursorQueryTask.actionButton;
        ViewTintHelper.setBackgroundTint(callButton, accentColor);
        callButton.setTextColor(ThemeUtils.getTextPrimaryColor(this));
        TextView overlayButton = b.overlaySection.actionButton;
        ViewTintHelper.setBackgroundTint(overlayButton, accentColor);
        overlayButton.setTextColor(ThemeUtils.getTextPrimaryColor(this));
    }

    /**
     * Shows the first unmet step and returns, or moves on when every step is met. Each branch sets
     * currentStep, logs a view event, makes one container and one section visible while hiding the
     * other two of each, and sets that step's click listener.
     */
    public final void showCurrentStep() {
        // Until isContinue is stored, the welcome step is shown whatever the permissions are.
        if (!SyncHelper.getConfig(this).prefs.getBoolean("isContinue", false)) {
            this.currentStep = "Per_Wel";
            logEvent("Per_Wel_view", "open");
            getBinding().welcomeContainer.setVisibility(View.VISIBLE);
            getBinding().callContainer.setVisibility(View.GONE);
            getBinding().overlayContainer.setVisibility(View.GONE);
            getBinding().welcomeSection.root.setVisibility(View.VISIBLE);
            getBinding().overlaySection.root.setVisibility(View.GONE);
            getBinding().callSection.root.setVisibility(View.GONE);
            // LinkMovementMethod makes the links inside this text clickable.
            getBinding().welcomeSection.linkText.setMovementMethod(LinkMovementMethod.getInstance());
            getBinding().welcomeSection.linkText.setOnClickListener(new PermissionClickListener(this, 2));
            getBinding().welcomeSection.actionButton.setOnClickListener(new PermissionClickListener(this, 3));
            return;
        }
        // ContextCompat.checkSelfPermission returns 0 for a granted permission, so any other value
        // means phone-state access is still missing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0) {
            this.currentStep = "Per_Call";
            logEvent("Per_Call_view", "open");
            getBinding().callContainer.setVisibility(View.VISIBLE);
            getBinding().overlayContainer.setVisibility(View.GONE);
            getBinding().welcomeContainer.setVisibility(View.GONE);
            getBinding().welcomeSection.root.setVisibility(View.GONE);
            getBinding().overlaySection.root.setVisibility(View.GONE);
            getBinding().callSection.root.setVisibility(View.VISIBLE);
            getBinding().callSection.actionButton.setOnClickListener(new PermissionClickListener(this, 0));
            return;
        }
        // The four grants share one step, which stays on screen while any one is missing, for
        // example when overlays are granted but notifications are not.
        if (!Settings.canDrawOverlays(this) || !fullScreenIntentPermissionManager().canUseFullScreenIntent2() || !ViewFinder.isBackgroundAllowed(this) || !ViewFinder.isNotificationAllowed(this)) {
            this.currentStep = "Per_Overlay";
            logEvent("Per_Overlay_view", "open");
            getBinding().welcomeContainer.setVisibility(View.GONE);
            getBinding().callContainer.setVisibility(View.GONE);
            getBinding().overlayContainer.setVisibility(View.VISIBLE);
            getBinding().welcomeSection.root.setVisibility(View.GONE);
            getBinding().callSection.root.setVisibility(View.GONE);
            getBinding().overlaySection.root.setVisibility(View.VISIBLE);
            getBinding().overlaySection.actionButton.setOnClickListener(new PermissionClickListener(this, 1));
            return;
        }
        navigateToNextScreen();
    }

    /**
     * Continues the overlay-group chain. If background start is allowed, it goes on to the
     * autostart screen when notifications are not allowed, or leaves when they are. Otherwise, on
     * devices of the one manufacturer checked, it opens the vendor permission editor for this
     * package through miPermissionLauncher.
     */
    public final void requestBackgroundStartPermission() {
        try {
            if (ViewFinder.isBackgroundAllowed(this)) {
                if (!ViewFinder.isNotificationAllowed(this)) {
                    openAutoStartSettings();
                } else {
                    navigateToNextScreen();
                }
            } else if ("Xiaomi".equals(Build.MANUFACTURER)) {
                // MIUI keeps extra app permissions in its own editor screen
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getPackageName());
                // Cleared right before leaving the app for the external editor.
                clearForegroundFlag();
                logEvent(this.currentStep + "_Click_miPermission_per", "click");
                this.miPermissionLauncher.launch(intent);
            }
        } catch (Exception e) {
            // Any exception while checking or launching, such as no activity for the intent, skips
            // the remaining grants and goes to the next screen.
            Log.e("exc", e.toString());
            navigateToNextScreen();
        }
    }

    /**
     * Builds an explicit intent to the device's autostart list, chosen by Build.MANUFACTURER
     * compared without case. For some manufacturers a first component is tried, and when
     * queryIntentActivities finds no match for it, an alternative component is set.
     */
    public final void openAutoStartSettings() {
        try {
            Intent intent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            // Vendor-specific autostart settings screens
            if ("xiaomi".equalsIgnoreCase(manufacturer) || "poco".equalsIgnoreCase(manufacturer)) {
                // Two manufacturer names share the same settings component.
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                // If this component resolves to nothing, a second known component is tried in its
                // place.
                List<ResolveInfo> queryIntentActivities = getPackageManager().queryIntentActivities(intent, 65536);
                if (queryIntentActivities.size() == 0) {
                    intent.setComponent(new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
                }
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if ("Letv".equalsIgnoreCase(manufacturer) || "leeco".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            } else if ("Honor".equalsIgnoreCase(manufacturer) || "huawei".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                List<ResolveInfo> queryIntentActivities2 = getPackageManager().queryIntentActivities(intent, 65536);
                if (queryIntentActivities2.size() == 0) {
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                }
            } else if ("oneplus".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
                List<ResolveInfo> queryIntentActivities3 = getPackageManager().queryIntentActivities(intent, 65536);
                if (queryIntentActivities3.size() == 0) {
                    intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                }
            }
            // Final check on whichever component was chosen; for manufacturers not listed, the
            // intent carries no target. With no matching activity the user is moved on without a
            // settings screen.
            List<ResolveInfo> queryIntentActivities = getPackageManager().queryIntentActivities(intent, 65536);
            if (queryIntentActivities.size() > 0) {
                // Cleared just before the app hands over to the external autostart screen.
                clearForegroundFlag();
                logEvent(this.currentStep + "_Click_AutoStar_per", "click");
                this.autoStartLauncher.launch(intent);
            } else {
                navigateToNextScreen();
            }
        } catch (Exception e) {
            Log.e("exc", e.toString());
            navigateToNextScreen();
        }
    }

    /**
     * Sends the event only while the launch counter, which SplashActivity raises by one on each
     * create, is at most the stored print threshold (default 1). For example, counter 1 with
     * threshold 1 sends the event, while counter 2 only writes a local log line with both numbers.
     */
    public final void logEvent(String eventName, String action) {
        ThemePreferences themePreferences = SyncHelper.getConfig(this);
        if (themePreferences.prefs.getInt("pref_app_counter_for_event", 0) <= SyncHelper.getConfig(this).prefs.getInt("pref_event_print_app_start_counter", 1)) {
            Log.e("msg", "isPrintEventLog true");
            EventLogger.logEvent(this, eventName, action, "PermissionActivity");
        } else {
            Log.e("msg", "isPrintEventLog false appCounterForEvent-> " + SyncHelper.getConfig(this).prefs.getInt("pref_app_counter_for_event", 0) + "  eventPrintAppStartCount-> " + SyncHelper.getConfig(this).prefs.getInt("pref_event_print_app_start_counter", 1));
        }
    }

    /**
     * Prepares the language screen that comes after this one: its native ad starts loading while
     * the user finishes the grants, unless one is already held or loading.
     */
    public final void openLanguageScreen() {
        if (MyApplication.nativeLanguageAd == null && !MyApplication.isNativeLanguageLoading) {
            new NativeAdLoader(this).loadLanguageAdAlt();
        }
    }

    /** Opens the privacy policy in the browser; the app stays on this step. */
    public final void openPrivacyPolicy() {
        clearForegroundFlag();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
        } catch (ActivityNotFoundException e) {
            Log.e(logTag, "no browser for the privacy policy", e);
        }
    }

    /**
     * The first call runs the lazy initializer and later calls return the same cached instance.
     */
    public final PermissionBinding getBinding() {
        return (PermissionBinding) ((Lazy) this.binding).getValue();
    }

    /**
     * Set in onCreate; reading it before then goes to the uninitialized-property exception path
     * instead of returning null.
     */
    public final FullScreenIntentPermission fullScreenIntentPermissionManager() {
        FullScreenIntentPermission fullScreenIntentPermission = this.fullScreenIntentPermissionManager;
        if (fullScreenIntentPermission != null) {
            return fullScreenIntentPermission;
        }
        ThemeUtils.throwUninitializedPropertyAccessException("fullScreenIntentPermissionManager");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The event carries the step that was showing, for example Per_Call_click_back_Close.
        logEvent(this.currentStep + "_click_back_Close", "click");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // Created before any step is shown, because showCurrentStep and onResume read it through
        // the throwing getter.
        this.fullScreenIntentPermissionManager = new FullScreenIntentPermission(this);
        // Fast path: when isContinue is set and phone state, overlays, background start and
        // notifications are all allowed, the user is forwarded at once, and theming, steps and the
        // banner are not set up.
        if (SyncHelper.getConfig(this).prefs.getBoolean("isContinue", false) && ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == 0 && Settings.canDrawOverlays(this) && ViewFinder.isBackgroundAllowed(this) && ViewFinder.isNotificationAllowed(this)) {
            navigateToNextScreen();
        } else {
            applyThemeColors();
            showCurrentStep();
            FrameLayout frameLayout = getBinding().bannerContainer;
            MaterialDivider materialDivider = getBinding().divider;
            Log.w("SplashTag", "loadBannerPermissionAd banner ad req to loading");
            BannerAdLoader bannerAdLoader = new BannerAdLoader();
            String adUnitId;
            // Choosing the ad unit: with ads enabled the stored pref_id_banner_intro_ad is used,
            // and an empty stored value falls back to banner_permission_ads_id, so a stored ""
            // yields the resource id. With ads disabled the test banner id is used.
            if (AdUtils.isAdsEnabled(this)) {
                ThemePreferences themePreferences = SyncHelper.getConfig(this);
                SharedPreferences prefs = themePreferences.prefs;
                adUnitId = "";
                String storedId = prefs.getString("pref_id_banner_intro_ad", "");
                if (storedId != null) {
                    adUnitId = storedId;
                }
                if (adUnitId.length() == 0) {
                    adUnitId = getString(R.string.banner_permission_ads_id);
                }
            } else {
                adUnitId = getString(R.string.test_banner_ads_id);
            }
            bannerAdLoader.load(this, frameLayout, materialDivider, adUnitId, "");
        }
        // Runs on both the fast path and the step path.
        AppUtils.trackScreen(this, "activity", "PermissionActivity");
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyThemeColors();
        clearForegroundFlag();
        // Runs only after a full-screen-intent request has left both requestPending and
        // checkPending set, and the null check keeps the throwing getter from firing. The chain
        // then resumes at the first missing grant: background start, then notifications, then the
        // next screen.
        if (this.fullScreenIntentPermissionManager != null && fullScreenIntentPermissionManager().requestPending && fullScreenIntentPermissionManager().checkPending) {
            if (!ViewFinder.isBackgroundAllowed(this)) {
                requestBackgroundStartPermission();
            } else if (!ViewFinder.isNotificationAllowed(this)) {
                openAutoStartSettings();
            } else {
                navigateToNextScreen();
            }
            // Clearing requestPending makes this block run once per request, so later resumes do
            // not repeat the chain.
            fullScreenIntentPermissionManager().requestPending = false;
        }
    }
}
