package com.raldazo.schedulecalendar

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Stands for kotlinx.coroutines' internal channel markers: the segment size and the answers of ChannelImpl.updateCell. */
object ChannelConstants {
    /**
     * Each ChannelSegment holds this many cells. A segment counts as removed once all 32 of them
     * are processed.
     */
    const val SegmentSize = 32

    /** The waiter was left in the cell. */
    @JvmField
    val MessageKey = Any()

    /** The cell is given up; take the next. */
    @JvmField
    val FailedMarker = Any()

    /** No value yet and no waiter given. */
    @JvmField
    val MessageValue = Any()
}

/** Stands for kotlin's COROUTINE_SUSPENDED marker. */
object Labels {
    /**
     * This is the same object as kotlin's marker, so a === check against either one holds.
     */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Stands for kotlinx.coroutines' CoroutineScope: the context a coroutine step runs in. */
fun interface ScopeHandle {
    /**
     * Because this is a fun interface, a lambda that returns the context will do.
     */
    fun coroutineContext(): CoroutineContext
}

/** Stands for kotlinx.coroutines' Job key. */
object ContextKeys {
    /**
     * One shared key: context[JobKey] finds a JobHandle only when it was added under this very
     * object.
     */
    @JvmField
    val JobKey = object : CoroutineContext.Key<JobHandle> {}
}

/** Stands for kotlinx.coroutines' internal JobSupport: the cancellation a stopped job hands its steps. */
interface RetentionStrategy {
    fun cancellationException(): CancellationException
}

/** Stands for kotlinx.coroutines' Job as the steps check it: active until cancelled. */
open class JobHandle : AbstractCoroutineContextElement(ContextKeys.JobKey), RetentionStrategy {
    /**
     * Volatile, so a cancel made on one thread is seen by isActive on another without a lock.
     */
    @Volatile
    private var cancelled = false

    fun isActive(): Boolean = !cancelled

    /**
     * One-way: nothing sets the flag back, so a cancelled job stays inactive.
     */
    fun cancel() {
        cancelled = true
    }

    /**
     * A new exception is made on every call, so callers must not compare them by identity.
     */
    override fun cancellationException(): CancellationException = CancellationException("Job was cancelled")
}

/** Stands for DataStore's internal SimpleActor: its scope, message handler, message queue and count of messages left. */
class ActorHolder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?)

/** Runs the message handler as the compiled suspend lambda it is: with the message and the continuation. */
@Suppress("UNCHECKED_CAST")
operator fun StateCollectorLambda.invoke(value: Any?, completion: Any?): Any? =
    (this as Function2<Any?, Any?, Any?>).invoke(value, completion)

/** DataStore's reads and updates, as the actor hands them on. */
typealias StoreAction = ContextFolder.StoreAction
typealias StoreActionData = ContextFolder.StoreActionData

/** Stands for DataStore's internal Message.Read: a read that waits if the state is still [expected]. */
class StoreActionNav(@JvmField val expected: Any?) : ContextFolder.StoreAction()

/** Stands for DataStore's internal State. */
abstract class StoreState

/** Stands for DataStore's State Data: the data read. */
class EmptyState(@JvmField val value: Any?) : StoreState()

/** Stands for DataStore's State ReadException: the read failed. */
class ActiveState(@JvmField val error: Throwable) : StoreState()

/** Stands for DataStore's State UnInitialized: nothing read yet. */
object InitialState : StoreState()

/** Stands for DataStore's State Final: the store is closed. */
class FinalState(@JvmField val error: Throwable) : StoreState()
