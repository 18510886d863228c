package com.raldazo.schedulecalendar;


/** Lottie's logging as DeferredResultTask calls it; its debug calls kept no message, and Lottie logs none by default. */
public final class LottieLog {
    private LottieLog() {
    }

    /**
     * It takes no arguments and does nothing, so call sites cost nothing.
     */
    public static void debug() {
    }
}
