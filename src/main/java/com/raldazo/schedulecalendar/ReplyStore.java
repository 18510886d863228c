package com.raldazo.schedulecalendar;

import java.io.IOException;
import java.io.Writer;

/**
 * A journaled store whose cleanup SwitchCallable runs: while the journal is open (channel), it
 * trims the store, and rewrites the journal once it has grown too long.
 */
public abstract class ReplyStore {
    /**
     * The open journal writer; the store is trimmed only while this is set.
     */
    public Writer channel;
    public int count;

    public abstract void prepare() throws IOException;

    public abstract boolean isReady();

    public abstract void reset() throws IOException;
}
