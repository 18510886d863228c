/*
 * Runs a coroutine that receives values from a channel one at a time and hands each to a collector
 * until a shared counter falls to zero. The holder supplies the scope, the collector, the channel
 * and the AtomicInteger counter in its first to fourth slots. label marks where a resume
 * continues: 0 for a fresh start, 1 after suspending in receive, and 2 after suspending in the
 * collector. Every invoke builds a new instance through create, which starts at label 0.
 */
package com.raldazo.schedulecalendar

import java.util.concurrent.atomic.AtomicInteger

class ChannelDrainLoop(
    val holder: ActorHolder,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), TwoArgCallback {
    /**
     * Holds the collector while a receive is suspended, so label 1 can hand it the received value.
     * It is cleared before the collector runs.
     */
    var pending: StateCollectorLambda? = null
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return ChannelDrainLoop(holder, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as ScopeHandle?, completion as CoroutineContinuation?) as ChannelDrainLoop)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = Labels.COROUTINE_SUSPENDED
        val h = holder

        when (label) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                // A fresh start needs at least one value still owed, so a counter of 0 throws
                // IllegalStateException.
                check((h.fourth as AtomicInteger).get() > 0)
            }
            1 -> {
                val f = pending
                ResultChecks.throwIfFailure(result)
                pending = null
                // label becomes 2 before the collector runs, so if the collector suspends, the
                // resume goes straight to the decrement.
                label = 2
                if (f!!.invoke(result, this) === suspended) {
                    return suspended
                }

                // For example, a counter of 3 goes to 2 and the loop receives again, while a
                // counter of 1 goes to 0 and the coroutine completes with Unit.
                if ((h.fourth as AtomicInteger).decrementAndGet() == 0) return Unit
            }
            2 -> {
                ResultChecks.throwIfFailure(result)

                if ((h.fourth as AtomicInteger).decrementAndGet() == 0) return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The job is checked before every receive, so cancelling the scope's job ends the loop
        // between values with its cancellation exception.
        while (true) {
            // Stop when the scope's job is no longer active
            val job = (h.first as ScopeHandle).coroutineContext().get(ContextKeys.JobKey) as JobHandle?
            if (job != null && !job.isActive()) {
                throw (job as RetentionStrategy).cancellationException()
            }

            val flowCollector = h.second as StateCollectorLambda

            pending = flowCollector
            // Set before receiving, so that a suspension inside the receive resumes at label 1
            // with the value.
            label = 1

            val channel = h.third as ChannelImpl
            var segment = ChannelImpl.receiveSegment.get(channel) as ChannelSegment

            // Claim cells one by one until a value or a suspension is obtained
            while (true) {
                // Fail if the channel is already closed for receiving
                if (channel.isClosedFor(ChannelImpl.senderState.get(channel), true)) throw channel.receiveException()

                // Each pass claims one receive cell. For example, with a segment size of 32,
                // cursor 70 is index 6 of segment 2.
                val cursor = ChannelImpl.receiverCounter.getAndIncrement(channel)
                val segSize = ChannelConstants.SegmentSize.toLong()
                val segId = cursor / segSize
                val index = (cursor % segSize).toInt()

                // Move to the segment that holds the claimed cell
                val targetSegment = if (segment.id != segId) {
                    // If the segment cannot be found, this claimed cell is abandoned and the next
                    // one is claimed.
                    channel.findSegment(segId, segment) ?: continue
                } else segment

                // This first attempt passes no waiter. It yields an element, a failure marker for
                // this cell, or MessageValue, which leads to waiting below.
                val raw = channel.updateCell(targetSegment, index, cursor, null)

                if (raw === ChannelConstants.MessageKey) {
                    error("unexpected")
                }

                val next = when {
                    raw === ChannelConstants.FailedMarker -> {
                        // Cell unusable; move on to the next one
                        if (cursor < channel.bufferEnd()) targetSegment.markProcessed()
                        segment = targetSegment
                        continue
                    }
                    raw === ChannelConstants.MessageValue -> {
                        // No element is ready, so a cancellable continuation for this coroutine is
                        // offered to the same cell.
                        val caps = DebugLog.cancellableContinuationOf(CoreUtils.intercepted(this))
                        try {
                            run register@{
                                var retry = channel.updateCell(targetSegment, index, cursor, caps)
                                when {
                                    retry === ChannelConstants.MessageKey -> {
                                        // The continuation now waits in the cell, and its
                                        // cancellation is registered against that cell.
                                        caps.onSegmentCancel(targetSegment, index)
                                        return@register
                                    }
                                    retry === ChannelConstants.FailedMarker -> {
                                        if (cursor < channel.bufferEnd()) targetSegment.markProcessed()
                                        var retrySegment = ChannelImpl.receiveSegment.get(channel) as ChannelSegment
                                        while (true) {
                                            if (channel.isClosedFor(ChannelImpl.senderState.get(channel), true)) {
                                                // A channel that closes while retrying fails the
                                                // continuation with the channel's receive exception
                                                // instead of throwing here.
                                                caps.resumeWith(ResultChecks.failureOf(channel.receiveException()))
                                                return@register
                                            }

                                            val nextCursor = ChannelImpl.receiverCounter.getAndIncrement(channel)
                                            val nextSegId = nextCursor / segSize
                                            val nextIndex = (nextCursor % segSize).toInt()

                                            if (retrySegment.id != nextSegId) {
                                                retrySegment = channel.findSegment(nextSegId, retrySegment) ?: continue
                                            }

                                            retry = channel.updateCell(retrySegment, nextIndex, nextCursor, caps)
                                            if (retry === ChannelConstants.MessageKey) {
                                                caps.onSegmentCancel(retrySegment, nextIndex)
                                                return@register
                                            }
                                            if (retry === ChannelConstants.FailedMarker) {
                                                if (nextCursor < channel.bufferEnd()) retrySegment.markProcessed()
                                                continue
                                            }
                                            if (retry === ChannelConstants.MessageValue) error("unexpected")
                                            retrySegment.markProcessed()
                                            break
                                        }
                                    }
                                    else -> targetSegment.markProcessed()
                                }
                                // Reached when retry holds an element, which resumes the
                                // continuation at once.
                                caps.resumeValue(retry, null)
                            }
                        } catch (it: Throwable) {
                            // On any throw, the continuation is released before the exception is
                            // rethrown.
                            caps.releaseOnFailure()
                            throw it
                        }
                        // Yields the element, or COROUTINE_SUSPENDED if the continuation is still
                        // waiting.
                        caps.getResult()
                    }
                    else -> {
                        targetSegment.markProcessed()
                        raw
                    }
                }

                // pending and label 1 were set above, so a suspended receive resumes through the
                // label 1 branch.
                if (next === suspended) return suspended
                pending = null
                label = 2
                if (flowCollector.invoke(next, this) === suspended) return suspended
                if ((h.fourth as AtomicInteger).decrementAndGet() == 0) return Unit
                // Leaving the inner loop returns to the job check before the next receive.
                break
            }
        }
    }
}
