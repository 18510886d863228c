/*
 * Keeps the app's copy of synced device calendars current. schedule registers a job that fires
 * when the calendar provider changes. Each run resyncs on a background thread, registers the job
 * again and then reports completion.
 */
package com.raldazo.schedulecalendar.jobs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.CalendarContract;

import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.UiThreadHelper;

/**
 * Job 1: runs when the device calendar provider changes while CalDAV sync is on, imports the
 * synced calendars' events again and waits for the next change.
 */
public final class CalDAVUpdateListener extends JobService {
    public static final int JOB_ID = 1;

    public static void schedule(Context context) {
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, CalDAVUpdateListener.class));
        // FLAG_NOTIFY_FOR_DESCENDANTS makes a change under any child URI of
        // CalendarContract.CONTENT_URI fire the job. Scheduling again with the same JOB_ID
        // replaces the pending job.
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(CalendarContract.CONTENT_URI,
                JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
        context.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Context context = getApplicationContext();
        // A content-trigger job fires once, so schedule is called again after the sync. Returning
        // true keeps the job open until jobFinished, whose false asks for no retry.
        UiThreadHelper.runInBackground((Runnable) () -> {
            SyncHelper.syncCalendars(context, SyncHelper.getConfig(context).getSyncedCalendarIds(), false);
            schedule(context);
            jobFinished(params, false);
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
