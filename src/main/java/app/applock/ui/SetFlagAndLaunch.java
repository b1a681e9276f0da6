/*
 * Coroutine body that marks the view model as loading and then launches LoadAppsJob in the scope
 * it runs in. Setting the flag first means anything reading loading sees true before the job
 * starts. The body returns at once, without waiting for the job and without resetting the flag.
 */
package app.applock.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagAndLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in only by create. invoke always goes through create, so the body sees the scope it
     * was invoked with.
     */
    public Object scope;
    public final AppListViewModel viewModel;

    public SetFlagAndLaunch(AppListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SetFlagAndLaunch setFlagAndLaunch = new SetFlagAndLaunch(this.viewModel, continuation);
        setFlagAndLaunch.scope = scope;
        return setFlagAndLaunch;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetFlagAndLaunch setFlagAndLaunch = (SetFlagAndLaunch) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously and returns Unit, since the body never suspends.
        setFlagAndLaunch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        AppListViewModel viewModel = this.viewModel;

        MutableStateFlow loadingFlow = viewModel.loading;
        loadingFlow.setValue(Boolean.TRUE);

        LoadAppsJob loadAppsJob = new LoadAppsJob(viewModel);
        // The job inherits the scope's context and is cancelled with the scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadAppsJob);
        return Unit.INSTANCE;
    }
}
