/*
 * Copies the SafeLocation table into the view model's location state for as long as the launching
 * coroutine runs, replacing the whole list on every emission.
 */
package app.safelocation.ui

import app.vault.LocationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Launched by CollectLocationFlowsCoroutine: keeps the view model's `locations` on the SafeLocation
 * table; an error empties the list (ResetFlagsCoroutine 2).
 */
class LocationsCollector(
    private val viewModel: SafeLocationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The generic part of the cast to catch's handler type cannot be checked at run time, hence
     * the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the caller is cancelled; once catch has handled
        // an error the flow completes, so later table changes are no longer seen.
        viewModel.lockerRepository.getSafeLocationFlow()
            .catch(ResetFlagsCoroutine(2, viewModel, null) as suspend FlowCollector<List<LocationData>>.(Throwable) -> Unit)
            .collect { viewModel.mutableLocations.value = it }
    }
}
