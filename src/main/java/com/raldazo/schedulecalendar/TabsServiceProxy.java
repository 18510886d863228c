package com.raldazo.schedulecalendar;

import android.os.IBinder;

/** Stands for the library's private proxy that reaches the custom tabs service in another process. */
public final class TabsServiceProxy implements TabsService {
    /**
     * asBinder hands out this binder; it stays null until set.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
