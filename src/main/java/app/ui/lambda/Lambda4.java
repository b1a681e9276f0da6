/*
 * Declares a four-argument invoke over untyped Objects on top of runtime.Lambda.
 */
package app.ui.lambda;

import runtime.Lambda;

public interface Lambda4 extends Lambda {
    Object invoke(Object a, Object b, Object c, Object d);
}
