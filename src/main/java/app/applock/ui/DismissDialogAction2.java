package app.applock.ui;

import android.app.Dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Closes the given dialog from a coroutine. invoke runs the body at once and returns Unit.
 */
public final class DismissDialogAction2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dialog dialog;

    public DismissDialogAction2(Dialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new DismissDialogAction2(dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DismissDialogAction2 dismissAction = (DismissDialogAction2) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        dismissAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, and the dialog stays open.
        ResultKt.throwOnFailure(result);

        dialog.dismiss();

        return Unit.INSTANCE;
    }
}
