package app.applock.ui

import kotlinx.coroutines.CoroutineScope

class AppsMapObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This source uses transform 0 and collector 2. Each observer uses its own pair of
        // indices.
        val source = viewModel.repository.appsMapFlow()
        // Source flow passed through the view model's transform before collecting
        U4.y_2(source, PreferenceTransform(0, viewModel, null)).collect(PreferenceCollector(2, viewModel))
    }
}
