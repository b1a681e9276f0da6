/*
 * Suspend lambda that, given a CoroutineScope, launches ThemeCollector, SubscriptionCollector and
 * LocationsCollector in it, each bound to the same view model. It then finishes without waiting
 * for them. The children belong to the receiving scope, so they live and are cancelled with that
 * scope rather than with this lambda.
 */
package app.safelocation.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CollectLocationFlowsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; it holds the CoroutineScope receiver that invokeSuspend launches into.
     */
    public Object scope;
    public final SafeLocationViewModel viewModel;

    public CollectLocationFlowsCoroutine(SafeLocationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh copy, so one run's stored scope is never shared with another.
        CollectLocationFlowsCoroutine collectLocationFlowsCoroutine = new CollectLocationFlowsCoroutine(this.viewModel, continuation);
        collectLocationFlowsCoroutine.scope = value;
        return collectLocationFlowsCoroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CollectLocationFlowsCoroutine coroutine = (CollectLocationFlowsCoroutine) create((CoroutineScope) scopeArg, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, because launch only schedules work, so the return value of
        // invokeSuspend is dropped and Unit returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before anything is launched.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SafeLocationViewModel viewModel = this.viewModel;
        // EmptyCoroutineContext adds nothing, so each child takes the scope's own context, and
        // DEFAULT schedules it at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeCollector(viewModel));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionCollector(viewModel));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationsCollector(viewModel));
        return Unit.INSTANCE;
    }
}
