/*
 * Suspend lambda that calls $block.invoke() once per run and returns A_2.a. create wraps the same
 * $block with a new continuation, ignoring the value argument. invoke chains create into
 * invokeSuspend and returns its result.
 */
package app.coroutine;

import R4.D;

import r2.u0_2;

import t4.A_2;

public final class RunBlockSuspendLambda extends z4.i_2 implements G4.e {
    public final G4.a_2 $block;

    @Override
    public final x4.d_2 create(Object value, x4.d_2 continuation) {
        return new RunBlockSuspendLambda(this.$block, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((RunBlockSuspendLambda) create((D) receiver, (x4.d_2) completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u0_2.j(result);
        this.$block.invoke();
        return A_2.a;
    }

    public RunBlockSuspendLambda(G4.a_2 block, x4.d_2 continuation) {
        super(2, continuation);
        this.$block = block;
    }
}
