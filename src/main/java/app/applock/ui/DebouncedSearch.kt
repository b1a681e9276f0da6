package app.applock.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DebouncedSearch(
    private val viewModel: AppListViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits so that quick typing starts only one search
        delay(300L)
        // Cancelling the job during the delay skips the search for this query.
        viewModel.search(query)
        viewModel.search(query)
    }
}
