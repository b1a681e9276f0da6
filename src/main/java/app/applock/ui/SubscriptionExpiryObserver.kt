/*
 * Collects the stored subscription expiry for the view model into AppListCollector kind 3. If the
 * source throws, catch hands the exception to ResetSettingsAction kind 1, which the cast turns
 * into the error handler for a flow of Long values.
 */
package app.applock.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class SubscriptionExpiryObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This source uses transform 1 and collector 3. Values reach the collector only after the
        // transform.
        val source = viewModel.getPreferenceFlows().subscriptionExpiry()
        // Source flow passed through the view model's transform before collecting
        source.catch(ResetSettingsAction(1, viewModel, null) as suspend FlowCollector<Long>.(Throwable) -> Unit).collect(AppListCollector(3, viewModel))
    }
}
