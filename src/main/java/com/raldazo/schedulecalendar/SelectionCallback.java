package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.SettingActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * What the settings screen does with a choice of its RadioSelectionDialogs. Kind 1: the chosen
 * calendar view becomes the main screen's view; kind 2: the chosen first day of the week is kept.
 * The row's label follows.
 */
public final class SelectionCallback extends Lambda implements Function1 {
    public final SettingActivity activity;
    public final int kind;

    public SelectionCallback(SettingActivity activity, int kind) {
        // Arity 1, matching Function1.
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The dialog hands back the chosen value as a Number.
        int choice = ((Number) value).intValue();
        // Any kind other than 1 is treated as the week start.
        if (kind == 1) {
            SyncHelper.getConfig(activity).setViewType(choice);
            // The label is updated after the config, so it shows the new value.
            activity.updateViewModeLabel();
        } else {
            SyncHelper.getConfig(activity).setWeekStart(choice);
            activity.updateWeekStartLabel();
        }
        return Unit.INSTANCE;
    }
}
