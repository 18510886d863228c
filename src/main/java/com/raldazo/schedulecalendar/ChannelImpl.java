package com.raldazo.schedulecalendar;

import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;

/**
 * Stands for kotlinx.coroutines' internal BufferedChannel (unlimited): senders and receivers each
 * claim the next cell by counter; a cell holds a sent value or a waiting receiver.
 */
public final class ChannelImpl {
    /**
     * Bit 60 of senders marks the channel closed. The lower bits stay the send count, so that
     * count must stay below 2^60.
     */
    private static final long CLOSED_BIT = 1L << 60;

    volatile long senders;
    volatile long receivers;
    volatile Object receiveSegmentRef;
    private final TreeMap<Long, ChannelSegment> segments = new TreeMap<>();
    private Throwable closeCause;

    public static final AtomicLongFieldUpdater<ChannelImpl> senderState = AtomicLongFieldUpdater.newUpdater(ChannelImpl.class, "senders");
    public static final AtomicLongFieldUpdater<ChannelImpl> receiverCounter = AtomicLongFieldUpdater.newUpdater(ChannelImpl.class, "receivers");
    public static final AtomicReferenceFieldUpdater<ChannelImpl, Object> receiveSegment =
            AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, Object.class, "receiveSegmentRef");

    public ChannelImpl() {
        // Segment 0 exists from the start, so the first receiver finds its cell.
        receiveSegmentRef = segmentOf(0);
    }

    /**
     * Segments are made on first use and kept by id. The lock makes two callers asking for the
     * same id get the same segment.
     */
    private synchronized ChannelSegment segmentOf(long id) {
        ChannelSegment segment = segments.get(id);
        if (segment == null) {
            segment = new ChannelSegment(id, this);
            segments.put(id, segment);
        }
        return segment;
    }

    /** Puts [value] in the next cell, or hands it to the receiver waiting there. */
    public void send(Object value) {
        CancellableContinuationImpl<?> waiter = null;
        synchronized (this) {
            // The closed check and the increment sit under one lock with close, so no send slips
            // in after close.
            if ((senders & CLOSED_BIT) != 0) throw new IllegalStateException("Channel was closed", closeCause);
            long cursor = senderState.getAndIncrement(this);
            // The cursor divided by the segment size picks the segment and the remainder picks the
            // cell. With a size of 32, cursor 70 is segment 2, cell 6.
            ChannelSegment segment = segmentOf(cursor / ChannelConstants.SegmentSize);
            int index = (int) (cursor % ChannelConstants.SegmentSize);
            Object cell = segment.cells[index];
            if (cell instanceof CancellableContinuationImpl) {
                waiter = (CancellableContinuationImpl<?>) cell;
                // The cell is spent once its waiter is chosen. The resume runs after the lock is
                // released, so the receiver's code never runs while the lock is held.
                segment.cells[index] = ChannelConstants.FailedMarker;
            } else if (cell == ChannelConstants.FailedMarker) {
                // A cell a receiver gave up is passed over by claiming the next cursor. The lock
                // is reentrant, so the recursive call does not block.
                send(value);
                return;
            } else {
                // The value is wrapped in a one-element array, so a sent null or continuation is
                // told apart from an empty cell or a waiting receiver.
                segment.cells[index] = new Object[] {value};
            }
        }
        if (waiter != null) {
            waiter.resumeValue(value, null);
        }
    }

    public synchronized void close(Throwable cause) {
        closeCause = cause;
        // After the flag no new send gets through. Each waiting receiver fails with the cause, or
        // with ClosedReceiveChannelException when none was given.
        senders |= CLOSED_BIT;
        for (ChannelSegment segment : segments.values()) {
            for (int i = 0; i < segment.cells.length; i++) {
                if (segment.cells[i] instanceof CancellableContinuationImpl) {
                    ((CancellableContinuationImpl<?>) segment.cells[i]).resumeWith(ResultChecks.failureOf(receiveException()));
                    segment.cells[i] = ChannelConstants.FailedMarker;
                }
            }
        }
    }

    /** True when the channel is closed and, for receiving, every sent value is taken. */
    public boolean isClosedFor(long senderState, boolean receive) {
        if ((senderState & CLOSED_BIT) == 0) return false;
        // Receiving counts as closed only once receivers have caught up with the send count. For
        // example, with 5 sent and 3 received, values can still be taken.
        return !receive || receivers >= (senderState & ~CLOSED_BIT);
    }

    public Throwable receiveException() {
        return closeCause != null ? closeCause : new ClosedReceiveChannelException("Channel was closed");
    }

    /** The segment with [id], made if missing; it becomes the receivers' segment. */
    public ChannelSegment findSegment(long id, ChannelSegment start) {
        ChannelSegment segment = segmentOf(id);
        // Receivers carry on from this segment from now on.
        receiveSegmentRef = segment;
        return segment;
    }

    public long bufferEnd() {
        // The channel is unlimited, so the buffer never ends and sends never wait.
        return Long.MAX_VALUE;
    }

    /**
     * Takes the value in the cell at [cursor]; with none there yet, leaves [waiter] in it
     * (MessageKey) or, without a waiter, answers MessageValue. A cell a sender gave up is
     * FailedMarker.
     */
    public synchronized Object updateCell(ChannelSegment segment, int index, long cursor, Object waiter) {
        Object cell = segment.cells[index];
        // The checks run in order: a value, a given-up cell, close, then waiting. A value left
        // before close can still be taken.
        if (cell instanceof Object[]) {
            segment.cells[index] = ChannelConstants.FailedMarker;
            return ((Object[]) cell)[0];
        }
        if (cell == ChannelConstants.FailedMarker) return cell;
        // Once closed, an empty cell is marked spent, since no sender can fill it now.
        if ((senders & CLOSED_BIT) != 0) {
            segment.cells[index] = ChannelConstants.FailedMarker;
            return ChannelConstants.FailedMarker;
        }
        if (waiter == null) return ChannelConstants.MessageValue;
        segment.cells[index] = waiter;
        return ChannelConstants.MessageKey;
    }

    /** A receiver waiting in the cell gave up: later senders pass it over. */
    public synchronized void cancelCell(ChannelSegment segment, int index) {
        // Only a waiting receiver is replaced; a value already put in the cell stays.
        if (segment.cells[index] instanceof CancellableContinuationImpl) segment.cells[index] = ChannelConstants.FailedMarker;
    }
}
