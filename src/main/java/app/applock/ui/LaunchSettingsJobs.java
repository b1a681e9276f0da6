package app.applock.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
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
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any job is launched.
        ResultKt.throwOnFailure(result);
        // create must have set the scope. On an instance built only by the constructor it is null.
        CoroutineScope scope = (CoroutineScope) this.scope;
        AppListViewModel settings = this.settings;

        // Job 1: AppListLoader
        AppListLoader appListLoader = new AppListLoader(settings);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, appListLoader);

        // Job 2: PremiumSubscriptionObserver
        PremiumSubscriptionObserver premiumSubscriptionObserver = new PremiumSubscriptionObserver(settings);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, premiumSubscriptionObserver);

        // Job 3: AppsMapObserver
        AppsMapObserver appsMapObserver = new AppsMapObserver(settings);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, appsMapObserver);

        // Job 4: AppsLoadObserver
        AppsLoadObserver appsLoadObserver = new AppsLoadObserver(settings);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, appsLoadObserver);

        // Job 5: PatternSetObserver
        PatternSetObserver patternSetObserver = new PatternSetObserver(settings);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, patternSetObserver);

        // Job 6: FingerprintObserver
        FingerprintObserver fingerprintObserver = new FingerprintObserver(settings);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fingerprintObserver);

        // Job 7: LockAfterSleepObserver
        LockAfterSleepObserver lockAfterSleepObserver = new LockAfterSleepObserver(settings);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lockAfterSleepObserver);

        // Job 8: DebouncedFlowCollector
        DebouncedFlowCollector debouncedFlowCollector = new DebouncedFlowCollector(settings);
        // Nothing here waits on any job, so no job may rely on an earlier one having finished.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (jobScope, continuation) -> debouncedFlowCollector.run(continuation));

        return Unit.INSTANCE;
    }
}
