package com.raldazo.schedulecalendar;

import android.os.IInterface;

/** Stands for the custom tabs service interface that a connected binder carries. */
public interface TabsService extends IInterface {
    /**
     * Interface token the connected binder is checked against; must match exactly.
     */
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
