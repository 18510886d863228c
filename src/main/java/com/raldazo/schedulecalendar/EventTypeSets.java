package com.raldazo.schedulecalendar;

import java.util.Collection;
import java.util.LinkedHashSet;

/** Sets of event type ids, as stored in the settings. */
public final class EventTypeSets {
    private EventTypeSets() {
    }

    /** A new set holding the ids in their order, then the given one. */
    public static LinkedHashSet<String> addTypeId(String typeId, Collection<String> typeIds) {
        // This works on a copy, so the given collection is never changed. An id already present
        // keeps its earlier place and is not duplicated.
        LinkedHashSet<String> result = new LinkedHashSet<>(typeIds);
        result.add(typeId);
        return result;
    }
}
