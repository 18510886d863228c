package com.raldazo.schedulecalendar;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements KI {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final nr logSourceDescriptor;
    public static final nr logEventDroppedDescriptor;

    static {
        // Descriptors are built once at class load; the factory argument 1 or 2 sets each field's
        // annotation.
        HashMap map = Schemas.annotationMap(EventRecord.class, new EncoderFactory(1));
        logSourceDescriptor = new nr("logSource", Schemas.unmodifiable(map));
        HashMap map1 = Schemas.annotationMap(EventRecord.class, new EncoderFactory(2));
        logEventDroppedDescriptor = new nr("logEventDropped", Schemas.unmodifiable(map1));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        LabelledList labelledList = (LabelledList) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        // Writes name as logSource, then items as logEventDropped, in that order.
        valueWriter.writeObject(logSourceDescriptor, labelledList.name);
        valueWriter.writeObject(logEventDroppedDescriptor, labelledList.items);
    }
}
