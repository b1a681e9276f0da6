package app.ui.lambda;

import kotlin.Function;

/**
 * Untyped three-argument callback; implementers decide argument and result types.
 */
public interface Lambda3 extends Function {
    Object invoke(Object a, Object b, Object c);
}
