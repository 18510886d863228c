package com.raldazo.schedulecalendar;

import android.content.ComponentName;

/** Stands for the client a custom tabs connection hands out once the service is bound. */
public final class TabsSessionImpl extends TabsSession {
    /**
     * The public way to build a session, since TabsSession's constructor is protected.
     */
    public TabsSessionImpl(TabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
