/*
 * Reacts to banner ad events for PostCallActivity. A loaded ad replaces whatever the container
 * holds. A failure either starts a fallback banner or hides both the container and the
 * placeholder. Impressions, loads and failures are reported through EventLogger, and clicks and
 * some failures change static flags on MyApplication that are shared app-wide.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.FrameLayout;

import com.raldazo.schedulecalendar.postcall.activities.PostCallActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import android.util.Log;

/**
 * Handles the first banner load for PostCallActivity. On a failure it may start one more banner
 * that reports to BannerAdListener2 (mode 1).
 */
public final class BannerAdListener extends AdListener {
    public final FrameLayout layout;
    public final AdView adView;
    public final PostCallActivity context;
    public final AdConfig adConfig;
    public final View placeholderView;

    public BannerAdListener(FrameLayout layout, AdView adView, PostCallActivity context, AdConfig adConfig, View noAdPlaceholderView) {
        this.layout = layout;
        this.adView = adView;
        this.context = context;
        this.adConfig = adConfig;
        this.placeholderView = noAdPlaceholderView;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        new MyApplication();
        // A click turns ads off through the static adsEnabled flag before the event reaches the
        // superclass.
        MyApplication.adsEnabled = false;

        super.onAdClicked();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError e) {
        Log.d("msg", "BannerTag 1 onAdFailedToLoad " + e.getCode() + " " + e.getMessage() + "  ");
        // A fallback is attempted only when an ad unit id is configured and the activity is
        // neither finishing nor destroyed, so no AdView is built for a dead activity.
        if (this.adConfig.adUnitId.length() > 0 && !this.context.isFinishing() && !this.context.isDestroyed()) {
            if (this.adConfig.adUnitId.length() > 0) {
                AdSize adSize = AdConfig.computeAdSize(this.context);
                Log.d("msg", "BannerTag 1 loading ");
                AdView admobBanner = new AdView(this.context);
                admobBanner.setAdUnitId(this.adConfig.adUnitId);
                AdRequest adRequest = new AdRequest.Builder().build();
                admobBanner.setAdSize(adSize);
                admobBanner.loadAd(adRequest);
                // The container and placeholder are made visible while the fallback loads; the new
                // AdView itself is handed to BannerAdListener2 rather than added here.
                this.layout.setVisibility(View.VISIBLE);
                this.placeholderView.setVisibility(View.VISIBLE);
                EventLogger.logEvent(this.context, "Banner_Loading_Failed", "LoadingBannerAd", "BannerAD");
                admobBanner.setAdListener(new BannerAdListener2(this.layout, admobBanner, this.context, this.placeholderView, 1));
            } else {
                this.layout.removeAllViews();
                this.layout.setVisibility(View.GONE);
                this.placeholderView.setVisibility(View.GONE);
            }
        } else {
            this.layout.removeAllViews();
            this.layout.setVisibility(View.GONE);
            this.placeholderView.setVisibility(View.GONE);
            // Codes 0 and 2 are AdRequest's internal-error and network-error codes; on this path
            // they set the app-wide adsBlocked flag.
            if (e.getCode() == 0 || e.getCode() == 2) {
                MyApplication.adsBlocked = true;
            }
        }
        PostCallActivity postCallActivity = this.context;
        // Logged on every failure path, with the error code appended to the label, for example
        // "BannerAd_3".
        EventLogger.logEvent(postCallActivity, "BannerAd_Failed", "FailedBannerAd", "BannerAd_" + e.getCode());
        super.onAdFailedToLoad(e);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        EventLogger.logEvent(this.context, "BannerAd_Impression", "ImpressionBannerAd", "BannerAd_Impression");
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        Log.d("msg", "BannerTag 1 onAdLoaded ");
        // Clearing the container first leaves the loaded AdView as its only child.
        this.layout.removeAllViews();
        this.layout.addView(this.adView);
        EventLogger.logEvent(this.context, "Banner_Loaded", "LoadedBannerAd", "BannerAD");
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
    }
}
