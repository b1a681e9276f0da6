/*
 * Coroutine body that starts eight child jobs in the scope it is invoked with: seven observers
 * that each get the view model, plus a job that runs DebouncedFlowCollector. It returns right
 * after launching them and never suspends, so the jobs run on their own and are cancelled with the
 * scope. create makes a copy bound to a new scope, and invoke creates that copy and runs its body
 * at once.
 */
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
import kotlin.jvm.functions.Function2;

public final class LaunchSettingsJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so invokeSuspend must run on an instance that create returned.
     */
    public Object scope;
    public final AppListViewModel viewModel;

    public LaunchSettingsJobs(AppListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        LaunchSettingsJobs launchSettings = new LaunchSettingsJobs(this.viewModel, continuation);
        launchSettings.scope = scope;
        return launchSettings;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchSettingsJobs launchSettings = (LaunchSettingsJobs) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned. This holds only because the
        // body never returns the suspended marker.
        launchSettings.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        AppListViewModel viewModel = this.viewModel;

        ReLockTimeObserver reLockTimeObserver = new ReLockTimeObserver(viewModel);
        // EmptyCoroutineContext adds nothing, so each child takes the scope's dispatcher and
        // becomes a child of its job. CoroutineStart.DEFAULT schedules the child rather than
        // running it inline.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reLockTimeObserver);

        PremiumSubscriptionObserver premiumSubscriptionObserver = new PremiumSubscriptionObserver(viewModel);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, premiumSubscriptionObserver);

        ThemeObserver themeObserver = new ThemeObserver(viewModel);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, themeObserver);

        SubscriptionExpiryObserver subscriptionExpiryObserver = new SubscriptionExpiryObserver(viewModel);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, subscriptionExpiryObserver);

        PatternSetObserver patternSetObserver = new PatternSetObserver(viewModel);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, patternSetObserver);

        FingerprintObserver fingerprintObserver = new FingerprintObserver(viewModel);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fingerprintObserver);

        LockAfterSleepObserver lockAfterSleepObserver = new LockAfterSleepObserver(viewModel);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lockAfterSleepObserver);

        DebouncedFlowCollector debouncedFlowCollector = new DebouncedFlowCollector(viewModel);
        // DebouncedFlowCollector is not itself a coroutine block, so a lambda calls its run method
        // with the child's continuation.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (jobScope, continuation) -> debouncedFlowCollector.run(continuation));

        // Launch order only sets scheduling order, and this body does not wait for any job.
        return Unit.INSTANCE;
    }
}
