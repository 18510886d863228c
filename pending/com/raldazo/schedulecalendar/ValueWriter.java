package com.raldazo.schedulecalendar;

import java.io.IOException;

/**
 * Every write returns a ValueWriter so calls can be chained, and any write may throw IOException.
 */
public interface ValueWriter {
    ValueWriter writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    ValueWriter writeDouble(FieldDescriptor fieldDescriptor, double value) throws IOException;

    ValueWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ValueWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ValueWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
