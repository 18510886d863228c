/*
 * A JobService whose lifetime is also the window in which a CallReceiver listens for phone-state
 * broadcasts. onCreate registers the receiver and onDestroy unregisters it, and both swallow any
 * exception. onStartJob finishes the job at once and works out whether to ask for a reschedule
 * from the job extras. onStopJob calls CallSessionReset.restart, the same step BootReceiver and
 * PostCallInitializer take.
 */
package com.raldazo.schedulecalendar.postcall.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;

import com.raldazo.schedulecalendar.CallSessionReset;
import com.raldazo.schedulecalendar.ChannelFactory;
import com.raldazo.schedulecalendar.postcall.receiver.CallReceiver;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class MyJobService extends JobService {
    public final String serviceTag = "ScheduledJobTagService";
    /**
     * Created in onCreate and read in onDestroy. It stays null if onCreate never ran, which is why
     * onDestroy checks it first.
     */
    public CallReceiver callReceiver;

    @Override // android.app.job.JobService, android.app.Service
    public final void onCreate() {
        super.onCreate();
        this.callReceiver = new CallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        // SYSTEM_HIGH_PRIORITY (1000) puts this receiver ahead of lower-priority receivers for
        // ordered broadcasts of this action.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        Log.d(this.serviceTag, "MyJobService onCreate registerReceiver");
        try {
            // On API 26 and up, registration goes through ChannelFactory.registerReceiver; older
            // versions call the Context method directly. The field was set just above, so the null
            // checks below do not fire.
            if (Build.VERSION.SDK_INT >= 26) {
                CallReceiver callReceiver = this.callReceiver;
                if (callReceiver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callReceiver");
                    throw null;
                }
                ChannelFactory.registerReceiver(this, callReceiver, intentFilter);
                return;
            }
            CallReceiver callReceiver2 = this.callReceiver;
            if (callReceiver2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callReceiver");
                throw null;
            }
            registerReceiver(callReceiver2, intentFilter);
        } catch (Exception unused) {
        }
    }

    @Override // android.app.job.JobService, android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        Log.d(this.serviceTag, "MyJobService onDestroy unregisterReceiver");
        try {
            if (this.callReceiver != null) {
                CallReceiver callReceiver = this.callReceiver;
                if (callReceiver != null) {
                    unregisterReceiver(callReceiver);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callReceiver");
                    throw null;
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override // android.app.job.JobService
    public final boolean onStartJob(JobParameters jobParameters) {
        boolean reschedule;
        // With extras present, only a job_scheduler_source of 1 asks for a reschedule; 0 or a
        // missing key gives false. With no parameters or no extras, the flag defaults to true.
        if (jobParameters != null && jobParameters.getExtras() != null) {
            BaseBundle extras = jobParameters.getExtras();
            reschedule = extras.getInt("job_scheduler_source", 0) == 1;
        } else {
            reschedule = true;
        }
        // The job is reported finished before the method returns true, so the system treats the
        // work as complete right away.
        jobFinished(jobParameters, reschedule);
        return true;
    }

    @Override // android.app.job.JobService
    public final boolean onStopJob(JobParameters jobParameters) {
        try {
            // If the system stops the job early, the session is restarted from the application
            // context, and any failure is ignored. Returning false tells the system not to
            // reschedule the stopped job itself.
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            CallSessionReset.restart(applicationContext);
        } catch (Exception unused) {
        }
        return false;
    }
}
