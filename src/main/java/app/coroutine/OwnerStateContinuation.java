package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileEntry this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value and calls load again with null, passing this continuation back
        // in.
        FileEntry fileEntry = this.this$0;
        this.result = obj;
        // high bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return fileEntry.load(null, this);
    }

    public OwnerStateContinuation(FileEntry fileEntry, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileEntry;
    }
}
