package app.applock.ui

import app.prefs.ForwardingCollector
import kotlinx.coroutines.CoroutineScope

class AppListLoader(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends until the flow completes or the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val apps = viewModel.repository.appListFlow()
        apps.collect(ForwardingCollector(PreferenceCollector(0, viewModel), 6))
    }
}
