package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

public final class AppUpdateController
{
    public final Context context;
    public final AppUpdateManager appUpdateManager;
    public final AppUpdateListener listener;

    public AppUpdateController(AppUpdateManager appUpdateManager, AppUpdateListener listener, Context context)
    {
        // The main-thread handler is created but not kept
        new Handler(Looper.getMainLooper());
        this.appUpdateManager = appUpdateManager;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Launches the update flow at most once per info object. The type is passed on as the request
     * code.
     */
    public static void startUpdateFlow(AppUpdateInfo info, Activity context, int type) throws IntentSender.SendIntentException
    {
        // Both required update options are always set here
        byte setOptions = (byte) ((byte) 1 | 2);
        // setOptions is always 3 here, so this branch cannot throw.
        if (setOptions != 3)
        {
            StringBuilder missing = new StringBuilder();
            if ((setOptions & 1) == 0)
            {
                missing.append(" appUpdateType");
            }
            if ((setOptions & 2) == 0)
            {
                missing.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        // A null info, a missing intent or an already-started flow all return without doing
        // anything.
        if (info != null)
        {
            PendingIntent intentToLaunch = info.pendingIntent;
            if (intentToLaunch != null && !info.flowStarted)
            {
                // The flag is set before launching, so a second call with the same info does
                // nothing even if this launch throws.
                info.flowStarted = true;
                PendingIntent intentToLaunch2 = info.pendingIntent;
                // The activity's result callback receives type as its request code.
                context.startIntentSenderForResult((intentToLaunch2 != null ? intentToLaunch2 : null).getIntentSender(), type, null, 0, 0, 0, null);
            }
        }
    }
}
