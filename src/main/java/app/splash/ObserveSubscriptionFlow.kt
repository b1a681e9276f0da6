package app.splash

import U4.y_2
import app.coroutine.EmitIntegerCollector
import app.coroutine.EmitIntegerSuspendLambda

suspend fun ObserveSubscriptionFlow(viewModel: SplashViewModel) {
    val flow = viewModel.dataRepository.theme()
    // collect suspends this call until the resulting flow completes or is cancelled.
    y_2(flow, EmitIntegerSuspendLambda(viewModel, null, 1)).collect(EmitIntegerCollector(viewModel, 2))
}
