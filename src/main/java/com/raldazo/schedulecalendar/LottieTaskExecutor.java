package com.raldazo.schedulecalendar;

import java.util.concurrent.ExecutorService;

/** The executor that DeferredResultTask hands Lottie loads to. */
public final class LottieTaskExecutor {
    /**
     * The service is kept as passed in, and its lifetime belongs to whoever created it.
     */
    public final ExecutorService executorService;

    public LottieTaskExecutor(ExecutorService executorService) {
        this.executorService = executorService;
    }
}
