package com.raldazo.schedulecalendar;

import android.content.ComponentName;

/** Stands for the custom tabs client, whose constructor is not public: the connected service and its name. */
public abstract class TabsSession {
    public final TabsService service;
    public final ComponentName componentName;

    /**
     * Protected, so only subclasses such as TabsSessionImpl build a session; both fields stay
     * fixed after.
     */
    protected TabsSession(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
