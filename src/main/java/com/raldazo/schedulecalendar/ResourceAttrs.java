package com.raldazo.schedulecalendar;

import android.os.Handler;
import android.os.Looper;

import androidx.core.content.res.TypedArrayUtils;


/** Attribute reading through androidx.core's TypedArrayUtils, and a debounced callback. */
public final class ResourceAttrs {
    private ResourceAttrs() {
    }


    /** A runnable that runs the callback delayMillis after its last run, on the main thread. */
    public static Runnable debounce(long delayMillis, Runnable callback) {
        // One handler per debounce call, so every run of the returned runnable shares it.
        Handler handler = new Handler(Looper.getMainLooper());
        return () -> {
            // Dropping the pending post first means rapid runs restart the delay instead of
            // stacking callbacks.
            handler.removeCallbacks(callback);
            handler.postDelayed(callback, delayMillis);
        };
    }
}
