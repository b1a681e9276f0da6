package app.splash;

import async.TaskLauncher;
import async.TaskScope;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.Purchases;

import util.Results;

import core.UnitValue;

import continuation.Resumable;
import coroutine.SuspendingLambda;
import intrinsics.SuspendState;
import app.ui.lambda.Lambda2;
import purchase.PurchaseRestoreCallback;
import app.settings2.SettingsSchemeLambda;

/**
 * Two-argument suspend lambda that starts a purchase restore and then launches the subscription
 * observer in the same scope.
 */
public final class RestorePurchasesCoroutine extends SuspendingLambda implements Lambda2 {

    public Object scope;
    public final SplashViewModel viewModel;

    public RestorePurchasesCoroutine(SplashViewModel splashViewModel, Resumable completion) {
        this.viewModel = splashViewModel;
        super(2, completion);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        // Each run gets a fresh instance holding its own scope, so concurrent runs do not share
        // state.
        RestorePurchasesCoroutine restorePurchasesCoroutine = new RestorePurchasesCoroutine(this.viewModel, completion);
        restorePurchasesCoroutine.scope = value;
        return restorePurchasesCoroutine;
    }

    @Override
    public final Object invoke(Object scopeObject, Object completion) {
        RestorePurchasesCoroutine restorePurchasesCoroutine =
                (RestorePurchasesCoroutine) create((TaskScope) scopeObject, (Resumable) completion);
        UnitValue unit = UnitValue.INSTANCE;
        // The body runs straight away and the result is always Unit, since the body never
        // suspends.
        restorePurchasesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        Results.checkResult(result);
        final TaskScope coroutineScope = (TaskScope) this.scope;
        final SplashViewModel splashViewModel;
        // The restore is callback based and is not awaited. The observer below is launched right
        // after the restore starts, not after it finishes.
        ListenerConversionsCommonKt.restorePurchasesWith(Purchases.Companion.getSharedInstance(), new SettingsSchemeLambda(10),
                new PurchaseRestoreCallback(splashViewModel = this.viewModel, 7));
        TaskLauncher.launch(coroutineScope, null, 0, new ObserveSubscriptionFlow(splashViewModel, null), 3);
        return UnitValue.INSTANCE;
    }
}
