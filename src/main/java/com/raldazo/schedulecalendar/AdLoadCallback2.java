package com.raldazo.schedulecalendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.raldazo.schedulecalendar.ui.activity.intro.LanguageActivity;

/**
 * Mode 14: the language screen's native ad slot (MyApplication.nativeAdCallback); NativeAdLoader
 * hands it the intro native ad when that arrives after the screen showed its placeholder.
 * The drawer's calendar rows also hold their views in one: an account row (text, drop-down, icon)
 * and, mode 16, a calendar row (check box).
 */
public final class AdLoadCallback2 implements NativeAd.OnNativeAdLoadedListener, CalendarItemBinding {
    public final int mode;
    public final Object host;
    public final Object loader;
    public final ViewGroup root;
    public final TextView textView;
    public final View imageView;
    public final ImageView icon;
    public final View checkBox;

    public AdLoadCallback2(int mode, Object host, Object loader) {
        this.mode = mode;
        this.host = host;
        this.loader = loader;
        // Mode 16 is a calendar row: host is its root layout and loader its check box. Every other
        // mode leaves the row views null.
        this.root = mode == 16 ? (ViewGroup) host : null;
        this.checkBox = mode == 16 ? (CompoundButton) loader : null;
        this.textView = null;
        this.imageView = null;
        this.icon = null;
    }

    /**
     * Account rows have no mode, host or loader. Their mode of 0 makes onNativeAdLoaded return at
     * once.
     */
    public AdLoadCallback2(ViewGroup root, TextView textView, ImageView dropDown, ImageView icon) {
        this.mode = 0;
        this.host = null;
        this.loader = null;
        this.root = root;
        this.textView = textView;
        this.imageView = dropDown;
        this.icon = icon;
        this.checkBox = null;
    }

    public ViewGroup getRoot() {
        return root;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Row instances (mode 0 or 16) share this listener type, so only the language screen's
        // slot (mode 14) may touch an ad.
        if (mode != 14) {
            return;
        }
        LanguageActivity activity = (LanguageActivity) host;
        // This is the same late-arrival guard as the holiday slot: a closed screen gets no ad.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The container and its section are revealed before the ad is placed, here at BIG size.
        activity.getBinding().adContainer.setVisibility(View.VISIBLE);
        activity.getBinding().adSection.setVisibility(View.VISIBLE);
        ((NativeAdLoader) loader).showNativeAd(activity.getBinding().adContainer, nativeAd, WidgetSize.BIG, false);
    }
}
