package com.raldazo.schedulecalendar.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldazo.schedulecalendar.CalDAVSyncTask;
import com.raldazo.schedulecalendar.CommonUtils;
import com.raldazo.schedulecalendar.DispatchLambda;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.UiThreadHelper;

public final class CalDAVSyncReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(intent, "intent");
        // Two separate steps, each run only while sync is enabled. First a direct sync for the
        // stored account name, then a CalDAVSyncTask posted to the UI thread.
        if (SyncHelper.getPrefs(context).isSyncEnabled()) {
            SyncHelper.startSync(context, SyncHelper.getPrefs(context).getAccountName(), false);
        }
        DispatchLambda dispatchLambda = new DispatchLambda(context, 2);
        if (SyncHelper.getPrefs(context).isSyncEnabled()) {
            UiThreadHelper.post(new CalDAVSyncTask(context, true, dispatchLambda));
        }
    }
}
