/*
 * Declares no members of its own and only extends runtime.Lambda.
 */
package app.ui.lambda;

import runtime.Lambda;

public interface MarkerLambdaD extends Lambda {
}
