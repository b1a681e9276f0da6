/*
 * Feeds the stored theme mode into the splash view model: values go to EmitIntegerCollector kind
 * 2, and errors go to EmitIntegerSuspendLambda kind 1 through CatchingFlow.
 */
package app.splash

import app.flow.ops.CatchingFlow
import app.coroutine.EmitIntegerCollector
import app.coroutine.EmitIntegerSuspendLambda
import kotlinx.coroutines.flow.FlowCollector

suspend fun ObserveTheme(viewModel: SplashViewModel) {
    // theme() is called once, and that same flow is wrapped and collected below.
    val flow = viewModel.dataRepository.theme()
    // collect suspends this call until the resulting flow completes or is cancelled.
    CatchingFlow(flow, EmitIntegerSuspendLambda(viewModel, null, 1) as suspend FlowCollector<Int>.(Throwable) -> Unit)
        .collect(EmitIntegerCollector(viewModel, 2))
}
