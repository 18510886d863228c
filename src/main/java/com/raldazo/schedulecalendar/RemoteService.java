package com.raldazo.schedulecalendar;

import android.os.IInterface;

/** The custom-tabs service interface that RemoteServiceProxy calls through its binder. */
public interface RemoteService extends IInterface {
    /**
     * Must match the service's interface descriptor exactly, or binder calls are refused.
     */
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
