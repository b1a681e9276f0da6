package app.coroutine;

import U4.j_2;
import U4.z0_2;

import androidx.lifecycle.ViewModel;

import r2.u0_2;

import app.splash.SplashViewModel;

import t4.A_2;

/**
 * Both variants ignore the collector and throwable and always push Integer 2 into the owner's
 * stateFlow.
 */
public final class EmitIntegerSuspendLambda extends z4.i_2 implements G4.f {
    // 0 works on a FileEntry, otherwise on a SplashViewModel
    public final int variant;
    public final ViewModel viewModel;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                j_2 flowCollector = (j_2) p0;
                Throwable th = (Throwable) p1;
                // A viewModel that is not a FileEntry fails this cast with ClassCastException.
                EmitIntegerSuspendLambda lambda = new EmitIntegerSuspendLambda((FileEntry) this.viewModel, (x4.d_2) p2, 0);
                A_2 unit = A_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            default:
                j_2 flowCollector2 = (j_2) p0;
                Throwable th2 = (Throwable) p1;
                EmitIntegerSuspendLambda lambda2 = new EmitIntegerSuspendLambda((SplashViewModel) this.viewModel, (x4.d_2) p2, 1);
                A_2 unit2 = A_2.a;
                lambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        A_2 unit = A_2.a;
        ViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                y4.a_2 coroutineSuspended = y4.a_2.COROUTINE_SUSPENDED;
                u0_2.j(obj);
                z0_2 stateFlow = ((FileEntry) viewModel).stateFlow;
                // A new box is made on each call; only the value 2 matters.
                Integer value = new Integer(2);
                stateFlow.k(null, value);
                return unit;
            }
            default: {
                y4.a_2 coroutineSuspended = y4.a_2.COROUTINE_SUSPENDED;
                u0_2.j(obj);
                z0_2 stateFlow = ((SplashViewModel) viewModel).stateFlow;
                Integer value = new Integer(2);
                stateFlow.k(null, value);
                return unit;
            }
        }
    }

    public EmitIntegerSuspendLambda(ViewModel viewModel, x4.d_2 continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.viewModel = viewModel;
    }
}
