package com.raldazo.schedulecalendar;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Posts queued notifications off the caller's thread: message 0 carries a SideChannelTask, whose
 * notification is then posted under its id.
 */
public final class SideChannelDispatcher {
    public final Context context;
    public final Handler handler;

    public SideChannelDispatcher(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationSideChannel");
        thread.start();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Other message codes return false, so the Handler's own handleMessage can take them.
        this.handler = new Handler(thread.getLooper(), message -> {
            if (message.what != 0) {
                return false;
            }
            // The task's packageName is not used; posting is always under this context's package.
            SideChannelTask task = (SideChannelTask) message.obj;
            manager.notify(task.id, task.notification);
            return true;
        });
    }
}
