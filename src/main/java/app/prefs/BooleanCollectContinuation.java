package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for BooleanPrefCollector.emit. invokeSuspend stores the resumed result and passes
 * this same object back into emit.
 */
public final class BooleanCollectContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final BooleanPrefCollector collector;

  public BooleanCollectContinuation(BooleanPrefCollector collector, Continuation continuation) {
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
