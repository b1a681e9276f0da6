/*
 * Collects the stored THEME value for the view model into AppListCollector kind 2. An exception
 * from the source goes through catch to ResetSettingsAction kind 0, which the cast turns into the
 * error handler for this flow's values.
 */
package app.applock.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class ThemeObserver(
    private val viewModel: AppListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This source uses transform 0 and collector 2. Each observer uses its own pair of
        // indices.
        val source = viewModel.getPreferenceFlows().store.observeMode("THEME")
        // Source flow passed through the view model's transform before collecting
        source.catch(ResetSettingsAction(0, viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit).collect(AppListCollector(2, viewModel))
    }
}
