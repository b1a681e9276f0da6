/*
 * Collects the PREMIUM_SUBSCRIBED boolean into AppListCollector(1, viewModel). Unlike the other
 * preference observers, it has no catch, so flow exceptions propagate out of invoke.
 */
package app.applock.ui

import kotlinx.coroutines.CoroutineScope
import app.prefs.observeBoolean

class PremiumSubscriptionObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subscribed = viewModel.getPreferenceFlows().store.observeBoolean("PREMIUM_SUBSCRIBED")
        subscribed.collect(AppListCollector(1, viewModel))
    }
}
