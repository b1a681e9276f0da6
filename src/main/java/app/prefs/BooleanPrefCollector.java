/*
 * Maps each Preferences snapshot to one Boolean and forwards it. It is written as a suspend state
 * machine over BooleanCollectContinuation, where label 0 is a fresh call and label 1 a resume
 * after the downstream collector suspended.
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
 * Collector of BooleanPrefFlow: passes on the Boolean stored under key, or defaultValue when there
 * is none.
 */
public final class BooleanPrefCollector implements FlowCollector {
  public final FlowCollector downstream;

  public final String key;

  public final boolean defaultValue;

  public BooleanPrefCollector(FlowCollector downstream, String key, boolean defaultValue) {
    this.downstream = downstream;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    BooleanCollectContinuation state;
    // A continuation of this type with the sign bit set is a resumed call: the bit is stripped and
    // its saved label is used. Any other continuation starts a new state.
    if (continuation instanceof BooleanCollectContinuation
        && (((BooleanCollectContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
      state = (BooleanCollectContinuation) continuation;
      state.label -= Integer.MIN_VALUE;
    } else {
      state = new BooleanCollectContinuation(this, continuation);
    }
    switch (state.label) {
      case 0:
        ResultKt.throwOnFailure(state.result);
        Boolean stored = ((Preferences) value).get(PreferencesKeys.booleanKey(key));
        // The label is set before the downstream call, so a later resume lands in case 1 instead
        // of reading the preference again.
        state.label = 1;
        // Example: no value under key with defaultValue true forwards TRUE, while a stored false
        // forwards false.
        if (downstream.emit(stored != null ? stored : Boolean.valueOf(defaultValue), state)
            == CoroutineSingletons.COROUTINE_SUSPENDED) {
          return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        break;
      case 1:
        ResultKt.throwOnFailure(state.result);
        break;
      default:
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    return Unit.INSTANCE;
  }
}
