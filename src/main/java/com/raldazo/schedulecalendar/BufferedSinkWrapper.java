/*
 * Collects writes in an in-memory Okio Buffer and forwards them to a BufferedWriteSink in whole
 * segments. Each write method checks the closed flag, appends to the buffer, then calls
 * emitCompleteSegments, which passes on only finished segments and keeps the partly filled tail
 * until flush, emit or close. flush and emit both drain everything, but only flush also flushes
 * the sink; close drains, closes the sink and marks the wrapper closed. outputStream adapts the
 * same methods for java.io callers.
 */
package com.raldazo.schedulecalendar;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.Source;
import okio.Timeout;

public final class BufferedSinkWrapper implements BufferedSink {
    /**
     * Staging buffer shared by every write path; callers reaching it through buffer() or
     * getBuffer() write around the closed check, and those bytes reach the sink only at the next
     * segment emission, emit, flush or close.
     */
    public final Buffer buffer;
    /**
     * Set only by close and never cleared; the guarded methods throw
     * IllegalStateException("closed") once it is true.
     */
    public boolean closed;
    public final BufferedWriteSink sink;

    public BufferedSinkWrapper(BufferedWriteSink sink) {
        // Fails at construction on a null sink instead of at the first write.
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer();
    }

    public final BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Counts bytes in segments that are full; with Okio's 8192-byte segments, 10000 buffered
        // bytes give 8192 here, and the remaining 1808 stay buffered.
        long completeSegmentByteCount = this.buffer.completeSegmentByteCount();
        // Skipping the call when nothing is complete keeps small writes, such as single bytes,
        // from reaching the sink one at a time.
        if (completeSegmentByteCount > 0) {
            this.sink.write(this.buffer, completeSegmentByteCount);
        }
        return this;
    }

    @Override
    public final void close() {
        // Holds the first failure so the sink is still closed when draining the buffer fails.
        Throwable error = null;
        // Repeated close calls return here without touching the sink again.
        if (this.closed) {
            return;
        }
        try {
            BufferedWriteSink bufferedWriteSink = this.sink;
            Buffer buffer = this.buffer;
            long size = buffer.size();
            if (size > 0) {
                bufferedWriteSink.write(buffer, size);
            }
        } catch (Throwable e) {
            error = e;
        }
        try {
            this.sink.close();
        } catch (Throwable e) {
            // The drain error wins; a close error is reported only when draining succeeded.
            if (error == null) {
                error = e;
            }
        }
        // Set before rethrowing, so a close that failed is not retried by a later call.
        this.closed = true;
        if (error != null) {
            // sneakyThrow throws the original checked or unchecked throwable unwrapped; the throw
            // keyword only satisfies the compiler, since the call never returns.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer buffer = this.buffer;
        long size = buffer.size();
        BufferedWriteSink bufferedWriteSink = this.sink;
        // All buffered bytes go out, the partial tail included, before the sink is flushed, so the
        // sink's flush covers them.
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
        // Okio moves byteCount bytes out of source into this buffer, so source shrinks by that
        // amount.
        this.buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Only the low eight bits of i are written.
        this.buffer.writeByte(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink write(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink write(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(source);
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

    /**
     * Okio writes the int big-endian as four bytes; writeIntLe below is the little-endian form.
     */
    public final BufferedSink writeInt(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeInt(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink write(byte[] source, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(source, offset, byteCount);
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
    public final int write(ByteBuffer source) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Returns the number of bytes taken from the ByteBuffer, as reported by Buffer.write.
        int write = this.buffer.write(source);
        emitCompleteSegments();
        return write;
    }

    @Override
    public final long writeAll(Source source) throws IOException {
        // Reads up to 8192 bytes per round into the buffer until source returns -1; total is the
        // count moved, 0 for an already exhausted source, and full segments go out after each
        // round.
        long total = 0;
        while (true) {
            long read = source.read(this.buffer, 8192);
            if (read == -1) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable passes through as is; T is inferred
        // as RuntimeException at the call site, which lets checked exceptions escape undeclared.
        throw (T) thrown;
    }

    // The rest of Okio's BufferedSink, in the same pattern: write into the buffer, then pass on the
    // complete segments.
    @Override
    public final Buffer getBuffer() {
        return this.buffer;
    }

    @Override
    public final BufferedSink write(ByteString byteString, int offset, int byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(byteString, offset, byteCount);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink write(Source source, long byteCount) throws IOException {
        // Requires byteCount bytes from source: an early -1 throws EOFException, leaving already
        // read bytes in the buffer; a byteCount of 0 or less returns at once.
        while (byteCount > 0) {
            long read = source.read(this.buffer, byteCount);
            if (read == -1) {
                throw new java.io.EOFException();
            }
            byteCount -= read;
            emitCompleteSegments();
        }
        return this;
    }

    @Override
    public final BufferedSink writeUtf8(String string, int beginIndex, int endIndex) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeUtf8(string, beginIndex, endIndex);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeUtf8CodePoint(int codePoint) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeUtf8CodePoint(codePoint);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeString(String string, Charset charset) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeString(string, charset);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeString(String string, int beginIndex, int endIndex, Charset charset) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeString(string, beginIndex, endIndex, charset);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeShort(int s) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeShort(s);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeShortLe(int s) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeShortLe(s);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeIntLe(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeIntLe(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeLong(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeLong(v);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeLongLe(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeLongLe(v);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeHexadecimalUnsignedLong(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeHexadecimalUnsignedLong(v);
        emitCompleteSegments();
        return this;
    }

    /** Like flush, every buffered byte goes to the sink, but the sink itself is not flushed. */
    @Override
    public final BufferedSink emit() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        long size = this.buffer.size();
        if (size > 0) {
            // Unlike emitCompleteSegments, the partly filled tail goes too, leaving the buffer
            // empty.
            this.sink.write(this.buffer, size);
        }
        return this;
    }

    @Override
    public final OutputStream outputStream() {
        final BufferedSinkWrapper owner = this;
        // Writes on the returned stream go through the owner's guarded methods, so writing after
        // close throws IllegalStateException.
        return new OutputStream() {
            @Override
            public void write(int b) {
                owner.writeByte(b);
            }

            @Override
            public void write(byte[] data, int offset, int byteCount) {
                owner.write(data, offset, byteCount);
            }

            @Override
            public void flush() {
                // Flushing after close is a no-op here instead of the IllegalStateException
                // owner.flush would throw.
                if (!owner.closed) {
                    owner.flush();
                }
            }

            @Override
            public void close() {
                // Closing the stream closes the wrapper and, through it, the wrapped sink.
                owner.close();
            }

            @Override
            public String toString() {
                return owner + ".outputStream()";
            }
        };
    }
}
