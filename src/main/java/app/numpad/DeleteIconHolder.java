/*
 * Holds one shared ComposableLambda around DeleteIconContent.INSTANCE, so every caller reuses the
 * same delete-icon content.
 */
package app.numpad;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DeleteIconHolder {
   public static final ComposableLambda deleteIconLambda = new ComposableLambdaImpl(
      -597200373, false, DeleteIconContent.INSTANCE
   );
}
