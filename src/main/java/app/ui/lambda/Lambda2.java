package app.ui.lambda;

import runtime.Lambda;

/**
 * Two-argument callback; implementations here take a Composer, then a Number.
 */
public interface Lambda2 extends Lambda {
    Object invoke(Object a, Object b);
}
