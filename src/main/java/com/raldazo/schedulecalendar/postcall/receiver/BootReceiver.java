package com.raldazo.schedulecalendar.postcall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.raldazo.schedulecalendar.CallSessionReset;
import com.raldazo.schedulecalendar.CommonUtils;

/**
 * Reacts only to the boot broadcast, where it restarts the call session; any other action is
 * logged and then ignored.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(intent, "intent");
        Log.e("ScheduledJobTag ", "BootReceiver onReceive call");
        if (CommonUtils.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            Log.e("ScheduledJobTag ", "BootReceiver Device booted");
            CallSessionReset.restart(context);
        }
    }
}
