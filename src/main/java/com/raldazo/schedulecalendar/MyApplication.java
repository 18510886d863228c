package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * The application: holds the app-wide static state the screens share. The constructor has no side
 * effects, so code may create a fresh instance just to reach the statics; initialize() and
 * initAds() work from the statics and the attached instance.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static MyApplication instance;
    public static FirebaseAnalytics analytics;

    public static boolean isSplashShowing;
    public static boolean isAppInForeground;
    public static boolean isAppOpen;
    public static boolean isRestarting;
    public static boolean initialized;
    public static boolean isInitialized;
    public static volatile boolean isInitializing;
    public static boolean m_isSettingActivityCreated;

    public static NativeAd nativeLanguageAd;
    public static NativeAd nativeAdsPostCall;
    public static boolean isNativeLanguageLoading;
    public static Object adLoadCallback;
    public static Object nativeAdCallback;
    public static NativeAdLoadListener nativeAdLoadListener;

    public static boolean adsInitialized;
    public static boolean isAdShown;
    public static boolean adLoaded;
    public static boolean adsEnabled = true;
    public static boolean adsBlocked;
    public static boolean allowAppOpenAd = true;
    public static boolean appOpenAllowed = true;
    public static boolean isOpenAdAllowed = true;
    public static boolean showOpenAdOnResume = true;
    public static boolean shouldShowAds = true;
    public static boolean isResumeAllowed = true;
    public static boolean isRatingPending;
    public static boolean foreground;
    public static boolean pro;
    public static boolean bannerLoadError;
    public static boolean isNativeFailedGooglePostCall;

    public static boolean isForegroundServiceStarted;
    public static boolean isCallServiceActive;

    /** The birthday and anniversary event type ids, as CalendarTaskAction 0 loads them. */
    public static long primaryCache;
    public static long secondaryCache;
    public static List calendars;
    public static List calendarAccounts;

    /** The activity on screen, or the one that is about to hand over to the next screen. */
    public static Activity currentActivity;
    private static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before any callbacks are registered, so initialize and initAds find an
        // attached instance from here on.
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    /** Runs once per process; later calls return at once. */
    public void initialize() {
        // Nothing runs before onCreate has set instance. isInitializing turns away a call made
        // while initAds is still running.
        if (isInitialized || isInitializing || instance == null) {
            return;
        }
        isInitializing = true;
        try {
            initAds();
            initialized = true;
            isInitialized = true;
        } finally {
            // This is cleared even when initAds throws. The done flags then stay false, so a later
            // call tries again.
            isInitializing = false;
        }
    }

    public void initAds() {
        // The attached instance's context is used, so calling this on a fresh, unattached instance
        // still works.
        if (!adsInitialized && instance != null) {
            MobileAds.initialize(instance);
            adsInitialized = true;
        }
    }

    /** Called before the app restarts itself through SplashActivity. */
    public void prepareRestart(Activity activity) {
        isRestarting = true;
        setCurrentActivity(activity);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This counts started screens. Opening B over A goes 1 to 2, then A's stop leaves 1, so
        // the app is still in the foreground.
        startedActivities++;
        isAppOpen = true;
        isAppInForeground = true;
        foreground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is clamped at 0, so a stop without a matching start cannot push it negative.
        if (--startedActivities <= 0) {
            startedActivities = 0;
            isAppInForeground = false;
            foreground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // It is cleared only when the destroyed screen is the stored one, so a newer resumed
        // screen is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
