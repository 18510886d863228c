package com.raldazo.schedulecalendar;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps a stream, keeps a running byte total and reports each new total to the session; any
 * IOException ends the session before it is rethrown.
 */
public final class CountingOutputStream extends OutputStream {
    /**
     * -1 means no write has changed the total yet; close then reports no count.
     */
    public long count = -1;
    public final WriteSession session;
    public final Timestamp stopwatch;
    public final OutputStream out;

    public CountingOutputStream(OutputStream outputStream, WriteSession writeSession, Timestamp stopwatch) {
        this.out = outputStream;
        this.session = writeSession;
        this.stopwatch = stopwatch;
    }

    @Override // java.io.OutputStream
    public final void close() throws IOException {
        long written = this.count;
        WriteSession session = this.session;
        if (written != -1) {
            session.recordCount(written);
        }
        Timestamp stopwatch = this.stopwatch;
        long micros = stopwatch.microsSinceNow();
        ProtoParser protoParser = session.proto;
        // The message is finished and stamped with its end time before the underlying close, so
        // the timing is kept even when close throws.
        protoParser.finish();
        RecordMessage.setEndTime((RecordMessage) protoParser.messageObject, micros);
        try {
            this.out.close();
        } catch (IOException e) {
            StringBuilderAppender.handleIoFailure(stopwatch, session, session);
            throw e;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        try {
            this.out.flush();
        } catch (IOException e) {
            // A failed flush aborts the session with the elapsed time and closes it before
            // rethrowing.
            long micros = this.stopwatch.microsSinceNow();
            WriteSession session = this.session;
            session.abort(micros);
            SessionCloser.closeSession(session);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        WriteSession session = this.session;
        try {
            this.out.write(i);
            long written = this.count + 1;
            this.count = written;
            session.recordCount(written);
        } catch (IOException e) {
            StringBuilderAppender.handleIoFailure(this.stopwatch, session, session);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes) throws IOException {
        WriteSession session = this.session;
        try {
            this.out.write(bytes);
            long length = bytes.length + this.count;
            this.count = length;
            session.recordCount(length);
        } catch (IOException e) {
            StringBuilderAppender.handleIoFailure(this.stopwatch, session, session);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int off, int len) throws IOException {
        WriteSession session = this.session;
        try {
            this.out.write(bytes, off, len);
            long written = this.count + len;
            this.count = written;
            session.recordCount(written);
        } catch (IOException e) {
            StringBuilderAppender.handleIoFailure(this.stopwatch, session, session);
            throw e;
        }
    }
}
