/*
 * Keeps one composable lambda around ContentHolderLambda.INSTANCE, built once at class load and
 * shared.
 */
package app.lock.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentHolder {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-189820722, ContentHolderLambda.INSTANCE, false);
}
