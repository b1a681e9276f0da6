/*
 * Mirrors the view model's app list flow into its appListState, applying only values that stay
 * unchanged for 300 ms.
 */
package app.applock.ui

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce

class DebouncedFlowCollector(private val viewModel: AppListViewModel) {

    @OptIn(kotlinx.coroutines.FlowPreview::class)
    suspend fun run() {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.appsFlow
            .debounce(300.milliseconds)
            .collect { currentList -> viewModel.appListState.value = currentList }
    }
}
