/*
 * Moves bytes out of an Okio buffer to one of two targets, chosen by kind. Kind 0 wraps another
 * SinkWrapper and runs each write, flush and close between the AsyncTimeout's enter and exit, so a
 * call that overruns its deadline becomes a timeout exception. Any other kind copies bytes
 * straight from the buffer's segments to an OutputStream and checks its Timeout before each copy.
 * The OutputStream path removes every written byte from the source buffer, and kind 0 relies on
 * its inner sink doing the same to walk forward. Checked exceptions from either path escape
 * undeclared through sneakyThrow.
 */
package com.raldazo.schedulecalendar;

import java.io.IOException;
import java.io.OutputStream;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 wraps another sink with an AsyncTimeout; any other kind writes to an OutputStream
public final class SinkWrapper implements BufferedWriteSink
{
    public final Object target; // AsyncTimeout or OutputStream
    public final Object sink;   // wrapped sink or Timeout, depending on kind
    /**
     * 0 selects the timeout-wrapping path; every other value selects the OutputStream path, in
     * timeout() and toString() as well.
     */
    public final int kind;

    public SinkWrapper(int kind, Object target, Object sink)
    {
        this.kind = kind;
        this.target = target;
        this.sink = sink;
    }

    @Override
    public void write(Buffer source, long byteCount)
    {
        try
        {
            switch (kind)
            {
                case 0:
                    {
                        AsyncTimeout timeout = (AsyncTimeout) target;
                        SinkWrapper inner = (SinkWrapper) sink;
                        Intrinsics.checkNotNullParameter(source, "source");
                        // With offset 0 this throws when byteCount is negative or larger than the
                        // buffer, for example size 10 with byteCount 11.
                        checkOffsetAndCount(source.size(), 0L, byteCount);
                        long remaining = byteCount;
                        while (remaining > 0L)
                        {
                            // Write at most 64 KiB per timeout window, ending on a segment boundary
                            long toEnqueue = 0L;
                            // Each pass starts again from source.head because the inner write has
                            // already consumed the previous chunk from the buffer.
                            Segment head = source.head;
                            Intrinsics.checkNotNull(head);
                            // Whole segments are added until the total reaches 0x10000 or covers
                            // all remaining bytes, so a chunk can overshoot. With 5000-byte
                            // segments, 13 give 65000, still below, and the 14th makes 70000. With
                            // 20000 bytes left in 8192-byte segments, the sum reaches 24576 and is
                            // cut back to 20000.
                            while (toEnqueue < 0x10000)
                            {
                                long segSize = head.limit - head.pos;
                                toEnqueue += segSize;
                                if (toEnqueue >= remaining)
                                {
                                    toEnqueue = remaining;
                                    break;
                                }
                                head = head.next;
                                Intrinsics.checkNotNull(head);
                            }

                            boolean throwOnTimeout = false;
                            // enter starts the deadline watch for this chunk only; exit stops it
                            // and reports whether the deadline fired during the call.
                            timeout.enter();
                            try
                            {
                                inner.write(source, toEnqueue);
                            } catch (Exception e)
                            {
                                // An IOException raised after the deadline fired is rethrown as
                                // the timeout exception built from it; anything else propagates
                                // unchanged.
                                if (e instanceof IOException && timeout.exit()) throw timeout.access$newTimeoutException((IOException) e);
                                throw e;
                            } finally
                            {
                                throwOnTimeout = timeout.exit();
                            }
                            // A call that returned normally but overran the deadline still fails,
                            // with a timeout exception that has no cause. remaining is reduced
                            // only after a chunk succeeds.
                            if (throwOnTimeout) throw timeout.access$newTimeoutException(null);
                            remaining -= toEnqueue;
                        }
                        return;
                    }
                default:
                    {
                        OutputStream out = (OutputStream) target;
                        Timeout timeout = (Timeout) sink;
                        Intrinsics.checkNotNullParameter(source, "source");
                        checkOffsetAndCount(source.size(), 0L, byteCount);
                        long remaining = byteCount;
                        while (remaining > 0L)
                        {
                            // Checked before every segment copy, so a reached deadline or an
                            // interrupted thread stops the loop between segments, not in the
                            // middle of an OutputStream write.
                            timeout.throwIfReached();
                            Segment s = source.head;
                            Intrinsics.checkNotNull(s);
                            // The cast to int cannot overflow because the minimum is bounded by
                            // one segment's readable length. For example, with 10 bytes left and 4
                            // readable in the head segment, 4 are copied, and the next pass copies
                            // 6 from the following segment.
                            int toCopy = (int) Math.min(remaining, s.limit - s.pos);
                            out.write(s.data, s.pos, toCopy);
                            s.pos += toCopy;
                            remaining -= toCopy;
                            // The buffer's size must keep matching the bytes it still holds, so it
                            // shrinks by each copied count.
                            source.setSize$okio(source.size() - toCopy);
                            // An emptied segment is unlinked from the buffer's ring and given back
                            // to the pool. pop returns the next segment, or null when this was the
                            // last one.
                            if (s.pos == s.limit)
                            {
                                source.head = s.pop();
                                SegmentPool.recycle(s);
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void flush()
    {
        try
        {
            switch (kind)
            {
                case 0:
                    {
                        AsyncTimeout timeout = (AsyncTimeout) target;
                        SinkWrapper inner = (SinkWrapper) sink;
                        boolean throwOnTimeout = false;
                        // flush and close follow the same enter, delegate and exit pattern as a
                        // write chunk, over a single call with no chunking.
                        timeout.enter();
                        try
                        {
                            inner.flush();
                        } catch (Exception e)
                        {
                            if (e instanceof IOException && timeout.exit()) throw timeout.access$newTimeoutException((IOException) e);
                            throw e;
                        } finally
                        {
                            throwOnTimeout = timeout.exit();
                        }
                        if (throwOnTimeout) throw timeout.access$newTimeoutException(null);
                        return;
                    }
                default:
                    {
                        OutputStream out = (OutputStream) target;
                        out.flush();
                        return;
                    }
            }
        } catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void close()
    {
        try
        {
            switch (kind)
            {
                case 0:
                    {
                        AsyncTimeout timeout = (AsyncTimeout) target;
                        SinkWrapper inner = (SinkWrapper) sink;
                        boolean throwOnTimeout = false;
                        timeout.enter();
                        try
                        {
                            inner.close();
                        } catch (Exception e)
                        {
                            if (e instanceof IOException && timeout.exit()) throw timeout.access$newTimeoutException((IOException) e);
                            throw e;
                        } finally
                        {
                            throwOnTimeout = timeout.exit();
                        }
                        if (throwOnTimeout) throw timeout.access$newTimeoutException(null);
                        return;
                    }
                default:
                    {
                        OutputStream out = (OutputStream) target;
                        out.close();
                        return;
                    }
            }
        } catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Timeout timeout()
    {
        switch (kind)
        {
            case 0:
                // Kind 0 exposes the AsyncTimeout itself, so settings made on it govern every
                // wrapped call.
                return (AsyncTimeout) target;
            default:
                return (Timeout) sink;
        }
    }

    @Override
    public String toString()
    {
        switch (kind)
        {
            case 0:
                // Nested wrappers print nested, for example AsyncTimeout.sink(sink(stream)) for a
                // timeout wrapper over a stream sink.
                return "AsyncTimeout.sink(" + ((SinkWrapper) sink) + ")";
            default:
                return "sink(" + ((OutputStream) target) + ")";
        }
    }

    // Rethrows checked exceptions that the sink methods do not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // At each call site T is inferred as RuntimeException and the cast is erased, so any
        // Throwable, checked or not, leaves as the same object. No value is ever returned; the
        // throw at call sites only tells the compiler that control ends there.
        throw (T) thrown;
    }

    // Okio's bounds check of a range in a buffer of the given size
    private static void checkOffsetAndCount(long size, long offset, long byteCount)
    {
        // offset | byteCount is negative when either value is negative, so one test covers both
        // signs. Comparing size - offset with byteCount avoids the overflow that offset +
        // byteCount could reach.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount)
        {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
