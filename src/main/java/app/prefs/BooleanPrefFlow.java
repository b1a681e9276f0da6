/*
 * Turns a Preferences flow into a Boolean flow for one key. Each collect call builds its own
 * BooleanPrefCollector around the caller's collector and collects upstream through it, so separate
 * collections share no state.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.ops.CatchingFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * Flow that wraps each new collector in a BooleanPrefCollector built from this key and default, one per
 * collect call.
 */
public final class BooleanPrefFlow implements Flow {
  public final String key;

  public final CatchingFlow upstream;

  public final boolean defaultValue;

  public BooleanPrefFlow(CatchingFlow upstream, String key, boolean defaultValue) {
    this.key = key;
    this.upstream = upstream;
    this.defaultValue = defaultValue;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation completion) {
    BooleanPrefCollector keyCollector = new BooleanPrefCollector(collector, key, defaultValue);
    // The caller's completion goes straight to upstream; this flow adds no suspension point of its
    // own.
    Object result = upstream.collect(keyCollector, completion);
    // The suspension marker is passed through unchanged; any other result becomes Unit.
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }
}
