package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.EventActivity;

/** Opens the first reminder's choices on the editor (kind 0), once notifications may be posted. */
public final class ChooserHelper extends KotlinLambda implements ZeroArgFunction {
    public final EventActivity activity;
    public final int kind;

    public ChooserHelper(EventActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.runOnUiThread(new ActivityRunnable(activity, 1));
        return UnitValue.INSTANCE;
    }
}
