package app.ui.lambda;

import kotlin.Function;

/**
 * Marker type with no methods of its own beyond Lambda.
 */
public interface MarkerLambdaB extends Function {
}
