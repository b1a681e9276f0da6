/*
 * DataStore edit block that writes one boolean under a boolean key built from key. invoke copies
 * this template through create, binding the MutablePreferences receiver to prefs, and then runs
 * invokeSuspend once. That call rethrows a failed result, sets the key and returns Unit without
 * suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

public final class BooleanPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String key;

  public final boolean value;

  /**
   * Assigned only in create. The instance built by the constructor keeps it null and serves only
   * as a template.
   */
  public Object prefs;

  public BooleanPrefWriter(String key, boolean value, Continuation continuation) {
    super(2, continuation);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    BooleanPrefWriter writer = new BooleanPrefWriter(key, this.value, completion);
    writer.prefs = value;
    return writer;
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    return ((BooleanPrefWriter) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    MutablePreferences preferences = (MutablePreferences) this.prefs;
    Preferences.Key key = PreferencesKeys.booleanKey(this.key);
    preferences.set(key, this.value);
    return Unit.INSTANCE;
  }
}
