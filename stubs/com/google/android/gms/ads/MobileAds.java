// Stand-in for Google Mobile Ads' MobileAds: no ad network; holds the switch that makes every stand-in load fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Set by a test to make every load fail with failCode; loads succeed by default. */
    public static volatile boolean failLoads = false;
    public static volatile int failCode = 3;

    /** Nothing to set up: the stand-in has no network or SDK behind it. */
    public static void initialize(Context context) {
    }

    /** Delivers a load's outcome on the main looper, as the ad network's answers arrive there. */
    static void deliver(Runnable onLoaded, AdListenerSource listenerSource) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                AdListener listener = listenerSource.get();
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(failCode, "No ad to show (stand-in)"));
                }
            } else {
                onLoaded.run();
            }
        });
    }

    interface AdListenerSource {
        AdListener get();
    }
}
