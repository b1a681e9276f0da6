/*
 * Suspend lambda that calls invoke on a stored SettingsAction once. invoke builds a fresh instance
 * through create with the given completion, runs its invokeSuspend, discards that result and
 * returns A_2.a itself. create copies only $block, so the receiver passed in is not kept.
 */
package app.coroutine;

import R4.D;

import r2.u0_2;

import settings.SettingsAction;

import t4.A_2;

public final class InvokeStateSuspendLambda extends z4.i_2 implements G4.e {
    public final SettingsAction $block;

    @Override
    public final x4.d_2 create(Object value, x4.d_2 completion) {
        return new InvokeStateSuspendLambda(this.$block, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        InvokeStateSuspendLambda lambda = (InvokeStateSuspendLambda) create((D) receiver, (x4.d_2) completion);
        A_2 unit = A_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u0_2.j(result);
        this.$block.invoke();
        return A_2.a;
    }

    public InvokeStateSuspendLambda(SettingsAction block, x4.d_2 continuation) {
        super(2, continuation);
        this.$block = block;
    }
}
