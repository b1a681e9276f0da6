package app.coroutine;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

/**
 * Runs a plain block as a two-argument suspend lambda that never suspends.
 */
public final class InvokeBlockSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $block;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InvokeBlockSuspendLambda(this.$block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeBlockSuspendLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$block.invoke();
        return Unit.INSTANCE;
    }

    public InvokeBlockSuspendLambda(kotlin.jvm.functions.Function0 block, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$block = block;
    }
}
