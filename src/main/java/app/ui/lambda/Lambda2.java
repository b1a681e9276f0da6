package app.ui.lambda;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback; implementations here take a Composer, then a Number.
 */
public interface Lambda2 extends Function2<Object, Object, Object> {
    Object invoke(Object a, Object b);
}
