/*
 * Copies the stored theme mode into the view model's theme state so the screen recomposes in the
 * new mode.
 */
package app.safelocation.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Launched by CollectLocationFlowsCoroutine: keeps the view model's `theme` on the THEME
 * preference (it is the theme mode SafeLocationScreen hands to AppTheme); an error resets it to 0
 * (ResetFlagsCoroutine 0).
 */
class ThemeCollector(
    private val viewModel: SafeLocationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The generic part of the cast to catch's handler type cannot be checked at run time, hence
     * the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted Int, e.g. 2 for dark, replaces the state; collection lasts until
        // cancellation or an error.
        viewModel.dataRepository.theme()
            .catch(ResetFlagsCoroutine(0, viewModel, null) as suspend FlowCollector<Int>.(Throwable) -> Unit)
            .collect { viewModel.mutableTheme.value = it }
    }
}
