/*
 * Holds every view of the settings screen as a final field, so listeners and the activity can
 * reach them without lookups. The constructor stores each argument in the field of the same name,
 * and getRoot returns the top ConstraintLayout. RowClickListener toggles the five switches through
 * this object. Renaming or removing a switch field here means changing that listener too.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplemobiletools.commons.views.MyMaterialSwitch;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of the settings screen (R.layout.activity_setting), built by DispatchLambda 18.
 * Each field is named after its view's id.
 */
public final class SettingBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    /**
     * There are seventeen image views. icBack comes first and the iv fields follow in alphabetical
     * order, the same order as the constructor's parameters.
     */
    public final AppCompatImageView icBack, ivAbout, ivCalView, ivFeedback, ivHighlightWeekend, ivLan,
            ivNotificationVibration, ivPostCall, ivPrivacy, ivRate, ivRevokeConsent, ivShare, ivSnooze,
            ivTheme, ivTouchHaptics, ivWeekNumber, ivWeekStart;
    /**
     * There are fifteen LinearLayouts: the two ll fields first, then the lout fields in
     * alphabetical order.
     */
    public final LinearLayout llPostCall, llRevokeConsent, loutCalView, loutFeedback, loutHighlightWeekend,
            loutLanguage, loutNotificationVibration, loutPrivacy, loutRate, loutShare, loutSnooze, loutThemes,
            loutTouchHaptics, loutWeekNumber, loutWeekStart;
    /**
     * The five switches are declared alphabetically, not in RowClickListener's row order. That
     * order is 0 switchPostCallScreen, 1 switchTouchHaptics, 2 switchNotificationVibration, 3
     * switchHighlightWeekend, and any other row switchWeekNumber.
     */
    public final MyMaterialSwitch switchHighlightWeekend, switchNotificationVibration, switchPostCallScreen,
            switchTouchHaptics, switchWeekNumber;
    /**
     * Five label views. tvSnooze is the one SnoozeDelayCallback writes the chosen delay into.
     */
    public final MyTextView tvCalView, tvSnooze, tvTitleToolbar, tvVersion, tvWeekStart;

    /**
     * The constructor takes 43 views: root, 17 image views, 15 LinearLayouts, 5 switches and 5
     * text views, grouped by type in the same order as the fields. Many arguments share a type, so
     * passing two of them in swapped positions compiles without error and wires the wrong view to
     * the field.
     */
    public SettingBinding(ConstraintLayout root, AppCompatImageView icBack, AppCompatImageView ivAbout,
            AppCompatImageView ivCalView, AppCompatImageView ivFeedback, AppCompatImageView ivHighlightWeekend,
            AppCompatImageView ivLan, AppCompatImageView ivNotificationVibration, AppCompatImageView ivPostCall,
            AppCompatImageView ivPrivacy, AppCompatImageView ivRate, AppCompatImageView ivRevokeConsent,
            AppCompatImageView ivShare, AppCompatImageView ivSnooze, AppCompatImageView ivTheme,
            AppCompatImageView ivTouchHaptics, AppCompatImageView ivWeekNumber, AppCompatImageView ivWeekStart,
            LinearLayout llPostCall, LinearLayout llRevokeConsent, LinearLayout loutCalView,
            LinearLayout loutFeedback, LinearLayout loutHighlightWeekend, LinearLayout loutLanguage,
            LinearLayout loutNotificationVibration, LinearLayout loutPrivacy, LinearLayout loutRate,
            LinearLayout loutShare, LinearLayout loutSnooze, LinearLayout loutThemes,
            LinearLayout loutTouchHaptics, LinearLayout loutWeekNumber, LinearLayout loutWeekStart,
            MyMaterialSwitch switchHighlightWeekend, MyMaterialSwitch switchNotificationVibration,
            MyMaterialSwitch switchPostCallScreen, MyMaterialSwitch switchTouchHaptics,
            MyMaterialSwitch switchWeekNumber, MyTextView tvCalView, MyTextView tvSnooze,
            MyTextView tvTitleToolbar, MyTextView tvVersion, MyTextView tvWeekStart) {
        // Each assignment copies its argument unchanged. No view is checked for null here, so a
        // missing view only fails later, where its field is used.
        this.root = root;
        this.icBack = icBack;
        this.ivAbout = ivAbout;
        this.ivCalView = ivCalView;
        this.ivFeedback = ivFeedback;
        this.ivHighlightWeekend = ivHighlightWeekend;
        this.ivLan = ivLan;
        this.ivNotificationVibration = ivNotificationVibration;
        this.ivPostCall = ivPostCall;
        this.ivPrivacy = ivPrivacy;
        this.ivRate = ivRate;
        this.ivRevokeConsent = ivRevokeConsent;
        this.ivShare = ivShare;
        this.ivSnooze = ivSnooze;
        this.ivTheme = ivTheme;
        this.ivTouchHaptics = ivTouchHaptics;
        this.ivWeekNumber = ivWeekNumber;
        this.ivWeekStart = ivWeekStart;
        this.llPostCall = llPostCall;
        this.llRevokeConsent = llRevokeConsent;
        this.loutCalView = loutCalView;
        this.loutFeedback = loutFeedback;
        this.loutHighlightWeekend = loutHighlightWeekend;
        this.loutLanguage = loutLanguage;
        this.loutNotificationVibration = loutNotificationVibration;
        this.loutPrivacy = loutPrivacy;
        this.loutRate = loutRate;
        this.loutShare = loutShare;
        this.loutSnooze = loutSnooze;
        this.loutThemes = loutThemes;
        this.loutTouchHaptics = loutTouchHaptics;
        this.loutWeekNumber = loutWeekNumber;
        this.loutWeekStart = loutWeekStart;
        // These five fields are the only ones RowClickListener reads. Each one it toggles must be
        // set here.
        this.switchHighlightWeekend = switchHighlightWeekend;
        this.switchNotificationVibration = switchNotificationVibration;
        this.switchPostCallScreen = switchPostCallScreen;
        this.switchTouchHaptics = switchTouchHaptics;
        this.switchWeekNumber = switchWeekNumber;
        this.tvCalView = tvCalView;
        this.tvSnooze = tvSnooze;
        this.tvTitleToolbar = tvTitleToolbar;
        this.tvVersion = tvVersion;
        this.tvWeekStart = tvWeekStart;
    }

    @Override
    public View getRoot() {
        // Gives back the root ConstraintLayout that was passed to the constructor.
        return root;
    }
}
