package app.lock.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import r2.u0_2;

/**
 * Suspend lambda that hands LockTypeCollector and PatternSetCollector to the captured scope. It
 * returns Unit straight after, without waiting on either.
 */
public final class CollectorStartupCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final LockViewModel viewModel;

    public CollectorStartupCoroutine(LockViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each create call gives a fresh instance holding its own scope, so starts never share
        // state.
        CollectorStartupCoroutine coroutine = new CollectorStartupCoroutine(this.viewModel, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((CollectorStartupCoroutine) create((CoroutineScope) scopeArg, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.j(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        LockViewModel lockViewModel = this.viewModel;
        // Both collectors receive the same view model, and the return values of both calls are
        // discarded.
        R4.E.z(scope, null, 0, new LockTypeCollector(lockViewModel, null), 3);
        R4.E.z(scope, null, 0, new PatternSetCollector(lockViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
