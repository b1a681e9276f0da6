package app.applock.ui;

import app.coroutines.Continuation;
import app.flow.ops.MutableFlowState;
import app.intrinsics.CoroutineState;
import app.jobs.CoroutineScope;
import app.jobs.Coroutines;
import app.lang.Unit;
import app.results.ResultChecks;
import app.suspending.SuspendLambda;
import app.ui.lambda.Lambda2;

/**
 * Raises the loading flag, then starts LoadAppsJob in the given scope.
 */
public final class SetFlagAndLaunch extends SuspendLambda implements Lambda2 {
    public Object scope;
    public final AppListViewModel settings;

    public SetFlagAndLaunch(AppListViewModel AppListViewModel, Continuation continuation) {
        super(2, continuation);
        this.settings = AppListViewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SetFlagAndLaunch setFlagAndLaunch = new SetFlagAndLaunch(this.settings, continuation);
        setFlagAndLaunch.scope = scope;
        return setFlagAndLaunch;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetFlagAndLaunch setFlagAndLaunch = (SetFlagAndLaunch) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setFlagAndLaunch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(p1);
        CoroutineScope scope = (CoroutineScope) this.scope;
        AppListViewModel AppListViewModel = this.settings;

        MutableFlowState loadingFlow = AppListViewModel.loading;
        // The flag is set before the launch, so it is already true when the job starts, whatever
        // the job later writes.
        loadingFlow.updateState(null, Boolean.TRUE);

        LoadAppsJob loadAppsJob = new LoadAppsJob(AppListViewModel, null);
        Coroutines.launch(scope, null, 0, loadAppsJob, 3);
        // Returns without waiting for the job. This class sets loading to true and never clears
        // it.
        return Unit.INSTANCE;
    }
}
