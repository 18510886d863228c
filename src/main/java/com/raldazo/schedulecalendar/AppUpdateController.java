package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateController
{
    public final Context context;
    public final AppUpdateManager appUpdateManager;
    public final InstallStateUpdatedListener listener;

    public AppUpdateController(AppUpdateManager appUpdateManager, InstallStateUpdatedListener listener, Context context)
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
            // The manager marks the info's flow as started, so a second call with the same info
            // does nothing. The activity's result callback receives type as its request code.
            AppUpdateManagerFactory.create(context).startUpdateFlowForResult(info, type, context, type);
        }
    }
}
