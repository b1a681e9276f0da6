/*
 * Holds the picked plan and sends purchase and restore requests to RevenueCat. Each successful
 * answer is stored through storeSubscriptionState in viewModelScope, so the write is dropped if
 * the view model is cleared first.
 */
package paywall

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.PreferenceFlows
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.flow.MutableStateFlow
import purchase.storeSubscriptionState
import util.ToastHelper

/**
 * The paywall's view model: the plan picked in the list, buying it and restoring purchases
 * through RevenueCat. The premium state is whatever the store answers, stored as the splash's
 * restore stores it.
 */
class PaywallViewModel(val dataRepository: PreferenceFlows) : ViewModel() {
    /** The plan picked in the list; none until one is tapped (ActionLambda kind 10). */
    @JvmField
    val selectedPackage = MutableStateFlow<Package?>(null)

    /** Buys the picked plan; a failure is shown and leaves the premium state as it is. */
    fun purchase(activity: Activity) {
        // With no plan picked, nothing is sent and nothing is shown.
        val selected = selectedPackage.value ?: return
        // onError's second argument is not read, so a cancelled purchase is toasted like any other
        // error.
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, selected).build(),
            onError = { error, _ -> ToastHelper.show(activity, error.message) },
            onSuccess = { _, customerInfo -> viewModelScope.storeSubscriptionState(dataRepository, customerInfo) },
        )
    }

    /**
     * A restore whose answer has no active entitlement clears premium; an error only shows a
     * toast.
     */
    fun restore(activity: Activity) {
        Purchases.sharedInstance.restorePurchasesWith(
            onError = { ToastHelper.show(activity, it.message) },
            onSuccess = { viewModelScope.storeSubscriptionState(dataRepository, it) },
        )
    }

}
