/*
 * Holds the resume state for a suspending MappingCollector.emit. When it is resumed, it stores the
 * result, marks label and calls emit again with itself as the continuation.
 */
package app.applock.ui;

import kotlin.coroutines.Continuation;
import app.flow.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
