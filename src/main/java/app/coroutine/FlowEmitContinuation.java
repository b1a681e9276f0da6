/*
 * Continuation for MappingCollector.emit. On resumption it records the result, marks its label and
 * calls emit again with itself, so the suspended emit can carry on.
 */
package app.coroutine;

import app.flow.MappingCollector;

public final class FlowEmitContinuation extends z4.c_2 {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        MappingCollector mappingCollector = this.this$0;
        this.result = result;
        // high bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return mappingCollector.emit(null, this);
    }

    public FlowEmitContinuation(MappingCollector mappingCollector, x4.d_2 continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }
}
