package com.raldazo.schedulecalendar;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
/**
 * Shared members of several jobs: arming the call watch (the MyJobService job), the app-wide
 * analytics instance, a strike-through toggle and the Parcel writer of the remote proxy.
 */
public class CallSessionReset extends Fragment {
    /**
     * restart and reset share one id, so scheduling again replaces the pending job instead of
     * adding a second.
     */
    public static final int JOB_ID = 1001;
    public static final Object lock = new Object();
    public static volatile FirebaseAnalytics analytics;
    /** postcall.service.MyJobService, named so that this class does not hang on the receiver's build. */
    public static final String JOB_SERVICE = "com.raldazo.schedulecalendar.postcall.service.MyJobService";

    /** Schedules the job whose service keeps a phone-state receiver registered while it runs. */
    public static void restart(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("job_scheduler_source", 1);
        // The job runs no sooner than 1 s and at the latest 60 s after scheduling.
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context.getPackageName(), JOB_SERVICE))
                .setMinimumLatency(1000L)
                .setOverrideDeadline(60000L)
                .setExtras(extras)
                .build();
        scheduler.schedule(job);
    }

    /** Arms the watch again unless its job is already pending. */
    public static void reset(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A missing scheduler also goes to restart, which then returns at its own null check.
        if (scheduler == null || scheduler.getPendingJob(JOB_ID) == null) {
            restart(context);
        }
    }

    public static void setStrikeThrough(TextView textView, boolean strike) {
        int flags = textView.getPaintFlags();
        // Only the strike-through bit changes; the other paint flags are kept.
        textView.setPaintFlags(strike ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** Writes a presence flag, then the value itself when there is one. */
    public static void writeValue(Parcel parcel, Parcelable value) {
        // The reader must take the int first: 0 means null, 1 means the value follows.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
