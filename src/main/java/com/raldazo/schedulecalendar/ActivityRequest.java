package com.raldazo.schedulecalendar;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** Runs the work once notifications may be posted; nothing happens when the permission is refused. */
public final class ActivityRequest extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final Runnable work;

    public ActivityRequest(BaseActivity activity, Runnable work) {
        super(1);
        this.activity = activity;
        this.work = work;
    }

    @Override
    public Object invoke(Object granted) {
        // Only an explicit true runs the work; false, null or any other result skips it. The work
        // is posted to the UI thread.
        if (Boolean.TRUE.equals(granted)) {
            activity.runOnUiThread(work);
        }
        return Unit.INSTANCE;
    }
}
