package app.ui.lambda;

import kotlin.Function;

/**
 * Untyped four-argument callback; implementers decide argument and result types.
 */
public interface Lambda4 extends Function {
    Object invoke(Object a, Object b, Object c, Object d);
}
