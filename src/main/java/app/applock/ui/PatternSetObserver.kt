package app.applock.ui

import kotlinx.coroutines.CoroutineScope
import preferences.preferenceFlow

class PatternSetObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The pattern preference uses transform 2 and collector 4. Collecting suspends until
        // completion or cancellation.
        val source = preferenceFlow(viewModel.repository.dataStore, "PATTERN_SET")
        // Source flow passed through the view model's transform before collecting
        U4.y_2(source, PreferenceTransform(2, viewModel, null)).collect(PreferenceCollector(4, viewModel))
    }
}
