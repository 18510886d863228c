package com.raldazo.schedulecalendar;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;

/**
 * Mode 4: the holiday screen's native ad slot (MyApplication.adLoadCallback); NativeAdLoader hands
 * it the intro native ad when that arrives after the screen showed its placeholder.
 */
public final class AdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final int mode;
    public final Object host;
    public final Object loader;

    public AdLoadCallback(int mode, Object host, Object loader) {
        this.mode = mode;
        this.host = host;
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Mode is not checked here, so host must be an AddHolidayActivity and loader a
        // NativeAdLoader, or these casts throw.
        AddHolidayActivity activity = (AddHolidayActivity) host;
        // The ad can arrive after the screen has closed, so a finishing or destroyed screen does
        // not show it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.getBinding().adContainer.setVisibility(View.VISIBLE);
        activity.getBinding().adLabel.setVisibility(View.VISIBLE);
        ((NativeAdLoader) loader).showNativeAd(activity.getBinding().adContainer, nativeAd, WidgetSize.MEDIUM, true);
    }
}
