package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PrefKeyFlow.emit. invokeSuspend keeps the resumed result and hands this
 * object back to emit to continue.
 */
public final class ModeSecondEmitContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final PrefKeyFlow collector;

  public ModeSecondEmitContinuation(PrefKeyFlow collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Mark as resumed and re-enter emit
    this.label |= 0x80000000;
    return collector.emit(null, this);
  }
}
