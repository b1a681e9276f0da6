/*
 * Runs as a coroutine body for the splash view model. invoke builds a fresh copy through create,
 * stores the scope argument in that copy, and runs its invokeSuspend once. invokeSuspend rethrows
 * a failed incoming result, starts the restore on the shared Purchases instance with two callback
 * objects, and then launches the theme observer without waiting for it. The body never returns the
 * suspended marker; it always returns Unit.
 */
package app.splash;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.Purchases;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.ui.lambda.Lambda2;
import purchase.PurchaseRestoreCallback;
import app.settings2.SettingsSchemeLambda;

/**
 * Two-argument suspend lambda that starts a purchase restore and then launches the theme
 * observer in the same scope.
 */
public final class RestorePurchasesCoroutine extends SuspendLambda implements Lambda2 {

    /**
     * Set only by create. invokeSuspend reads this field as the CoroutineScope, so an instance
     * built by the constructor alone still holds null here.
     */
    public Object scope;
    public final SplashViewModel viewModel;

    public RestorePurchasesCoroutine(SplashViewModel splashViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RestorePurchasesCoroutine restorePurchasesCoroutine = new RestorePurchasesCoroutine(this.viewModel, completion);
        restorePurchasesCoroutine.scope = value;
        return restorePurchasesCoroutine;
    }

    @Override
    public final Object invoke(Object scopeObject, Object completion) {
        RestorePurchasesCoroutine restorePurchasesCoroutine =
                (RestorePurchasesCoroutine) create((CoroutineScope) scopeObject, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and invoke returns Unit regardless.
        restorePurchasesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any restore work starts.
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final SplashViewModel splashViewModel;
        ListenerConversionsCommonKt.restorePurchasesWith(Purchases.Companion.getSharedInstance(), (Function1) new SettingsSchemeLambda(10),
                new PurchaseRestoreCallback(splashViewModel = this.viewModel, 7));
        // launch returns at once. ObserveTheme runs in a new child coroutine of the same scope,
        // with the empty context and the default start mode.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ObserveThemeKt.ObserveTheme(splashViewModel, continuation));
        return Unit.INSTANCE;
    }
}
