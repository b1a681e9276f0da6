package app.applock.ui

import kotlinx.coroutines.CoroutineScope

class AppsLoadObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This source uses transform 1 and collector 3. Values reach the collector only after the
        // transform.
        val source = viewModel.repository.appsLoadFlow()
        // Source flow passed through the view model's transform before collecting
        U4.y_2(source, PreferenceTransform(1, viewModel, null)).collect(PreferenceCollector(3, viewModel))
    }
}
