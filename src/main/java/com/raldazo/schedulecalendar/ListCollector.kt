/*
 * Walks a source list as a resumable coroutine step, starting from a given value and a list to
 * fill. label, iterator, current and previousAccumulator save the walk between steps, so a resume
 * at label 1 or 2 continues with the same iterator and list.
 */
package com.raldazo.schedulecalendar

import java.util.ArrayList

/**
 * Coroutine step that walks [source]; every element path ends in a throw.
 */
class ListCollector(
    val source: List<*>,
    val accumulator: ArrayList<Any?>,
    completion: CoroutineContinuation?
) : CoroutineLambda(2, completion), TwoArgCallback {
    var label = 0
    var current: Any? = null
    var iterator: Iterator<*>? = null

    // Holds the start value first, then the list being filled
    var previousAccumulator: Any? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Each invoke gets a new instance at label 0, with the start value saved in
     * previousAccumulator.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val collector = ListCollector(source, accumulator, completion)
        collector.previousAccumulator = value
        return collector
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as CoroutineContinuation?) as ListCollector).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = result
        val state = label
        val it: Iterator<*>
        val collector: MutableList<Any?>

        // Check if we are resuming from a suspension point
        if (state != 0) {
            when (state) {
                1 -> {
                    val previous = current
                    it = iterator!!
                    collector = previousAccumulator as MutableList<Any?>
                    ResultChecks.throwIfFailure(result)
                    // In state 1, a true result appends a DelayedSuspendStub to the list being
                    // filled, while a false result restores the value saved in current.
                    if (result as Boolean) {
                        collector.add(DelayedSuspendStub(1, null))
                        previousAccumulator = collector
                        iterator = it
                        current = null
                        label = 2
                        throw NullPointerException()
                    }
                    value = previous
                }
                2 -> {
                    it = iterator!!
                    collector = previousAccumulator as MutableList<Any?>
                    ResultChecks.throwIfFailure(result)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultChecks.throwIfFailure(result)
            value = previousAccumulator
            it = source.iterator()
            collector = accumulator
        }

        // Take the next element of the source, if any
        if (!it.hasNext()) {
            // When nothing is left, the current value is returned. For example, an empty source
            // returns the start value unchanged.
            return value
        }
        if (it.next() != null) {
            throw ClassCastException()
        }

        // The iterator, list and value are saved before the step ends, so a resume at label 1
        // finds them.
        previousAccumulator = collector
        iterator = it
        current = value
        label = 1
        throw NullPointerException()
    }
}
