package app.applock.ui

import kotlinx.coroutines.CoroutineScope
import preferences.preferenceFlow

class FingerprintObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fingerprint preference uses transform 3 and collector 5. Collecting suspends until
        // completion or cancellation.
        val source = preferenceFlow(viewModel.repository.dataStore, "FINGERPRINT_ENABLED")
        // Source flow passed through the view model's transform before collecting
        U4.y_2(source, PreferenceTransform(3, viewModel, null)).collect(PreferenceCollector(5, viewModel))
    }
}
