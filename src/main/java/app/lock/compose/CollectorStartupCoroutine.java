/*
 * Coroutine body that starts two collectors for one LockViewModel, one for the lock type and one
 * for the pattern-set flag. create builds a fresh instance holding the scope, invoke runs that
 * instance at once, and invokeSuspend fires both launches and returns without waiting. The
 * collectors then run on as children of that scope and are cancelled with it.
 */
package app.lock.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class CollectorStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs, and read there as the CoroutineScope that both
     * children are launched in.
     */
    public Object scope;
    public final LockViewModel viewModel;

    public CollectorStartupCoroutine(LockViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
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
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        LockViewModel lockViewModel = this.viewModel;
        // The two launches are siblings, so a slow or endless collection in one never holds up the
        // other.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> new LockTypeCollector(lockViewModel).collect((Continuation) c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> new PatternSetCollector(lockViewModel).collect((Continuation) c));
        return Unit.INSTANCE;
    }
}
