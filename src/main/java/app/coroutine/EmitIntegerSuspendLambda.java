/*
 * Coroutine block, shared by two view models through variant, that writes the integer 2 into the
 * view model's state flow. invoke accepts a flow collector, a throwable and a completion, but uses
 * only the completion. It builds a fresh instance of the same variant around that completion and
 * runs its invokeSuspend at once, so the write happens before invoke returns Unit.
 */
package app.coroutine;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

import kotlin.ResultKt;

import app.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class EmitIntegerSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // 0 works on a VaultViewModel, otherwise on a SplashViewModel
    public final int variant;
    /**
     * Cast to VaultViewModel or SplashViewModel according to variant each time it is used.
     */
    public final ViewModel viewModel;

    @Override
    public final Object invoke(Object collector, Object cause, Object completion) {
        switch (this.variant) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) collector;
                Throwable th = (Throwable) cause;
                // A viewModel that is not a VaultViewModel fails this cast with ClassCastException.
                EmitIntegerSuspendLambda lambda = new EmitIntegerSuspendLambda((VaultViewModel) this.viewModel, (Continuation) completion, 0);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            default:
                FlowCollector flowCollector2 = (FlowCollector) collector;
                Throwable th2 = (Throwable) cause;
                EmitIntegerSuspendLambda lambda2 = new EmitIntegerSuspendLambda((SplashViewModel) this.viewModel, (Continuation) completion, 1);
                Unit unit2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        ViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                // Rethrows when result carries a failure, so the state is never written after a
                // failed resumption.
                ResultKt.throwOnFailure(result);
                MutableStateFlow stateFlow = ((VaultViewModel) viewModel).stateFlow;
                Integer value = new Integer(2);
                stateFlow.setValue(value);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // The splash variant reaches its flow through get_state() but writes the same
                // value 2.
                MutableStateFlow stateFlow = ((SplashViewModel) viewModel).get_state();
                Integer value = new Integer(2);
                stateFlow.setValue(value);
                return unit;
            }
        }
    }

    public EmitIntegerSuspendLambda(ViewModel viewModel, Continuation continuation, int variant) {
        // The arity 3 matches the three arguments that invoke accepts.
        super(3, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }
}
