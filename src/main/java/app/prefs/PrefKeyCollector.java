/*
 * Forwards the value stored under one key for each Preferences snapshot, reading it as an Int or a
 * Long by variant, with no default, so a missing key forwards null. Suspend state lives in one of
 * two continuation types, one per variant, and in any call exactly one of first and second is
 * non-null.
 */
package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector of ModePrefFlow: passes on the value stored under key, or null when there is none.
 * Variant 0 reads an Int, any other variant a Long.
 */
public final class PrefKeyCollector implements FlowCollector {
  public final FlowCollector downstream;

  public final String key;

  public final int variant;

  public PrefKeyCollector(FlowCollector downstream, String key, int variant) {
    this.downstream = downstream;
    this.key = key;
    this.variant = variant;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    ModeFirstEmitContinuation first = null;
    ModeSecondEmitContinuation second = null;
    int label;
    Object result;
    // The variant decides which continuation type may be reused; a continuation of the other type,
    // or one without the sign bit, gets a new state object.
    if (variant == 0) {
      if (continuation instanceof ModeFirstEmitContinuation
          && (((ModeFirstEmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
        first = (ModeFirstEmitContinuation) continuation;
        first.label -= Integer.MIN_VALUE;
      } else {
        first = new ModeFirstEmitContinuation(this, continuation);
      }
      label = first.label;
      result = first.result;
    } else {
      if (continuation instanceof ModeSecondEmitContinuation
          && (((ModeSecondEmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
        second = (ModeSecondEmitContinuation) continuation;
        second.label -= Integer.MIN_VALUE;
      } else {
        second = new ModeSecondEmitContinuation(this, continuation);
      }
      label = second.label;
      result = second.result;
    }
    // label and result are copied out so one switch serves both variants; case 0 still writes the
    // chosen continuation's own label.
    switch (label) {
      case 0:
        ResultKt.throwOnFailure(result);
        Preferences preferences = (Preferences) value;
        Object stored;
        Continuation next;
        if (variant == 0) {
          stored = preferences.get(PreferencesKeys.intKey(key));
          // Setting label 1 before emitting makes a resume after downstream suspension land in
          // case 1.
          first.label = 1;
          next = first;
        } else {
          stored = preferences.get(PreferencesKeys.longKey(key));
          second.label = 1;
          next = second;
        }
        // Example: variant 1 with no long under key forwards null, so the downstream must accept
        // null.
        if (downstream.emit(stored, next) == CoroutineSingletons.COROUTINE_SUSPENDED) {
          return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        break;
      case 1:
        ResultKt.throwOnFailure(result);
        break;
      default:
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    return Unit.INSTANCE;
  }
}
