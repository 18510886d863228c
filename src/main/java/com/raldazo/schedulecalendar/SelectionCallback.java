package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.SettingActivity;

/**
 * What the settings screen does with a choice of its RadioSelectionDialogs. Kind 1: the chosen
 * calendar view becomes the main screen's view; kind 2: the chosen first day of the week is kept.
 * The row's label follows.
 */
public final class SelectionCallback extends KotlinLambda implements ResultCallback {
    public final SettingActivity activity;
    public final int kind;

    public SelectionCallback(SettingActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        int choice = ((Number) value).intValue();
        if (kind == 1) {
            SyncHelper.getConfig(activity).setViewType(choice);
            activity.updateViewModeLabel();
        } else {
            SyncHelper.getConfig(activity).setWeekStart(choice);
            activity.updateWeekStartLabel();
        }
        return UnitValue.INSTANCE;
    }
}
