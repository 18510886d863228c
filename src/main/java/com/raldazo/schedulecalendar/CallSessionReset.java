package com.raldazo.schedulecalendar;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The post-call session: its job (MyJobService, which keeps the phone-state receiver registered)
 * is scheduled again at start, after boot, when the job stops and when a push message arrives.
 * Also holds the shared FirebaseAnalytics that FirebaseInitializer builds under its lock.
 */
public class CallSessionReset {
    public static final int JOB_ID = 2;
    public static final Object lock = new Object();
    public static volatile FirebaseAnalytics analytics;

    public static void restart(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName service = new ComponentName(context.getPackageName(), "com.raldazo.schedulecalendar.postcall.service.MyJobService");
        scheduler.cancel(JOB_ID);
        scheduler.schedule(new JobInfo.Builder(JOB_ID, service).setMinimumLatency(1000L).build());
    }

    public static void reset(Context context) {
        restart(context);
    }
}
