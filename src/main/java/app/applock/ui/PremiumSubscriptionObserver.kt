package app.applock.ui

import kotlinx.coroutines.CoroutineScope
import preferences.preferenceFlow

class PremiumSubscriptionObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted value of this preference goes to collector 1 for as long as the coroutine
        // runs.
        val subscribed = preferenceFlow(viewModel.repository.dataStore, "PREMIUM_SUBSCRIBED")
        subscribed.collect(PreferenceCollector(1, viewModel))
    }
}
