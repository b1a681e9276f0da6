/*
 * Copies the PREMIUM_SUBSCRIBED preference into the view model's subscription state, which
 * DeleteLocationButton receives to build its delete action.
 */
package app.safelocation.ui

import app.prefs.observeBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Launched by CollectLocationFlowsCoroutine: keeps the view model's `isSubscribed` on the
 * PREMIUM_SUBSCRIBED preference (false until it is set); an error resets it to false
 * (ResetFlagsCoroutine 1).
 */
class SubscriptionCollector(
    private val viewModel: SafeLocationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The generic part of the cast to catch's handler type cannot be checked at run time, hence
     * the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Every change of the stored boolean replaces the state; after an error the flow
        // completes, so later preference changes are no longer picked up.
        viewModel.dataRepository.store.observeBoolean("PREMIUM_SUBSCRIBED")
            .catch(ResetFlagsCoroutine(1, viewModel, null) as suspend FlowCollector<Boolean>.(Throwable) -> Unit)
            .collect { viewModel.mutableIsSubscribed.value = it }
    }
}
