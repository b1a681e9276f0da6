package app.applock.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Copies each emitted value into one view-model field. The kind picks the field, and the value
 * must have that field's type.
 */
public final class AppListCollector implements FlowCollector<Object> {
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
                // Any Number is accepted here and converted to long.
                long timeout = ((Number) value).longValue();
                MutableStateFlow timeoutFlow = this.viewModel.timeoutState;
                Long newValue = Long.valueOf(timeout);
                timeoutFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 4, 5 and 6 unbox directly, so a null value throws.
                Boolean enabled = (Boolean) value;
                boolean isEnabled = enabled.booleanValue();
                MutableStateFlow enabledFlow = this.viewModel.lockEnabled;
                Boolean newValue = Boolean.valueOf(isEnabled);
                enabledFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer lockAfter = (Integer) value;
                MutableStateFlow lockAfterFlow = this.viewModel.lockAfter;
                // A null count falls back to 2, the same value ResetSettingsAction kind 0 writes.
                Integer newValue = Integer.valueOf(lockAfter != null ? lockAfter.intValue() : 2);
                lockAfterFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 3: {
                Long timeoutValue = (Long) value;
                // A null timeout falls back to 0, matching ResetSettingsAction kind 1.
                long timeout = timeoutValue != null ? timeoutValue.longValue() : 0L;
                // This is a plain field write, not a flow update, so no collector is told of the
                // change.
                this.viewModel.timeoutValue = timeout;
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean premium = (Boolean) value;
                boolean isPremium = premium.booleanValue();
                MutableStateFlow premiumFlow = this.viewModel.premium;
                Boolean newValue = Boolean.valueOf(isPremium);
                premiumFlow.setValue(newValue);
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
                Boolean tempUnlock = (Boolean) value;
                boolean isTempUnlock = tempUnlock.booleanValue();
                MutableStateFlow tempUnlockFlow = this.viewModel.tempUnlock;
                Boolean newValue = Boolean.valueOf(isTempUnlock);
                tempUnlockFlow.setValue(newValue);
                return Unit.INSTANCE;
            }
            // Every kind above 6, or a negative one, treats the value as the search query string.
            default: {
                String query = (String) value;
                AppListViewModel.onSearchQuery(this.viewModel, query);
                return Unit.INSTANCE;
            }
        }
    }
}
