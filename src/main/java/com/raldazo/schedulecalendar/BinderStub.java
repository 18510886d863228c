/*
 * Abstract Binder base that is also an IInterface, with transaction code zero.
 */
package com.raldazo.schedulecalendar;
import android.os.IInterface;

import android.os.Binder;

public abstract class BinderStub extends Binder implements IInterface {
    public static final int DEFAULT_TRANSACTION = 0;
}
