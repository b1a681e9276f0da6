package app.ui.lambda;

import kotlin.jvm.functions.Function2;

/**
 * Function2 with untyped arguments and result.
 */
public interface Lambda2 extends Function2<Object, Object, Object> {
    Object invoke(Object a, Object b);
}
