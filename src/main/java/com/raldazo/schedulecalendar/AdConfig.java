package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/** A banner slot's ad unit, and the banner size that fills the screen's width. */
public final class AdConfig {
    public final String adUnitId;

    public AdConfig(String adUnitId) {
        // A null unit id is stored as empty, so adUnitId is never null.
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public static AdSize computeAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels are converted to dp and truncated: 1080 px at density 2.75 gives 392 dp.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }
}
