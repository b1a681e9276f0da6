/*
 * Reads and writes preference values in one DataStore. Each observe method builds a new chain: the
 * store's data flow, a CatchingFlow with a SessionReadRecovery, and then a flow that picks out the
 * key. setInt and setBoolean hand a template writer to edit and return the suspension marker or
 * Unit.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.ops.CatchingFlow;
import kotlinx.coroutines.flow.Flow;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;

public final class PrefsRepository {
  public final DataStore<Preferences> dataStore;

  public PrefsRepository(DataStore<Preferences> dataStore) {
    this.dataStore = dataStore;
  }

  public final ModePrefFlow observeMode(String key) {
    Flow data = this.dataStore.getData();
    // Each observe method passes a different last argument to SessionReadRecovery: 1 here, 2 and 0
    // below.
    SessionReadRecovery catchForSession = new SessionReadRecovery(3, null, 1);
    CatchingFlow dataHandled = new CatchingFlow(data, catchForSession);
    return new ModePrefFlow(dataHandled, key, 0);
  }

  public final ModePrefFlow observeModeAlternate(String key) {
    Flow data = this.dataStore.getData();
    SessionReadRecovery catchForSession = new SessionReadRecovery(3, null, 2);
    CatchingFlow dataHandled = new CatchingFlow(data, catchForSession);
    return new ModePrefFlow(dataHandled, key, 1);
  }

  /**
   * Static, so the repository is passed in explicitly. It returns a BooleanPrefFlow built with
   * false as its third argument.
   */
  public static BooleanPrefFlow observeBoolean(PrefsRepository repository, String key) {
    Flow data = repository.dataStore.getData();
    SessionReadRecovery catchForSession = new SessionReadRecovery(3, null, 0);
    CatchingFlow dataHandled = new CatchingFlow(data, catchForSession);
    return new BooleanPrefFlow(dataHandled, key, false);
  }

  public final Object setInt(String key, int value, Continuation continuation) {
    IntPrefWriter editBlock = new IntPrefWriter(key, value, null);
    // edit runs the writer against the store's mutable preferences, and the writer's create binds
    // them before the key is set.
    Object result = PreferencesKt.edit(this.dataStore, editBlock, continuation);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }

  public final Object setBoolean(String key, boolean value, Continuation continuation) {
    BooleanPrefWriter editBlock = new BooleanPrefWriter(key, value, null);
    Object result = PreferencesKt.edit(this.dataStore, editBlock, continuation);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }
}
