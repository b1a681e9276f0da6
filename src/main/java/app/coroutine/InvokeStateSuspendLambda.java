package app.coroutine;

import R4.D;

import r2.u0_2;

import settings.SettingsAction;

import t4.A_2;

/**
 * Runs the settings action once per invoke inside a two-argument suspend lambda.
 */
public final class InvokeStateSuspendLambda extends z4.i_2 implements G4.e {
    public final SettingsAction $block;

    @Override
    public final x4.d_2 create(Object p0, x4.d_2 p1) {
        return new InvokeStateSuspendLambda(this.$block, p1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        InvokeStateSuspendLambda lambda = (InvokeStateSuspendLambda) create((D) p0, (x4.d_2) p1);
        A_2 unit = A_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        y4.a_2 coroutineSuspended = y4.a_2.COROUTINE_SUSPENDED;
        u0_2.j(p0);
        this.$block.invoke();
        return A_2.a;
    }

    public InvokeStateSuspendLambda(SettingsAction p0, x4.d_2 p1) {
        super(2, p1);
        this.$block = p0;
    }
}
