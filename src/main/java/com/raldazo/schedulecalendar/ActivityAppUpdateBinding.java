package com.raldazo.schedulecalendar;

import android.view.View;

/** View binding of activity_app_update: the root, the update button and the container it colours. */
public final class ActivityAppUpdateBinding {
    public final View root;
    public final View actionView;
    public final View container;
    /**
     * kind is stored as given; this class gives it no meaning.
     */
    public final int kind;

    public ActivityAppUpdateBinding(View root, View actionView, View container, int kind) {
        this.root = root;
        this.actionView = actionView;
        this.container = container;
        this.kind = kind;
    }
}
