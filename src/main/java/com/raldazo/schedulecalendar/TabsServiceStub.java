package com.raldazo.schedulecalendar;

import android.os.IBinder;

/** Stands for the custom tabs service stub's transaction codes. */
public final class TabsServiceStub {
    /**
     * Binder reserves codes below FIRST_CALL_TRANSACTION; service calls are numbered from here.
     */
    public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;
}
