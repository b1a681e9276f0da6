/*
 * Holds one shared static value built by SnapshotState.lazy with LazyMode.NONE and
 * NumberInputLambda.INSTANCE.
 */
package app.ui.state;

import snapshot.SnapshotState;

import runtime.LazyMode;

public abstract class StateHolder {
  public static final Object defaultState =
      SnapshotState.lazy(LazyMode.NONE, NumberInputLambda.INSTANCE);
}
