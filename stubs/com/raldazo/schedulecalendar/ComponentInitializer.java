// Stand-in for firebase-components' lazy component factory (not served): builds the descriptor's component on first use.
package com.raldazo.schedulecalendar;

import kotlin.jvm.functions.Function0;

public final class ComponentInitializer implements Function0<Object> {
    public final int kind;
    public final HolidayItemBinding container;
    public final ComponentDescriptor descriptor;

    public ComponentInitializer(int kind, HolidayItemBinding container, ComponentDescriptor descriptor) {
        this.kind = kind;
        this.container = container;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke() {
        return descriptor.instance;
    }
}
