/*
 * Checks on every broadcast whether CalDAV sync is enabled in the config. If it is, it starts a
 * sync for the configured account and then runs a CalDAVSyncTask in the background with a
 * DispatchLambda callback.
 */
package com.raldazo.schedulecalendar.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldazo.schedulecalendar.CalDAVSyncTask;
import com.raldazo.schedulecalendar.DispatchLambda;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.UiThreadHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CalDAVSyncReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (SyncHelper.getConfig(context).isCalDavSync()) {
            SyncHelper.startSync(context, SyncHelper.getConfig(context).getAccountName(), false);
        }
        // The callback is built even when sync is off. The config is read again before the task
        // runs, so each step sees the current setting.
        DispatchLambda dispatchLambda = new DispatchLambda(context, 2);
        if (SyncHelper.getConfig(context).isCalDavSync()) {
            UiThreadHelper.runInBackground(new CalDAVSyncTask(context, true, dispatchLambda));
        }
    }
}
