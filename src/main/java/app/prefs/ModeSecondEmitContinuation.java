package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PrefKeyCollector.emit. invokeSuspend keeps the resumed result and hands this
 * object back to emit to continue.
 */
public final class ModeSecondEmitContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final PrefKeyCollector collector;

  public ModeSecondEmitContinuation(PrefKeyCollector collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Mark as resumed and re-enter emit
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
