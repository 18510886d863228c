/*
 * Drives a banner slot from ad events, using the container and ad view fixed at construction. A
 * loaded ad becomes the container's only child, and a failed load empties the container and
 * collapses it to GONE. A click clears the static MyApplication.pro flag before the base handler
 * runs, and the close and open events do nothing.
 */
package com.raldazo.schedulecalendar;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class BannerRetryListener extends AdListener {

    public final FrameLayout container;
    public final AdView adView;


    public BannerRetryListener(final FrameLayout container, final AdView adView) {
        this.container = container;
        this.adView = adView;
    }



    @Override
    public final void onAdClicked() {
        new MyApplication();
        MyApplication.pro = false;
        super.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String message = "BannerTag 2 onAdFailedToLoad " + e.getCode() + " " + e.getMessage() + "  ";
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("", message);
        FrameLayout frameLayout = container;
        // The retry failed too: the banner is hidden.
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);
        super.onAdFailedToLoad(e);
    }

    @Override
    public final void onAdLoaded() {
            Log.e("", "BannerTag 2 onAdLoaded ");
            FrameLayout container = BannerRetryListener.this.container;
            // The container is emptied first so that the ad view is its only child, which also
            // detaches the ad view if it was already inside; Android's addView throws for a child
            // that still has a parent.
            container.removeAllViews();
            container.addView(adView);
    }
    @Override
    public final void onAdOpened() {
    }
}
