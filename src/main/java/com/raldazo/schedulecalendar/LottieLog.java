package com.raldazo.schedulecalendar;

import com.airbnb.lottie.utils.Logger;

/** Lottie's logging as DeferredResultTask calls it; its debug calls kept no message, and Lottie logs none by default. */
public final class LottieLog {
    private LottieLog() {
    }

    public static void debug() {
    }

    public static void warning(String message, Throwable error) {
        Logger.warning(message, error);
    }
}
