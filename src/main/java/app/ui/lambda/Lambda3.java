package app.ui.lambda;

import kotlin.jvm.functions.Function3;

/**
 * Untyped three-argument callback; implementers decide argument and result types.
 */
public interface Lambda3 extends Function3<Object, Object, Object, Object> {
    Object invoke(Object a, Object b, Object c);
}
