/*
 * Handles each change to the search field. It stores the new text at once, cancels any pending
 * debounced search and launches a new DebouncedSearch in scope. Only the last query typed within
 * the delay reaches the view model.
 */
package app.applock.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchQueryHandler(
    private val scope: CoroutineScope,
    private val searchText: MutableState<String>,
    private val debounceJob: MutableState<Job?>,
    private val viewModel: AppListViewModel,
    private val variant: Int
) : (String) -> Unit {
    override fun invoke(query: String) {
        when (variant) {
            0 -> {
                searchText.value = query
                // Drop the search still waiting for the previous query
                debounceJob.value?.cancel()
                // Keeping the Job in shared state lets the next keystroke find and cancel it.
                debounceJob.value = scope.launch(block = DebouncedSearch(viewModel, query))
            }
            else -> {
                searchText.value = query
                debounceJob.value?.cancel()
                // Same flow; this variant's DelayedSearch is DebouncedSearch under another name.
                debounceJob.value = scope.launch(block = DebouncedSearch(viewModel, query))
            }
        }
    }
}
