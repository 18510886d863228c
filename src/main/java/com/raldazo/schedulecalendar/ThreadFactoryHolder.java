package com.raldazo.schedulecalendar;

import java.util.concurrent.ThreadFactory;

/** Stands for the library's worker thread factory: named threads, daemon ones when asked. */
public final class ThreadFactoryHolder implements ThreadFactory {
    private final boolean daemon;
    private int count;

    public ThreadFactoryHolder(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        // Names are the default name plus -0, -1, and so on; synchronized keeps the numbers unique
        // across callers.
        Thread thread = new Thread(runnable, Defaults.DEFAULT_NAME + "-" + count++);
        thread.setDaemon(daemon);
        return thread;
    }
}
