package app.coroutine;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Runs the settings action once per invoke inside a two-argument suspend lambda.
 */
public final class InvokeStateSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function0 $block;

    @Override
    public final kotlin.coroutines.Continuation create(Object p0, kotlin.coroutines.Continuation p1) {
        return new InvokeStateSuspendLambda(this.$block, p1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        InvokeStateSuspendLambda lambda = (InvokeStateSuspendLambda) create((CoroutineScope) p0, (kotlin.coroutines.Continuation) p1);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);
        this.$block.invoke();
        return Unit.INSTANCE;
    }

    public InvokeStateSuspendLambda(Function0 p0, kotlin.coroutines.Continuation p1) {
        super(2, p1);
        this.$block = p0;
    }
}
