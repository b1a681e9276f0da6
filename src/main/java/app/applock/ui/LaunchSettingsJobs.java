package app.applock.ui;

import app.coroutines.Continuation;
import app.intrinsics.CoroutineState;
import app.jobs.CoroutineScope;
import app.jobs.Coroutines;
import app.lang.Unit;
import app.results.ResultChecks;
import app.suspending.SuspendLambda;
import app.ui.lambda.Lambda2;

/**
 * Starts the view model's eight loaders and observers in the given scope.
 */
public final class LaunchSettingsJobs extends SuspendLambda implements Lambda2 {
    public Object scope;
    public final AppListViewModel settings;

    public LaunchSettingsJobs(AppListViewModel AppListViewModel, Continuation continuation) {
        super(2, continuation);
        this.settings = AppListViewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        LaunchSettingsJobs launchSettings = new LaunchSettingsJobs(this.settings, continuation);
        launchSettings.scope = o;
        return launchSettings;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body right away on a fresh instance and returns Unit without suspending.
        LaunchSettingsJobs launchSettings = (LaunchSettingsJobs) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launchSettings.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any job is launched.
        ResultChecks.throwOnFailure(result);
        // create must have set the scope. On an instance built only by the constructor it is null.
        CoroutineScope scope = (CoroutineScope) this.scope;
        AppListViewModel settings = this.settings;

        // Job 1: AppListLoader
        AppListLoader appListLoader = new AppListLoader(settings, null);
        Coroutines.launch(scope, null, 0, appListLoader, 3);

        // Job 2: PremiumSubscriptionObserver
        PremiumSubscriptionObserver premiumSubscriptionObserver = new PremiumSubscriptionObserver(settings, null);
        Coroutines.launch(scope, null, 0, premiumSubscriptionObserver, 3);

        // Job 3: AppsMapObserver
        AppsMapObserver appsMapObserver = new AppsMapObserver(settings, null);
        Coroutines.launch(scope, null, 0, appsMapObserver, 3);

        // Job 4: AppsLoadObserver
        AppsLoadObserver appsLoadObserver = new AppsLoadObserver(settings, null);
        Coroutines.launch(scope, null, 0, appsLoadObserver, 3);

        // Job 5: PatternSetObserver
        PatternSetObserver patternSetObserver = new PatternSetObserver(settings, null);
        Coroutines.launch(scope, null, 0, patternSetObserver, 3);

        // Job 6: FingerprintObserver
        FingerprintObserver fingerprintObserver = new FingerprintObserver(settings, null);
        Coroutines.launch(scope, null, 0, fingerprintObserver, 3);

        // Job 7: LockAfterSleepObserver
        LockAfterSleepObserver lockAfterSleepObserver = new LockAfterSleepObserver(settings, null);
        Coroutines.launch(scope, null, 0, lockAfterSleepObserver, 3);

        // Job 8: DebouncedFlowCollector
        DebouncedFlowCollector debouncedFlowCollector = new DebouncedFlowCollector(settings, null);
        // Nothing here waits on any job, so no job may rely on an earlier one having finished.
        Coroutines.launch(scope, null, 0, debouncedFlowCollector, 3);

        return Unit.INSTANCE;
    }
}
