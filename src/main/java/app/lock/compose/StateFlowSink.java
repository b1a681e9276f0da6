package app.lock.compose;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector whose mode picks the target. Mode 0 passes lock types to lockType, and any other
 * mode passes booleans to patternSet.
 */
public final class StateFlowSink implements FlowCollector {
    public final int mode;
    public final LockViewModel viewModel;

    public StateFlowSink(LockViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        MutableStateFlow flow;
        int intValue;
        switch (this.mode) {
            case 0:
                Integer lockType = (Integer) value;
                flow = this.viewModel.getLockType();
                // A null lockType is stored as 0.
                intValue = lockType != null ? lockType.intValue() : 0;
                flow.setValue(Integer.valueOf(intValue));
                return Unit.INSTANCE;
            default:
                // Unlike mode 0, a null value throws here.
                final boolean isSet = ((Boolean) value).booleanValue();
                flow = this.viewModel.getPatternSet();
                flow.setValue(Boolean.valueOf(isSet));
                return Unit.INSTANCE;
        }
    }
}
