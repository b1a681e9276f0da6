/*
 * Dismisses a dialog as a two-argument suspend lambda. create copies the lambda onto a new
 * continuation, and invoke goes through create before calling invokeSuspend with Unit instead of
 * resuming that continuation.
 */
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
public final class DismissDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dialog dialog;

    public DismissDialogCoroutine(Dialog dialog, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each create gives a new instance that holds the same dialog, so one instance can be
        // launched repeatedly.
        return new DismissDialogCoroutine(dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a CoroutineScope and continuation a Continuation, or these casts throw.
        DismissDialogCoroutine dismissAction = (DismissDialogCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so dropping the result of invokeSuspend loses nothing.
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
