/*
 * Copies each emitted int into SplashViewModel's state, replacing the previous value; viewModel
 * must be a SplashViewModel, since emit casts it.
 */
package app.coroutine

import androidx.lifecycle.ViewModel
import app.splash.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Puts each theme mode that the flow emits into the splash view model's state. */
class EmitIntegerCollector(val viewModel: ViewModel, val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        (viewModel as SplashViewModel)._state.value = value
    }
}
