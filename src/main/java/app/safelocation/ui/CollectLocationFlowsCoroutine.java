package app.safelocation.ui;

import app.core.Unit;
import app.coroutines.CoroutineLaunchers;
import app.coroutines.CoroutineScope;
import app.coroutines.context.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.lambda.SuspendLambda;
import app.result.ResultUtils;
import app.ui.lambda.Lambda2;

/**
 * Starts the view model's three collectors as separate coroutines in the given scope.
 */
public final class CollectLocationFlowsCoroutine extends SuspendLambda implements Lambda2 {

    public Object scope;
    public final SafeLocationViewModel viewModel;

    public CollectLocationFlowsCoroutine(SafeLocationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SafeLocationViewModel viewModel = this.viewModel;
        CollectLocationFlowsCoroutine collectLocationFlowsCoroutine = new CollectLocationFlowsCoroutine(viewModel, continuation);
        collectLocationFlowsCoroutine.scope = value;
        return collectLocationFlowsCoroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CollectLocationFlowsCoroutine coroutine = (CollectLocationFlowsCoroutine) create((CoroutineScope) scopeArg, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SafeLocationViewModel viewModel = this.viewModel;
        // Separate launches let each collector suspend without holding up the others. This method
        // returns right after launching and does not wait for the collectors to finish.
        CoroutineLaunchers.launch(coroutineScope, null, 0, new LocationCountCollector(viewModel, null), 3);
        CoroutineLaunchers.launch(coroutineScope, null, 0, new SubscriptionCollector(viewModel, null), 3);
        CoroutineLaunchers.launch(coroutineScope, null, 0, new LocationsCollector(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
