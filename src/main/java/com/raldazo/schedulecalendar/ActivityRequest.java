package com.raldazo.schedulecalendar;

/** Runs the work once notifications may be posted; nothing happens when the permission is refused. */
public final class ActivityRequest extends KotlinLambda implements ResultCallback {
    public final BaseActivity activity;
    public final Runnable work;

    public ActivityRequest(BaseActivity activity, Runnable work) {
        super(1);
        this.activity = activity;
        this.work = work;
    }

    @Override
    public Object invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            activity.runOnUiThread(work);
        }
        return UnitValue.INSTANCE;
    }
}
