package com.raldazo.schedulecalendar;

public abstract class AbstractNoReceiverReference extends PropertyReferenceBase {
    public AbstractNoReceiverReference(String name, String descriptor) {
        // Fixes the owner to SupportDatabase with no bound receiver and flags 0.
        super(CallableReferenceBase.NO_RECEIVER, SupportDatabase.class, name, descriptor, 0);
    }
}
