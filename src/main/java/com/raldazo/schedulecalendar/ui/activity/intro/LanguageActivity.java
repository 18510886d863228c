package com.raldazo.schedulecalendar.ui.activity.intro;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldazo.schedulecalendar.ActionDispatcher;
import com.raldazo.schedulecalendar.ActivityCallback;
import com.raldazo.schedulecalendar.ActivityClickHandler;
import com.raldazo.schedulecalendar.ActivityLanguageBinding;
import com.raldazo.schedulecalendar.AdController;
import com.raldazo.schedulecalendar.AdLoadCallback2;
import com.raldazo.schedulecalendar.AdUtils;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.EventLogger;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.LanguageAdapter;
import com.raldazo.schedulecalendar.MyApplication;
import com.raldazo.schedulecalendar.NativeAdLoader;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.ScheduleUtils;
import com.raldazo.schedulecalendar.ThemePreferences;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.ViewVisibility;
import com.raldazo.schedulecalendar.WidgetSize;
import com.raldazo.schedulecalendar.DispatchLambda;
import com.raldazo.schedulecalendar.models.LanguageData;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Language picker, used both inside the introduction flow and as a normal screen. Ads, event
 * logging and app initialization apply only in the introduction flow.
 */
public final class LanguageActivity extends BaseActivity {

    public ArrayList<LanguageData> languages;

    public LanguageAdapter languageAdapter;

    /**
     * Position of the saved language in languages, or -1 when no entry matches.
     */
    public int selectedIndex;

