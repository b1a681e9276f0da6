/*
 * Holds the title and back-icon bodies as composable lambdas, built once with fixed keys when the
 * class loads and shared by every use.
 */
package app.applock.ads;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl titleLambda = new ComposableLambdaImpl(1359001859, false, ChangeIconTitleLambda.INSTANCE);
    public static final ComposableLambdaImpl backIconLambda = new ComposableLambdaImpl(1215893154, false, BackIconLambda.INSTANCE);
}
