/*
 * Logs every broadcast it receives. When the action is the system's boot-completed broadcast, it
 * passes the context to CallSessionReset.restart so that setup resumes after the device starts.
 */
package com.raldazo.schedulecalendar.postcall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.raldazo.schedulecalendar.CallSessionReset;
import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.e("ScheduledJobTag ", "BootReceiver onReceive call");
        // Any other action is only logged, and nothing is restarted.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            Log.e("ScheduledJobTag ", "BootReceiver Device booted");
            CallSessionReset.restart(context);
        }
    }
}
