/*
 * Routes each StoreAction: data actions go to owner.handleAction, and navigation actions call
 * owner.awaitState depending on the current value of owner.setReducer.
 */
package com.raldazo.schedulecalendar

class StateCollectorLambda(private val owner: ReceivedStateStore) : suspend (StoreAction) -> Unit {
    override suspend fun invoke(action: StoreAction) {
        when (action) {
            is StoreActionNav -> {
                when (val currentState = owner.setReducer.value) {
                    is EmptyState -> return
                    is ActiveState -> {
                        // Identity (===), not equality, decides whether the active state is the
                        // one the action expected.
                        if (currentState === action.expected) owner.awaitState()
                    }

                    InitialState -> {
                        owner.awaitState()
                    }

                    is FinalState -> {
                        throw IllegalStateException("Can't read in final state.")
                    }

                    else -> Unit
                }
            }

            is StoreActionData ->
                owner.handleAction(action)
        }
    }
}
