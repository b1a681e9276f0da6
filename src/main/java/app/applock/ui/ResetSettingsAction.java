/*
 * Has the collector-and-throwable shape of a flow catch action and writes a default back into one
 * view model setting. invoke builds a fresh instance whose kind follows this one's, then runs its
 * invokeSuspend straight away. The collector and throwable are not used, so nothing is emitted and
 * the throwable is not rethrown here. Kind 0 sets themeMode to 2, kind 1 sets ratingPromptState to
 * 0, and kinds 2 to 4 clear boolean flags. The body never suspends.
 */
package app.applock.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Flow handler that resets one setting of the view model; kind selects which one.
public final class ResetSettingsAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * 0 is theme mode, 1 is rating prompt state, 2 is the pattern flag, 3 is the fingerprint flag
     * and 4 is the lock-after-sleep flag, as invokeSuspend reads them.
     */
    public final int kind;
    public final AppListViewModel viewModel;

    public ResetSettingsAction(int kind, AppListViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuationArg) {
        int kind = this.kind;
        // Both casts only check types. Neither value is used afterwards, so a null throwable is
        // accepted.
        FlowCollector flowCollector2 = (FlowCollector) flowCollector;
        Throwable throwable2 = (Throwable) throwable;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0: {
                // The copy carries the caller's continuation, leaving this instance free to serve
                // later calls.
                ResetSettingsAction resetSettings = new ResetSettingsAction(0, this.viewModel, continuation);
                Unit unit = Unit.INSTANCE;
                // The body's result is ignored. It is always Unit because no branch suspends.
                resetSettings.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ResetSettingsAction resetSettings = new ResetSettingsAction(1, this.viewModel, continuation);
                Unit unit = Unit.INSTANCE;
                resetSettings.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ResetSettingsAction resetSettings = new ResetSettingsAction(2, this.viewModel, continuation);
                Unit unit = Unit.INSTANCE;
                resetSettings.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ResetSettingsAction resetSettings = new ResetSettingsAction(3, this.viewModel, continuation);
                Unit unit = Unit.INSTANCE;
                resetSettings.invokeSuspend(unit);
                return unit;
            }
            // Any kind from 4 upward, or a negative one, becomes 4 and resets the lock-after-sleep
            // flag.
            default: {
                ResetSettingsAction resetSettings = new ResetSettingsAction(4, this.viewModel, continuation);
                Unit unit = Unit.INSTANCE;
                resetSettings.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        AppListViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if result is a failure. invoke always passes Unit, so this check passes
                // on that path.
                ResultKt.throwOnFailure(result);
                MutableStateFlow themeModeFlow = viewModel.themeMode;
                // 2 matches the fallback AppListCollector uses for a null mode, so a reset and a
                // missing value read the same.
                Integer newValue = Integer.valueOf(2);
                themeModeFlow.setValue(newValue);
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // This is a plain field write. 0 matches the collector's fallback for a null
                // state.
                viewModel.ratingPromptState = 0L;
                return unit;
            }
            case 2: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MutableStateFlow patternSetFlow = viewModel.patternSet;
                // Kinds 2, 3 and 4 each reset one flag to false: pattern set, fingerprint and
                // lock after sleep.
                patternSetFlow.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MutableStateFlow fingerprintFlow = viewModel.fingerprintEnabled;
                // Setting a StateFlow to the value it already holds does not notify collectors, so
                // repeated resets cause no extra updates.
                fingerprintFlow.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MutableStateFlow lockAfterSleepFlow = viewModel.lockAfterSleep;
                // Reached for kind 4 and for any other kind outside 0 to 3 that was passed to the
                // constructor directly.
                lockAfterSleepFlow.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
