package com.raldazo.schedulecalendar;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public abstract class AbstractProtoMessage extends Lambda implements Function1 {
    /**
     * Every subclass passes 0 to the Lambda constructor.
     */
    protected AbstractProtoMessage() {
        super(0);
    }
}
