/*
 * Builds the settings screen. Switches and labels are read from stored preferences, and each row
 * is tied to a listener keyed by a small index. onCreate shows the consent row only when
 * "is_revoke_consent" is set. Each switch is given its stored state before its change listener is
 * attached. The snooze, calendar view, week start and version labels are then filled in, and the
 * screen subscribes to the theme view model. Two result launchers are registered while the object
 * is constructed, before onCreate. applyThemeColors runs in onCreate and again on every resume.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.raldazo.schedulecalendar.ActivityLauncher;
import com.raldazo.schedulecalendar.AdController;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.BindingProvider;
import com.raldazo.schedulecalendar.ClickActionListener;
import com.raldazo.schedulecalendar.DispatchLambda;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.FontLoader;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.PrefUtils;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SettingScreenCallbacks;
import com.raldazo.schedulecalendar.ResultContract;
import com.raldazo.schedulecalendar.RowClickListener;
import com.raldazo.schedulecalendar.SettingBinding;
import com.raldazo.schedulecalendar.SettingsClickListener;
import com.raldazo.schedulecalendar.SwitchCheckListener;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ToastUtils;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.simplemobiletools.commons.views.MyMaterialSwitch;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class SettingActivity extends BaseActivity {
    /**
     * Assigned near the end of onCreate and observed with this activity as the lifecycle owner.
     */
    public BindingProvider themeViewModel;
    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(this, 18));
    /**
     * Both launchers are created as field initialisers, so they are registered during
     * construction, before onCreate runs. Each has its own SettingScreenCallbacks index, 0 or 1.
     */
    public final ActivityLauncher exportLauncher = (ActivityLauncher) registerForResult(new ResultContract(1), new SettingScreenCallbacks(this, 0));
    public final ActivityLauncher importLauncher = (ActivityLauncher) registerForResult(new ResultContract(1), new SettingScreenCallbacks(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        View contentView = getBinding().root;
        setContentView(contentView);
        View mainView = findViewById(R.id.main);
        InsetsHelper.applyInsets(mainView, new InsetsListener(18));
        this.applyThemeColors();
        SettingBinding binding;
        MyMaterialSwitch toggle;
        // A missing "is_revoke_consent" preference counts as true, so the consent row is shown
        // unless the flag is stored as false.
        if (SyncHelper.getConfig(this).prefs.getBoolean("is_revoke_consent", true)) {
            getBinding().llRevokeConsent.setVisibility(View.VISIBLE);
        } else {
            getBinding().llRevokeConsent.setVisibility(View.GONE);
        }
        getBinding().llRevokeConsent.setOnClickListener(v -> AdController.getInstance(this).revokeConsent(this));

        // Screen after calls
        binding = getBinding();
        toggle = binding.switchPostCallScreen;
        // Each switch gets its stored state before its listener is attached. Because the change
        // listener is not yet set, the initial setChecked does not fire it.
        toggle.setChecked(PrefUtils.isPostCallEnabled(this));
        toggle.setOnCheckedChangeListener(new SwitchCheckListener(this, 4));

        // Touch haptics
        binding = getBinding();
        toggle = binding.switchTouchHaptics;
        // Defaults when a key is missing are true for "touch_haptics" and "notification_vibration"
        // and false for "week_numbers".
        toggle.setChecked(SyncHelper.getConfig(this).prefs.getBoolean("touch_haptics", true));
        toggle.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));

        // Notification vibration
        binding = getBinding();
        toggle = binding.switchNotificationVibration;
        toggle.setChecked(SyncHelper.getConfig(this).prefs.getBoolean("notification_vibration", true));
        toggle.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));

        // Highlight weekends
        binding = getBinding();
        toggle = binding.switchHighlightWeekend;
        toggle.setChecked(SyncHelper.getConfig(this).isHighlightWeekends());
        toggle.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));

        // Week numbers
        binding = getBinding();
        toggle = binding.switchWeekNumber;
        toggle.setChecked(SyncHelper.getConfig(this).prefs.getBoolean("week_numbers", false));
        toggle.setOnCheckedChangeListener(new SwitchCheckListener(this, 3));

        // Set up all clickable rows
        getBinding().llPostCall.setOnClickListener(new RowClickListener(getBinding(), 0));
        getBinding().loutTouchHaptics.setOnClickListener(new RowClickListener(this.getBinding(), 1));
        getBinding().loutNotificationVibration.setOnClickListener(new RowClickListener(this.getBinding(), 2));
        getBinding().loutHighlightWeekend.setOnClickListener(new RowClickListener(this.getBinding(), 3));
        getBinding().loutWeekNumber.setOnClickListener(new RowClickListener(this.getBinding(), 4));

        binding = getBinding();
        binding.icBack.setOnClickListener(new SettingsClickListener(this, 0));

        // Loaded once here and passed only to the snooze row's listener.
        Typeface roboto = FontLoader.load(this, R.font.font_inter_regular);

        binding = getBinding();
        binding.loutLanguage.setOnClickListener(new SettingsClickListener(this, 1));

        binding = getBinding();
        binding.loutThemes.setOnClickListener(new SettingsClickListener(this, 2));

        binding = this.getBinding();
        binding.loutSnooze.setOnClickListener(new ClickActionListener(6, this, roboto));

        binding = this.getBinding();
        binding.loutCalView.setOnClickListener(new SettingsClickListener(this, 3));

        binding = this.getBinding();
        binding.loutWeekStart.setOnClickListener(new SettingsClickListener(this, 4));

        binding = this.getBinding();
        binding.loutShare.setOnClickListener(new SettingsClickListener(this, 5));

        binding = this.getBinding();
        binding.loutRate.setOnClickListener(new SettingsClickListener(this, 6));

        binding = this.getBinding();
        binding.loutFeedback.setOnClickListener(new SettingsClickListener(this, 7));

        binding = this.getBinding();
        binding.loutPrivacy.setOnClickListener(new SettingsClickListener(this, 8));

        TextView snoozeDelayView = this.getBinding().tvSnooze;
        // The stored "snooze_delay" value, default 10, is multiplied by 60 before formatting, so
        // the default reaches formatDuration as 600.
        CharSequence snoozeDelayText = ToastUtils.formatDuration(this, SyncHelper.getConfig(this).prefs.getInt("snooze_delay", 10) * 60);
        snoozeDelayView.setText(snoozeDelayText);

        this.updateViewModeLabel();

        this.updateWeekStartLabel();

        // Append the version label
        TextView versionView = this.getBinding().tvVersion;
        // Reads the text currently in the view and appends a space and getCurrentDateLabel().
        // Running this a second time would append the label twice.
        CharSequence versionText = this.getBinding().tvVersion.getText();
        CharSequence versionLabel = versionText + " " + this.getCurrentDateLabel();
        versionView.setText(versionLabel);

        this.themeViewModel = BindingProvider.INSTANCE.getViewModel(this);
        // SettingScreenCallbacks index 2 receives the theme view model's updates for as long as
        // this activity's lifecycle allows.
        this.themeViewModel.observe(this, new SettingScreenCallbacks(this, 2));
        AppUtils.trackScreen(this, "activity", "SettingActivity");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("ThemeTag", "onResume setting activity");

        this.applyThemeColors();
    }

    public final SettingBinding getBinding() {
        return (SettingBinding) ((Lazy) binding).getValue();
    }

    /**
     * Applies the background colour to the status bar and window, the text colour to every row
     * icon and the title, and a three-colour set to the four preference switches.
     */
    public final void applyThemeColors() {
        SettingBinding settingBinding = this.getBinding();
        int currentBackgroundColor = AppUtils.getBackgroundColor(this);
        setStatusBarColor(currentBackgroundColor);
        // The same background colour also fills the window's decor view behind the layout.
        int currentTextColor = AppUtils.getBackgroundColor(this);
        this.getWindow().getDecorView().setBackgroundColor(currentTextColor);
        int textColor1 = AppUtils.getTextColor(this);
        ViewTintHelper.applyTint(settingBinding.icBack, textColor1);
        TextView descriptionTextView = settingBinding.tvTitleToolbar;
        descriptionTextView.setTextColor(textColor1);
        ViewTintHelper.applyTint(settingBinding.ivLan, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivTheme, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivNotificationVibration, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivTouchHaptics, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivSnooze, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivCalView, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivHighlightWeekend, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivWeekNumber, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivWeekStart, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivShare, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivRate, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivFeedback, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivPrivacy, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivAbout, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivRevokeConsent, textColor1);
        ViewTintHelper.applyTint(settingBinding.ivPostCall, textColor1);
        int switchTrackColor = AppUtils.getHighlightColor(this);
        int switchThumbColorOn = AppUtils.getBackgroundColor(this);
        // Each switch receives the text colour, the highlight colour and the background colour, in
        // that order. The post-call switch is not recoloured here.
        settingBinding.switchTouchHaptics.setColors(textColor1, switchTrackColor,
                switchThumbColorOn
        );
        settingBinding.switchNotificationVibration.setColors(textColor1, switchTrackColor,
                switchThumbColorOn
        );
        settingBinding.switchHighlightWeekend.setColors(textColor1, switchTrackColor,
                switchThumbColorOn
        );
        settingBinding.switchWeekNumber.setColors(textColor1, switchTrackColor,
                switchThumbColorOn
        );
    }

    public final void updateViewModeLabel() {
        // Maps the stored view type to a label: 5 gives day, 4 week, 2 year, and 7 or any other
        // value month. For example, a stored 3 shows month.
        int viewMode = SyncHelper.getConfig(this).getViewType();
        String modeString;
        switch (viewMode) {
            case 5:
                modeString = this.getString(R.string.day);
                break;
            case 4:
                modeString = this.getString(R.string.week);
                break;
            case 2:
                modeString = this.getString(R.string.year);
                break;
            case 7:
            default:
                modeString = this.getString(R.string.month);
        }

        this.getBinding().tvCalView.setText(modeString);
    }

    public final void updateWeekStartLabel() {
        SettingBinding binding1 = this.getBinding();
        TextView weekStartLabel = binding1.tvWeekStart;
        // Only 1 to 7 are accepted, mapping Monday to Sunday in order. Any other stored value,
        // such as 0, throws IllegalArgumentException and stops onCreate.
        int dayRes = SyncHelper.getConfig(this).getWeekStart();

        int resId;
        switch (dayRes) {
            case 1:
                resId = R.string.monday;
                break;
            case 2:
                resId = R.string.tuesday;
                break;
            case 3:
                resId = R.string.wednesday;
                break;
            case 4:
                resId = R.string.thursday;
                break;
            case 5:
                resId = R.string.friday;
                break;
            case 6:
                resId = R.string.saturday;
                break;
            case 7:
                resId = R.string.sunday;
                break;
            default:
                throw new IllegalArgumentException("Invalid day: " + dayRes);
        }

        String dayString = this.getString(resId);

        weekStartLabel.setText(dayString);
    }

    /** Opens the privacy policy in the browser. */
    public final void openPrivacy() {
        // If no app can handle the view intent, startActivity throws. The exception is logged and
        // the screen stays open.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
        } catch (Exception e) {
            Log.e("SettingTag", "no browser for the privacy policy", e);
        }
    }

    /** Opens a mail to the feedback address, with the app version in the subject. */
    public final void openFeedback() {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps. If none is installed,
        // the failure is caught and logged.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject) + " " + getCurrentDateLabel());
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.e("SettingTag", "no mail app for the feedback", e);
        }
    }
}
