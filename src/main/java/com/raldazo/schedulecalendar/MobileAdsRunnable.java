package com.raldazo.schedulecalendar;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/** Sets up the Mobile Ads SDK off the main thread at app start (MobileAdsInitializer). */
public final class MobileAdsRunnable implements Runnable {
    public final Context context;
    public final int mode;

    public MobileAdsRunnable(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        // No completion listener is passed, so nothing here learns when setup ends.
        MobileAds.initialize(context);
    }
}
