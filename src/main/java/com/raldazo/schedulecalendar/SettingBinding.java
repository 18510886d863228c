package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplemobiletools.commons.views.MyMaterialSwitch;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of the settings screen (R.layout.activity_setting), built by DispatchLambda 18.
 * SettingActivity reads them under one-letter names, f to V in the order of the constructor's
 * arguments (f is the root, g the back icon, ... V the week start label).
 */
public final class SettingBinding implements CalendarItemBinding {
    public final ConstraintLayout f;
    public final AppCompatImageView g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w;
    public final LinearLayout x, y, z, A, B, C, D, E, F, G, H, I, J, K, L;
    public final MyMaterialSwitch M, N, O, P, Q;
    public final MyTextView R, S, T, U, V;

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
        this.f = root;
        this.g = icBack;
        this.h = ivAbout;
        this.i = ivCalView;
        this.j = ivFeedback;
        this.k = ivHighlightWeekend;
        this.l = ivLan;
        this.m = ivNotificationVibration;
        this.n = ivPostCall;
        this.o = ivPrivacy;
        this.p = ivRate;
        this.q = ivRevokeConsent;
        this.r = ivShare;
        this.s = ivSnooze;
        this.t = ivTheme;
        this.u = ivTouchHaptics;
        this.v = ivWeekNumber;
        this.w = ivWeekStart;
        this.x = llPostCall;
        this.y = llRevokeConsent;
        this.z = loutCalView;
        this.A = loutFeedback;
        this.B = loutHighlightWeekend;
        this.C = loutLanguage;
        this.D = loutNotificationVibration;
        this.E = loutPrivacy;
        this.F = loutRate;
        this.G = loutShare;
        this.H = loutSnooze;
        this.I = loutThemes;
        this.J = loutTouchHaptics;
        this.K = loutWeekNumber;
        this.L = loutWeekStart;
        this.M = switchHighlightWeekend;
        this.N = switchNotificationVibration;
        this.O = switchPostCallScreen;
        this.P = switchTouchHaptics;
        this.Q = switchWeekNumber;
        this.R = tvCalView;
        this.S = tvSnooze;
        this.T = tvTitleToolbar;
        this.U = tvVersion;
        this.V = tvWeekStart;
    }

    @Override
    public View getRoot() {
        return f;
    }
}
