package com.raldazo.schedulecalendar;

import android.content.Context;

import com.raldazo.schedulecalendar.jobs.CalDAVUpdateListener;

import kotlin.jvm.functions.Function0;

/**
 * Runs a calendar sync off the main thread; with scheduleNextSync, the job that syncs on the
 * provider's next change is armed again afterwards.
 */
public final class CalDAVSyncTask implements Runnable {
    public final Context context;
    public final boolean scheduleNextSync;
    public final Function0<?> sync;

    public CalDAVSyncTask(Context context, boolean scheduleNextSync, Function0<?> sync) {
        this.context = context;
        this.scheduleNextSync = scheduleNextSync;
        this.sync = sync;
    }

    @Override
    public void run() {
        // The sync and the re-arming both run on a background thread. The job is armed only after
        // the sync returns, and only while CalDAV sync is still on in the config.
        UiThreadHelper.runInBackground((Runnable) () -> {
            sync.invoke();
            if (scheduleNextSync && SyncHelper.getConfig(context).isCalDavSync()) {
                CalDAVUpdateListener.schedule(context);
            }
        });
    }
}
