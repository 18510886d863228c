package com.raldazo.schedulecalendar;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * What AccountCheckRunnable's upload attempt works with: datatransport's Uploader and the
 * collaborators it keeps private (its context, event store, guard and work scheduler).
 */
public final class SyncWorker {
    public final Context context;
    public final EventStore listener;
    public final SynchronizationGuard executor;
    public final WorkScheduler retryHandler;
    public final Uploader uploader;

    public SyncWorker(Context context, EventStore listener, SynchronizationGuard executor, WorkScheduler retryHandler, Uploader uploader) {
        this.context = context;
        this.listener = listener;
        this.executor = executor;
        this.retryHandler = retryHandler;
        this.uploader = uploader;
    }

    /** Sends the context's pending events now, as the given attempt. */
    public void runSync(TransportContext transportContext, int attempt) {
        // attempt is passed on unchanged, and logAndUpdateState runs on the calling thread.
        uploader.logAndUpdateState(transportContext, attempt);
    }
}
