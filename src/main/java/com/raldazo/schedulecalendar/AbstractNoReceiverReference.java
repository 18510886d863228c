/*
 * Base for Kotlin property references that have no bound receiver and whose owner is
 * SupportSQLiteDatabase; subclasses pass only the property name and descriptor.
 */
package com.raldazo.schedulecalendar;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

public abstract class AbstractNoReceiverReference extends PropertyReference1 {
    public AbstractNoReceiverReference(String name, String descriptor) {
        super(CallableReference.NO_RECEIVER, SupportSQLiteDatabase.class, name, descriptor, 0);
    }
}
