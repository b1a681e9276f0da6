package app.ui.lambda;

import runtime.Lambda;

/**
 * Untyped three-argument callback; implementers decide argument and result types.
 */
public interface Lambda3 extends Lambda {
    Object invoke(Object a, Object b, Object c);
}
