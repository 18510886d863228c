/*
 * Wraps a single-argument suspend step. invoke builds a fresh stub around the given continuation
 * and runs its first step, with label 0 for that step and label 1 for a resume.
 */
package com.raldazo.schedulecalendar

class DelayedSuspendStub(
    k: Int,
    completion: CoroutineContinuation?,
) : CoroutineLambda(k, completion), Function1<Any?, Any?> {
    var label: Int = 0

    override fun create(completion: CoroutineContinuation?): CoroutineContinuation {
        return DelayedSuspendStub(1, completion)
    }


    override fun invoke(value: Any?): Any? {
        val stub = create(value as CoroutineContinuation?) as DelayedSuspendStub
        val unit = Unit
        // Whatever invokeSuspend returns is dropped and Unit is returned, even if the step
        // suspended.
        stub.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                label = 1

                // This state never completes normally
                throw NullPointerException()
            }
            1 -> {
                ResultChecks.throwIfFailure(result)

                return Unit
            }
            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
