/*
 * Handles the ad events of one banner AdView, with mode choosing between two behaviours. In mode
 * 0, host is read as a BannerAdLoader and view as a BaseActivity. A failed load there may build a
 * fresh AdView whose events go to a BannerRetryListener. In any other mode, host is a
 * PostCallActivity that receives analytics events for loads, failures and impressions, and view is
 * a View that is hidden on failure. On a successful load, both modes empty the container and then
 * add the stored adView, so afterwards it holds only that banner.
 */
package com.raldazo.schedulecalendar;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.raldazo.schedulecalendar.postcall.activities.PostCallActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener2 extends AdListener {
    /**
     * The banner is placed in this container on load; on failure it is emptied and hidden.
     */
    public final FrameLayout bannerContainer;
    public final AdView adView;
    /**
     * Cast to BannerAdLoader in mode 0 and to PostCallActivity otherwise, so the caller must pass
     * the type that matches its mode.
     */
    public final Object host;
    /**
     * Cast to BaseActivity in mode 0 and to View otherwise.
     */
    public final KeyEvent.Callback view;
    /**
     * The event handlers test only 0, and 1 for impressions; every other value takes the default
     * branches.
     */
    public final int mode;

    public BannerAdListener2(FrameLayout bannerContainer, AdView adView, Object host, KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.bannerContainer = bannerContainer;
        this.adView = adView;
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onAdClicked() {
        // Both branches do the same thing: they clear the static allowAppOpenAd flag before
        // passing the click on.
        switch (this.mode) {
            case 0:
                new MyApplication();
                MyApplication.allowAppOpenAd = false;
                super.onAdClicked();
                break;
            default:
                new MyApplication();
                MyApplication.allowAppOpenAd = false;
                super.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.mode) {
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "e");
                String message = "BannerTag 1 onAdFailedToLoad " + loadAdError.getCode() + " " + loadAdError.getMessage() + "  ";
                Intrinsics.checkNotNullParameter(message, "message");
                Log.e("", message);
                BannerAdLoader bannerAdLoader = (BannerAdLoader) this.host;
                // Retries once with a new AdView only when the ad unit id is non-empty, ads are
                // allowed, the activity is not finishing and canLoad passes. Otherwise the
                // banner is hidden.
                if (bannerAdLoader.adUnitId.length() <= 0 || !SyncHelper.getConfig((BaseActivity) this.view).isAdsOn() || ((BaseActivity) this.view).isFinishing() || !BannerAdLoader.canLoad((BaseActivity) this.view)) {
                    this.bannerContainer.removeAllViews();
                    this.bannerContainer.setVisibility(View.GONE);
                } else {
                    AdSize a = AdConfig.computeAdSize((BaseActivity) this.view);
                    Log.e("", "BannerTag 2 loadding ");
                    AdView adView = new AdView((BaseActivity) this.view);
                    adView.setAdUnitId(bannerAdLoader.adUnitId);
                    AdRequest build = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                    adView.setAdSize(a);
                    adView.loadAd(build);
                    // The new AdView gets its listener only after loadAd has been called.
                    adView.setAdListener(new BannerRetryListener(this.bannerContainer, adView));
                }
                super.onAdFailedToLoad(loadAdError);
                break;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "e");
                Log.d("msg", "BannerTag 1 onAdFailedToLoad " + loadAdError.getCode() + " " + loadAdError.getMessage() + "  ");
                // Outside mode 0 there is no retry: the container and the extra view are both
                // hidden.
                this.bannerContainer.removeAllViews();
                this.bannerContainer.setVisibility(View.GONE);
                ((View) this.view).setVisibility(View.GONE);
                // Codes 0 and 2 are the SDK's internal-error and network-error codes; only these
                // set the app-wide bannerLoadError flag.
                if (loadAdError.getCode() == 0 || loadAdError.getCode() == 2) {
                    MyApplication.bannerLoadError = true;
                }
                // The label carries the raw code, so code 3 is logged as "BannerAd_3".
                EventLogger.logEvent((PostCallActivity) this.host, "BannerAd_Failed", "FailedBannerAd", "BannerAd_" + loadAdError.getCode());
                super.onAdFailedToLoad(loadAdError);
                break;
        }
    }

    @Override
    public void onAdImpression() {
        int i = this.mode;
        Object obj = this.host;
        switch (i) {
            // Only mode 1 logs an impression event; mode 0 and every other value just call
            // through.
            case 1:
                super.onAdImpression();
                EventLogger.logEvent((PostCallActivity) obj, "BannerAd_Impression_Failed", "ImpressionBannerAd", "BannerAd_Impression");
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:
                Log.e("", "BannerTag 1 onAdLoaded ");
                // Clearing the container first keeps a repeated onAdLoaded from adding the same
                // view twice.
                this.bannerContainer.removeAllViews();
                this.bannerContainer.addView(this.adView);
                break;
            default:
                Log.d("msg", "BannerTag 1 onAdLoaded ");
                this.bannerContainer.removeAllViews();
                this.bannerContainer.addView(this.adView);
                EventLogger.logEvent((PostCallActivity) this.host, "Banner_Loaded_Failed", "LoadedBannerAd", "BannerAD");
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.mode) {
        }
    }
}
