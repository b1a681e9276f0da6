/*
 * Copies each value a flow emits into one piece of AppListViewModel state, with the kind fixed at
 * construction choosing the target. Kinds 0, 1, 2, 4, 5 and 6 set a MutableStateFlow on the view
 * model, kind 3 writes the ratingPromptState field directly, and any other kind hands the value to
 * AppListViewModel.onSearchQuery as a String. Every branch returns Unit.INSTANCE at once and never
 * suspends, so the continuation goes unused. Kinds 2 and 3 accept null, while kinds 0, 1, 4, 5 and
 * 6 throw a NullPointerException on a null value.
 */
package app.applock.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppListCollector implements FlowCollector<Object> {
    /**
     * Selects the branch in emit. The emitted value's runtime type must match that branch's cast,
     * or emit throws ClassCastException.
     */
    public final int kind;
    public final AppListViewModel viewModel;

    public AppListCollector(int kind, AppListViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Reading through Number accepts any numeric box, so an Integer 30000 and a Long
                // 30000 both end up stored as Long 30000.
                long timeout = ((Number) value).longValue();
                MutableStateFlow timeoutFlow = this.viewModel.timeoutState;
                Long newValue = Long.valueOf(timeout);
                timeoutFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean subscribed = (Boolean) value;
                boolean isSubscribed = subscribed.booleanValue();
                MutableStateFlow premiumSubscribedFlow = this.viewModel.premiumSubscribed;
                Boolean newValue = Boolean.valueOf(isSubscribed);
                premiumSubscribedFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer themeMode = (Integer) value;
                MutableStateFlow themeModeFlow = this.viewModel.themeMode;
                // A null mode falls back to 2, the same value ResetSettingsAction kind 0 writes.
                Integer newValue = Integer.valueOf(themeMode != null ? themeMode.intValue() : 2);
                themeModeFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 3: {
                Long promptValue = (Long) value;
                // A null promptState falls back to 0, matching ResetSettingsAction kind 1.
                long promptState = promptValue != null ? promptValue.longValue() : 0L;
                // Unlike the other kinds this target has no flow, so nothing collecting the view
                // model's flows learns of the new value.
                this.viewModel.ratingPromptState = promptState;
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean patternSet = (Boolean) value;
                boolean isPatternSet = patternSet.booleanValue();
                MutableStateFlow patternSetFlow = this.viewModel.patternSet;
                Boolean newValue = Boolean.valueOf(isPatternSet);
                patternSetFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean fingerprintEnabled = (Boolean) value;
                boolean fpEnabled = fingerprintEnabled.booleanValue();
                MutableStateFlow fingerprintFlow = this.viewModel.fingerprintEnabled;
                Boolean newValue = Boolean.valueOf(fpEnabled);
                fingerprintFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean lockAfterSleep = (Boolean) value;
                boolean isLockAfterSleep = lockAfterSleep.booleanValue();
                MutableStateFlow lockAfterSleepFlow = this.viewModel.lockAfterSleep;
                Boolean newValue = Boolean.valueOf(isLockAfterSleep);
                lockAfterSleepFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            default: {
                String query = (String) value;
                // The static helper takes the view model as an argument. A null value reaches it
                // unchanged because the String cast allows null.
                AppListViewModel.onSearchQuery(this.viewModel, query);
                return Unit.INSTANCE;
            }
        }
    }
}
