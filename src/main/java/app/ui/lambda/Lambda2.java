package app.ui.lambda;

import kotlin.Function;

/**
 * Two-argument callback; implementations here take a Composer, then a Number.
 */
public interface Lambda2 extends Function {
    Object invoke(Object a, Object b);
}
