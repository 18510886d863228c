/*
 * Gives Lottie a lottie_network_cache folder under the app's cache directory for the animations it
 * downloads.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

/** Lottie's network cache folder inside the app's cache folder. */
public final class CacheDirProvider implements LottieNetworkCacheProvider {
    public final Context context;

    public CacheDirProvider(Context context) {
        this.context = context;
    }

    @Override
    public File getCacheDir() {
        // A new File on each call; the folder itself is not created here.
        return new File(context.getCacheDir(), "lottie_network_cache");
    }
}
