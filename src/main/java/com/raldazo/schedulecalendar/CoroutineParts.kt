package com.raldazo.schedulecalendar

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job

/** Stands for kotlin's Continuation as the coroutine steps take it: one that resumes with a value or a failure. */
interface CoroutineContinuation : Continuation<Any?>

/** Stands for Kotlin's internal SuspendLambda: a coroutine step of [arity] arguments that resumes [completion] with its outcome. */
abstract class CoroutineLambda(@JvmField val arity: Int, @JvmField val completion: CoroutineContinuation?) : CoroutineContinuation {
    /**
     * Without a completion, the step runs in the empty context.
     */
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    open fun create(completion: CoroutineContinuation?): CoroutineContinuation =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: kotlin.Result<Any?>) {
        // A failed result reaches invokeSuspend wrapped as a ResultChecks failure rather than
        // thrown.
        val outcome = try {
            val value = invokeSuspend(result.getOrElse { ResultChecks.failureOf(it) })
            // The step will resume later, so completion is not told anything yet.
            if (value === COROUTINE_SUSPENDED) return
            kotlin.Result.success(value)
        } catch (e: Throwable) {
            // Anything the step throws becomes a failed outcome for completion rather than
            // escaping resumeWith.
            kotlin.Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}

/** Stands for a lambda of two arguments (kotlin's Function2), as the coroutine steps implement it. */
interface TwoArgCallback : Function2<Any?, Any?, Any?>

/** Stands for kotlin's internal Result.Failure and throwOnFailure: a failed outcome handed to a coroutine step. */
object ResultChecks {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun failureOf(exception: Throwable): Any = Failure(exception)

    @JvmStatic
    fun throwIfFailure(result: Any?) {
        /**
         * Any other value, null included, passes through.
         */
        if (result is Failure) throw result.exception
    }
}

/** Stands for kotlinx.coroutines' internal JobNode that cancels: a handler installed on [job]. */
abstract class CancellingJobNode {
    lateinit var job: Job

    abstract fun invoke(cause: Throwable?)
}

/** Stands for kotlinx.coroutines' internal REUSABLE_CLAIMED: a reusable continuation held by its dispatcher. */
@JvmField
val REUSABLE_CLAIMED = Any()

/** Stands for kotlinx.coroutines' internal CancellableContinuationImpl: resumes [delegate] once, with a value or a failure, unless cancelled. */
open class CancellableContinuationImpl<T>(@JvmField val delegate: Any?, @JvmField val reusable: Boolean) {
    var cancelCause: Throwable? = null
        private set
    var parentHandle: kotlinx.coroutines.DisposableHandle? = null
    private var outcome: Any? = NO_OUTCOME
    private var suspended = false
    private var segment: ChannelSegment? = null
    private var index = 0

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun getContinuationCancellationCause(parent: Job): Throwable = parent.getCancellationException()

    // Only a DispatchedContinuation delegate counts as reusable.
    fun isReusable(): Boolean = reusable && delegate is DispatchedContinuation<*>

    fun cancel(cause: Throwable?): Boolean {
        val failure = synchronized(this) {
            // Only the first cancel wins, and only before any resume. Later calls return false.
            if (cancelCause != null || outcome !== NO_OUTCOME) return false
            cancelCause = cause ?: CancellationException("Continuation was cancelled")
            cancelCause!!
        }
        // The cell is given up outside the lock, and then the waiter fails with the cause.
        segment?.let { it.owner.cancelCell(it, index) }
        resumeValue(ResultChecks.failureOf(failure), null)
        return true
    }

    fun detachChildIfNonResuable() {
        // A second call finds no handle and does nothing.
        parentHandle?.dispose()
        parentHandle = null
    }

    /** The cell this continuation waits in; a cancel gives the cell up. */
    fun onSegmentCancel(segment: ChannelSegment, index: Int) {
        this.segment = segment
        this.index = index
    }

    fun resumeWith(result: Any?) = resumeValue(result, null)

    /** Resumes with [value] (a ResultChecks failure fails it); only the first resume counts. */
    fun resumeValue(value: Any?, onCancellation: Any?) {
        synchronized(this) {
            if (outcome !== NO_OUTCOME) return
            outcome = value
            // Before getResult has suspended, the caller takes the outcome from getResult, and the
            // delegate is not resumed.
            if (!suspended) return
        }
        @Suppress("UNCHECKED_CAST")
        val target = delegate as Continuation<Any?>
        // The delegate is resumed outside the lock, so code it runs does not hold this object's
        // lock.
        if (value is ResultChecks.Failure) target.resumeWith(kotlin.Result.failure(value.exception)) else target.resumeWith(kotlin.Result.success(value))
    }

    fun releaseOnFailure() {
        segment = null
        detachChildIfNonResuable()
    }

    /** The value already resumed with, or COROUTINE_SUSPENDED while there is none. */
    fun getResult(): Any? {
        synchronized(this) {
            if (outcome === NO_OUTCOME) {
                // From here on, a later resume goes to the delegate instead of being kept.
                suspended = true
                return COROUTINE_SUSPENDED
            }
        }
        // A stored failure is thrown to the caller instead of returned.
        ResultChecks.throwIfFailure(outcome)
        return outcome
    }

    private companion object {
        val NO_OUTCOME = Any()
    }
}