    public boolean isIntroduction;

    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(this, 8));

    public AdController adManager;

    public static final int DEFAULT_INDEX = 0;

    /**
     * onCreate replaces this list with a new one before filling it.
     */
    public LanguageActivity() {
        languages = new ArrayList<>();
    }

    //Logs the back click after the default back handling
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Logs "Lan_click_back_Close"; logEvent drops it outside the introduction flow.
        logEvent(this.eventPrefix + "_click_back_Close", "click");
    }


    //CALLED WHEN THE ACTIVITY IS BEING CREATED (ONCE WHEN INSTANTIATED)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Preparing the Window
        setupWindow();
        EdgeToEdgeHelper.enable(this);

        //Setting the View of the activity
        setContentView(getBinding().root);

        // Set up window insets for the main view
        // The order of the add calls below sets the adapter positions used by selectedIndex. Each
        // code must equal the value stored under "select_language" to be found again.
        InsetsHelper.applyInsets(findViewById(R.id.main), new InsetsListener(9));

        // Initializing a list to store language data
        languages = new ArrayList<>();

        // Adding language options to the list
        languages.add(new LanguageData(
                getString(R.string.english),
                "en",
                ContextCompat.getDrawable(this, R.drawable.english)));
        languages.add(new LanguageData(
                getString(R.string.spanish),
                "es",
                ContextCompat.getDrawable(this, R.drawable.ic_spain__flag)));
        languages.add(new LanguageData(
                getString(R.string.hindi),
                "hi",
                ContextCompat.getDrawable(this, R.drawable.ic_india_flag)));
        languages.add(new LanguageData(
                getString(R.string.french),
                "fr",
                ContextCompat.getDrawable(this, R.drawable.ic_france_flag)));
        languages.add(new LanguageData(
                getString(R.string.chinese),
                "zh",
                ContextCompat.getDrawable(this, R.drawable.ic_china_flag)));
        languages.add(new LanguageData(
                getString(R.string.arabic),
                "ar",
                ContextCompat.getDrawable(this, R.drawable.ic_arabic_lang)));
        languages.add(new LanguageData(
                getString(R.string.filipino),
                "fil",
                ContextCompat.getDrawable(this, R.drawable.filipino)));
        languages.add(new LanguageData(
                getString(R.string.russian),
                "ru",
                ContextCompat.getDrawable(this, R.drawable.ic_russia_flag)));
        languages.add(new LanguageData(
                getString(R.string.portuguese),
                "pt",
                ContextCompat.getDrawable(this, R.drawable.ic_portugal_flag)));
        languages.add(new LanguageData(
                getString(R.string.italian),
                "it",
                ContextCompat.getDrawable(this, R.drawable.ic_italy_flag)));
        languages.add(new LanguageData(
                getString(R.string.dutch),
                "nl",
                ContextCompat.getDrawable(this, R.drawable.ic_netherlands_flag)));
        languages.add(new LanguageData(
                getString(R.string.bengali),
                "bn",
                ContextCompat.getDrawable(this, R.drawable.bengali)));
        languages.add(new LanguageData(
                getString(R.string.german),
                "de",
                ContextCompat.getDrawable(this, R.drawable.ic_germany_flag)));
        languages.add(new LanguageData(
                getString(R.string.japanese),
                "ja",
                ContextCompat.getDrawable(this, R.drawable.ic_japan_flag)));
        languages.add(new LanguageData(
                getString(R.string.urdu),
                "ur",
                ContextCompat.getDrawable(this, R.drawable.urdu)));
        languages.add(new LanguageData(
                getString(R.string.vietnamese),
                "vi",
                ContextCompat.getDrawable(this, R.drawable.ic_vietnam_flag)));

        //Reading whether the screen is opened from the introduction flow
        if (getIntent() != null) {
            // Defaults to false when the extra is absent.
            isIntroduction = getIntent().getBooleanExtra("extra_isIntroduction", false);
        }

        AdController manager = AdController.Companion.getInstance(this);
        this.adManager = manager;

        //Loading an ad during the introduction flow
        if (isIntroduction) {
            // The ad controller is loaded only during the introduction flow.
            adManager.load(this, new ActivityCallback(this, 11));
        }

        //Showing a preloaded native ad, a loading state, or nothing when no ad unit is set
        NativeAdLoader adUtils = new NativeAdLoader(this);
        NativeAd nativeAdRef = MyApplication.nativeLanguageAd;
        WidgetSize size = WidgetSize.BIG;
        // Three cases: a preloaded native ad is shown at once; an empty ad unit id hides both ad
        // views; otherwise a loading placeholder stays until the ad arrives.
        if (nativeAdRef != null) {
            getBinding().adContainer.setVisibility(View.VISIBLE);
            getBinding().adSection.setVisibility(View.VISIBLE);
            FrameLayout adContainer = getBinding().adContainer;
            nativeAdRef = MyApplication.nativeLanguageAd;
            Intrinsics.checkNotNull(nativeAdRef);
            adUtils.showNativeAd(adContainer, nativeAdRef, size, false);
        } else if (AdUtils.getAdUnitId(this).length() == 0) {
            getBinding().adContainer.setVisibility(View.GONE);
            getBinding().adSection.setVisibility(View.GONE);
        } else {
            getBinding().adContainer.setVisibility(View.VISIBLE);
            getBinding().adSection.setVisibility(View.VISIBLE);
            adUtils.showNativeLoading(getBinding().adContainer, size, false);
        }


        //Callback invoked by the application for native ads
        AdLoadCallback2 callback = new AdLoadCallback2(14, this, adUtils);
        // Stored in a static field on MyApplication, so the application can reach this activity
        // and adUtils when an ad loads later.
        MyApplication.nativeAdCallback = callback;

        //The done button is hidden during the introduction flow
        if (isIntroduction) {
            ViewVisibility.beGone(getBinding().doneButton);
        } else {
            ViewVisibility.beVisible(getBinding().doneButton);
        }

        //Done button
        getBinding().doneButton.setOnClickListener(new ActivityClickHandler(this, 1));
        //Back button
        getBinding().backButton.setOnClickListener(new ActivityClickHandler(this, 0));
        //Finding the index of the saved language, -1 when it is not in the list
        int defaultIndex = DEFAULT_INDEX;
        // defaultIndex counts the entries that don't match; running off the end sets -1. Example:
        // saved "fr" gives 3, saved "en" gives 0, and an unknown code gives -1.
        Iterator iterator = languages.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                defaultIndex = -1;
                break;
            }
            LanguageData language = (LanguageData) iterator.next();
            String languageCode = language.getLanguageCode();
            // A missing or null preference counts as "en", so with no saved choice English, index
            // 0, is selected.
            String savedLanguage = SyncHelper.getConfig(this).prefs.getString("select_language", "en");
            if (savedLanguage == null) {
                savedLanguage = "en";
            }
            boolean matches;
            if (Intrinsics.areEqual(languageCode, savedLanguage)) {
                matches = true;
            } else {
                matches = false;
            }

            if (matches) {
                break;
            }

            ++defaultIndex;
        }
        this.selectedIndex = defaultIndex;

        //Initialize lin. layout manager to the recycler view with the adapter
        getBinding().languageList.setLayoutManager(new LinearLayoutManager(this));
        languageAdapter = new LanguageAdapter(this, languages, new ActionDispatcher(this, 12));
        // Set before setAdapter so the first bind already shows the selection.
        languageAdapter.selectedPosition = selectedIndex;
        getBinding().languageList.setAdapter(languageAdapter);

        //Scroll to intial selected index
        if (selectedIndex != -1) {
            // Scrolling is skipped when the saved language was not found.
            getBinding().languageList.scrollToPosition(selectedIndex);
        }

        // Apply highlight color to the done button
        int highlightColor = AppUtils.getHighlightColor(this);
        ViewTintHelper.applyTint(getBinding().doneButton, highlightColor);

        //Initialize the app if the activity is forwarded from introduction activity
        if (isIntroduction && !MyApplication.initialized) {
            // Guarded by MyApplication.initialized so the introduction flow doesn't run initialize
            // again once that flag is set.
            MyApplication appInstance = new MyApplication();
            appInstance.initialize();
        }
        //Screen tracking
        AppUtils.trackScreen(this, "activity", "LanguageActivity");
    }

    //CALLED WHEN THE ACTIVITY WILL START INTERACTING WITH THE USER (AFTER THE ALLOCATION OF RESOURCES TO THE ACTIVITY)
    @Override
    public final void onResume() {
        super.onResume();
        //Background color of the whole screen
        int color = AppUtils.getBackgroundColor(this);
        // Colors are re-applied on every resume, so theme changes made elsewhere show when the
        // user returns.
        getBinding().main.setBackgroundColor(color);

        //Background color of the native ad container

        int color1 = AppUtils.getSurfaceColor(this);
        getBinding().adContainer.setBackgroundColor(color1);

        ConstraintLayout mainLayout = getBinding().main;
        Intrinsics.checkNotNullExpressionValue(mainLayout, "main");
        AppUtils.applyWindowInsets(this, mainLayout);

        // Only the status bar is colored here; the navigation bar is left as it is.
        setStatusBarColor(color);

        //Tinting the buttons and the title
        int accentColor = AppUtils.getHighlightColor(this);
        ViewTintHelper.applyTint(getBinding().backButton, AppUtils.getTextColor(this));
        ViewTintHelper.applyTint(getBinding().doneButton, accentColor);
        getBinding().titleText.setTextColor(accentColor);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Paired with the callback onCreate stores, so a late ad load no longer reaches this screen.
        MyApplication.nativeAdCallback = null;
    }

    //HANDLING THE FEATURE OF LOGGING FOR LANG ACTIVITY
    public final void logEvent(String eventName, String eventData) {

        // Events are logged only in the introduction flow, and only while the app counter is at
        // most the print threshold (defaults 0 and 1). Example: counter 1 with threshold 1 logs,
        // counter 2 does not.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        if (isIntroduction) {
            ThemePreferences preferences = SyncHelper.getConfig(this);
            if (preferences.prefs.getInt("pref_app_counter_for_event", 0) <=
                    SyncHelper.getConfig(this)
                            .prefs.getInt("pref_event_print_app_start_counter", 1)) {
                Log.e("msg", "isPrintEventLog true");
                EventLogger.logEvent(this, eventName, "click", "LanguageActivity");
            }
        }
    }

    /**
     * The binding is created on first access through the lazy holder; the first call happens in
     * onCreate's setContentView.
     */
    public final ActivityLanguageBinding getBinding() {
        return (ActivityLanguageBinding) ((Lazy) binding).getValue();
    }

    /**
     * Prefix for event names, for example "Lan" + "_click_back_Close".
     */
    public final String eventPrefix = "Lan";

    /** The bars stay transparent over this edge-to-edge screen; its root pads itself by the insets. */
    public final void setupWindow() {
        useTransparentTop = true;
        useTransparentNavigation = true;
    }
}
