/*
 * Three-argument suspend lambda that takes a flow collector, a throwable and a continuation,
 * ignores the first two and resets one part of the view model's state. Kind 0 sets mutableTheme to
 * 0, kind 1 sets mutableIsSubscribed to false, and any other kind sets mutableLocations to an
 * empty list. The body never suspends, so the reset is done by the time invoke returns.
 */
package app.safelocation.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

// Resets one piece of the view model's state; the variant picks which one.
public final class ResetFlagsCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Chosen at construction and carried into each fresh instance that invoke runs.
     */
    public final int kind;
    public final SafeLocationViewModel viewModel;

    public ResetFlagsCoroutine(int kind, SafeLocationViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Each call builds a fresh instance with the same kind and runs it at once, so no state
     * carries over between calls. The result is always Unit.
     */
    @Override
    public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
        int kind = this.kind;
        // flowCollector and throwable are never read, so the error passed in is neither rethrown
        // nor emitted.
        FlowCollector flowCollector = (FlowCollector) collectorArg;
        Throwable throwable = (Throwable) errorArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // The caller's continuation becomes the new instance's completion; the value
                // invokeSuspend returns is dropped.
                new ResetFlagsCoroutine(0, viewModel, continuation).invokeSuspend(unit);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                new ResetFlagsCoroutine(1, viewModel, continuation).invokeSuspend(unit2);
                return unit2;
            // Any kind other than 0 or 1 acts as 2.
            default:
                Unit unit3 = Unit.INSTANCE;
                new ResetFlagsCoroutine(2, viewModel, continuation).invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        SafeLocationViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                CoroutineSingletons suspendedForTheme = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result throws here, before any state is touched.
                ResultKt.throwOnFailure(result);
                viewModel.mutableTheme.setValue(0);
                return unit;
            case 1:
                CoroutineSingletons suspendedForSubscription = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                viewModel.mutableIsSubscribed.setValue(Boolean.FALSE);
                return unit;
            default:
                CoroutineSingletons suspendedForLocations = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Example: for kind 2 the locations become an empty list, not null.
                viewModel.mutableLocations.setValue(CollectionsKt.emptyList());
                return unit;
        }
    }
}
