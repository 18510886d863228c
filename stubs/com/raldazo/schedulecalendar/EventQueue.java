// Stand-in for firebase-components' EventBus (not served): the events queued before the container is ready.
package com.raldazo.schedulecalendar;

import java.util.ArrayDeque;
import java.util.Collection;

public final class EventQueue implements CoreHook, DispatchHook {
    public Collection pending = new ArrayDeque();
}
