/*
 * Feeds each stored RE_LOCK_TIME value, through MappingCollector kind 6, to AppListCollector kind
 * 0 for the view model, for as long as the launching coroutine runs.
 */
package app.applock.ui

import app.flow.MappingCollector
import kotlinx.coroutines.CoroutineScope

class ReLockTimeObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends until the flow completes or the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val reLockTime = viewModel.getPreferenceFlows().store.observeModeAlternate("RE_LOCK_TIME")
        reLockTime.collect(MappingCollector(AppListCollector(0, viewModel), 6))
    }
}
