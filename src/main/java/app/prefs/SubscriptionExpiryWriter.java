/*
 * DataStore edit block that stores value as a long under the fixed key name SUBSCRIPTION_EXPIRY.
 * invoke copies this template through create, binding the MutablePreferences receiver to prefs,
 * and then runs invokeSuspend. That call rethrows a failed result, boxes value and sets it. The
 * block never suspends and returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.lambda.Lambda2;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SubscriptionExpiryWriter extends SuspendLambda implements Lambda2 {
  public final long value;

  /**
   * Assigned only in create. A writer made directly by the constructor has it null.
   */
  public Object prefs;

  public SubscriptionExpiryWriter(long value, Continuation continuation) {
    super(2, continuation);
    this.value = value;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    SubscriptionExpiryWriter writer = new SubscriptionExpiryWriter(this.value, completion);
    writer.prefs = value;
    return writer;
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    return ((SubscriptionExpiryWriter) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    MutablePreferences preferences = (MutablePreferences) this.prefs;
    Preferences.Key key = PreferencesKeys.longKey("SUBSCRIPTION_EXPIRY");
    preferences.set(key, new Long(this.value));
    return Unit.INSTANCE;
  }
}
