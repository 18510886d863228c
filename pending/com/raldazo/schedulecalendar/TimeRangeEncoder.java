package com.raldazo.schedulecalendar;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements Encoder
{
    public static final TimeRangeEncoder instance;
    public static final FieldDescriptor startMsField;
    public static final FieldDescriptor endMsField;

    /**
     * Both descriptors are keyed by EventRecord.class. startMs carries EncoderFactory(1) and endMs
     * carries EncoderFactory(2).
     */
    static
    {
        instance = new TimeRangeEncoder();
        HashMap startMsMap = HashUtils.mapOf(EventRecord.class, new EncoderFactory(1));
        startMsField = new FieldDescriptor("startMs", HashUtils.copyOf(startMsMap));
        HashMap endMsMap = HashUtils.mapOf(EventRecord.class, new EncoderFactory(2));
        endMsField = new FieldDescriptor("endMs", HashUtils.copyOf(endMsMap));
    }

    @Override
    public final void encode(Object obj, Object t) throws IOException
    {
        TimeRange timeRange = (TimeRange) obj;
        ValueWriter objectEncoderContext = (ValueWriter) t;
        // startMs is always written before endMs.
        objectEncoderContext.writeLong(startMsField, timeRange.startMs);
        objectEncoderContext.writeLong(endMsField, timeRange.endMs);
    }
}
