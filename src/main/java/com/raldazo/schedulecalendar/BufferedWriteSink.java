/*
 * Contract for a sink that takes byteCount bytes from an okio Buffer, with timeout, flush and
 * close that declare no checked exceptions.
 */
package com.raldazo.schedulecalendar;
import okio.Timeout;
import okio.Buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface BufferedWriteSink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    Timeout timeout();

    @Override
    void close();

    @Override
    void flush();
}
