/*
 * Updates the application's native-ad state from ad callbacks. A click clears
 * MyApplication.foreground, and a failed load clears the loaded flag and the stored ad and
 * notifies any registered load listener. An impression drops the stored ad.
 */
package com.raldazo.schedulecalendar;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener {
    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        new MyApplication();
        MyApplication.foreground = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        NativeAdLoadListener listener;
        int code = adError.getCode();
        StringBuilder builder = (new StringBuilder()).append("NativeTag Language onAdFailedToLoad code--> ").append(code).append(" message--> ");
        String errorMessage = adError.getMessage();
        String message = (new StringBuilder()).append(builder.append(errorMessage).append(" ").toString()).toString();
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("", message);
        MyApplication.adLoaded = false;
        MyApplication.nativeLanguageAd = null;
        // The load listener is optional; when none is registered, the failure is only logged.
        listener = MyApplication.nativeAdLoadListener;
        if(listener != null) {
            listener.onLoadFailed();
        }

    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // The stored ad is cleared once it has been shown.
        MyApplication.nativeLanguageAd = null;
        Log.e("", "NativeTag Language onAdImpression ");
    }
}
