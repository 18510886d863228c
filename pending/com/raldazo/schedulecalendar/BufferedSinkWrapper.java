package com.raldazo.schedulecalendar;

import java.nio.ByteBuffer;

/**
 * Writes collect in the buffer, and only complete segments go to the sink, so small writes are
 * batched; the partial remainder goes out on flush or close.
 */
public final class BufferedSinkWrapper implements BufferedSink {
    public final Buffer buffer;
    public boolean closed;
    public final BufferedWriteSink sink;

    public BufferedSinkWrapper(BufferedWriteSink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer();
    }

    public final BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // A partial trailing segment stays buffered; a count of zero means nothing is written.
        long completeSegmentByteCount = this.buffer.completeSegmentByteCount();
        if (completeSegmentByteCount > 0) {
            this.sink.write(this.buffer, completeSegmentByteCount);
        }
        return this;
    }

    /**
     * Close writes the buffered bytes, then closes the sink even if that write failed. The first
     * error is rethrown only after closed is set, so a second close does nothing.
     */
    @Override
    public final void close() {
        Throwable error = null;
        if (this.closed) {
            return;
        }
        try {
            BufferedWriteSink bufferedWriteSink = this.sink;
            Buffer buffer = this.buffer;
            long size = buffer.size;
            if (size > 0) {
                bufferedWriteSink.write(buffer, size);
            }
        } catch (Throwable e) {
            error = e;
        }
        try {
            this.sink.close();
        } catch (Throwable e) {
            if (error == null) {
                error = e;
            }
        }
        this.closed = true;
        if (error != null) {
            // sneakyThrow never returns; the throw keyword only lets the compiler treat this
            // branch as ending.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Unlike emitCompleteSegments, flush writes every buffered byte, partial segment included,
        // and then flushes the sink.
        Buffer buffer = this.buffer;
        long size = buffer.size;
        BufferedWriteSink bufferedWriteSink = this.sink;
        if (size > 0) {
            bufferedWriteSink.write(buffer, size);
        }
        bufferedWriteSink.flush();
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final Buffer buffer() {
        return this.buffer;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Every write method ends with emitCompleteSegments, so at most one partial segment stays
        // buffered between calls.
        this.buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeByte(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeByteString(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeByteString(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeBytes(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeBytes(source);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeDecimalLong(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeDecimalLong(v);
        emitCompleteSegments();
        return this;
    }

    public final BufferedSink writeInt(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeInt(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeRange(int offset, int byteCount, byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeRange(source, offset, byteCount);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeUtf8(string);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final int write(ByteBuffer source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        int write = this.buffer.write(source);
        emitCompleteSegments();
        return write;
    }

    @Override
    public final long readAll(Source source) {
        // Returns the total number of bytes read, which is 0 for an already exhausted source.
        long total = 0;
        while (true) {
            // Reads up to 8192 bytes per pass until the source returns -1; a source that is not a
            // SourceReader fails the cast.
            long read = ((SourceReader) source).read(this.buffer, 8192);
            if (read == -1) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
