package app.applock.ui

import kotlinx.coroutines.CoroutineScope
import preferences.preferenceFlow

class LockAfterSleepObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lock-after-sleep preference uses transform 4 and collector 6. Collecting suspends
        // until completion or cancellation.
        val source = preferenceFlow(viewModel.repository.dataStore, "LOCK_AFTER_SLEEP")
        // Source flow passed through the view model's transform before collecting
        U4.y_2(source, PreferenceTransform(4, viewModel, null)).collect(PreferenceCollector(6, viewModel))
    }
}
