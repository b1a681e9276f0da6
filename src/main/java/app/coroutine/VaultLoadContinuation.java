/*
 * Holds the suspended state of VaultViewModel.load, so that load can continue where it stopped
 * once the value it awaited arrives.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VaultLoadContinuation extends ContinuationImpl {
    /**
     * The value load resumes with, read by load on re-entry.
     */
    public Object result;
    public int label;
    public final VaultViewModel this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value and calls load again with null, passing this continuation back
        // in.
        VaultViewModel viewModel = this.this$0;
        this.result = result;
        // high bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return viewModel.load(null, this);
    }

    /**
     * Chains to the caller's continuation, which receives load's result when load finishes.
     */
    public VaultLoadContinuation(VaultViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }
}
