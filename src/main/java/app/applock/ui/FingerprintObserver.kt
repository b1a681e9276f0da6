/*
 * Observes the FINGERPRINT_ENABLED boolean from the view model's preference store and passes each
 * value to AppListCollector(5, viewModel). Upstream exceptions go through catch to
 * ResetSettingsAction(3, viewModel, null).
 */
package app.applock.ui

import app.prefs.observeBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class FingerprintObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until the flow completes or the coroutine is cancelled. The scope argument
     * is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.getPreferenceFlows().store.observeBoolean("FINGERPRINT_ENABLED")
        // Source flow passed through the view model's transform before collecting
        source.catch(ResetSettingsAction(3, viewModel, null) as suspend FlowCollector<Boolean>.(Throwable) -> Unit).collect(AppListCollector(5, viewModel))
    }
}
