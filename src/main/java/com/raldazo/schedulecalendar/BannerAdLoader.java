package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Places a screen's banner in its container. A failed load is retried once by BannerAdListener2
 * with {@link #adUnitId}, the slot's second ("failed") unit.
 */
public final class BannerAdLoader {
    public String adUnitId = "";
    public AdView adView;

    /** Ads are shown only when on and online. */
    public static boolean canLoad(Activity activity) {
        return SyncHelper.getConfig(activity).isAdsOn() && NativeAdLoader.isOnline(activity);
    }

    public void load(BaseActivity activity, FrameLayout container, View divider, String bannerId, String failedId) {
        // The retry unit is stored before any check, so even a skipped load leaves this call's
        // unit for BannerAdListener2; null becomes empty.
        this.adUnitId = failedId == null ? "" : failedId;
        // Without a banner id, with the activity finishing, or with ads off or offline, the
        // container is emptied and hidden with its divider, so no earlier banner stays.
        if (bannerId == null || bannerId.length() == 0 || activity.isFinishing() || !canLoad(activity)) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        AdView banner = new AdView(activity);
        banner.setAdUnitId(bannerId);
        banner.setAdSize(AdConfig.computeAdSize(activity));
        banner.setAdListener(new BannerAdListener2(container, banner, this, activity, 0));
        adView = banner;
        banner.loadAd(new AdRequest.Builder().build());
    }

}
