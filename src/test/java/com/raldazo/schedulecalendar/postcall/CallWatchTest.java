/*
 * Checks that a boot-completed broadcast sent to this package schedules the call-watch job again.
 * The test first clears every pending job, then delivers the broadcast and idles the main looper.
 * Finally it expects a job under CallSessionReset.JOB_ID that names CallSessionReset.JOB_SERVICE.
 */
package com.raldazo.schedulecalendar.postcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.raldazo.schedulecalendar.CallSessionReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallWatchTest {
    @Test
    public void bootArmsTheCallWatchAgain() {
        Context context = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // Clearing all jobs first means a pending job found afterwards can only have been
        // scheduled by the boot broadcast.
        scheduler.cancelAll();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();
        JobInfo armed = scheduler.getPendingJob(CallSessionReset.JOB_ID);
        assertNotNull("BootReceiver arms the watch", armed);
        assertEquals(CallSessionReset.JOB_SERVICE, armed.getService().getClassName());
    }
}
