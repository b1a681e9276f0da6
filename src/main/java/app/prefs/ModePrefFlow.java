/*
 * Flow over the error-handled preferences data. On each collect call it wraps the downstream
 * collector in a new PrefKeyCollector for key and collects upstream into it. A variant of 0 gives
 * the collector 0, and any other value gives it 1.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.ops.CatchingFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * Flow that wraps each new collector in a PrefKeyCollector for this key, one per collect call.
 */
public final class ModePrefFlow implements Flow {
  public final int variant;

  public final String key;

  public final CatchingFlow upstream;

  public ModePrefFlow(CatchingFlow upstream, String key, int variant) {
    this.variant = variant;
    this.key = key;
    this.upstream = upstream;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation completion) {
    // The variant is handed on to the collector
    switch (variant) {
      case 0:
        {
          PrefKeyCollector keyCollector = new PrefKeyCollector(collector, key, 0);
          Object result = upstream.collect(keyCollector, completion);
          // Passes the suspension marker through so the caller is resumed later; any other return
          // becomes Unit.
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      default:
        {
          PrefKeyCollector keyCollector = new PrefKeyCollector(collector, key, 1);
          Object result = upstream.collect(keyCollector, completion);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
  }
}
