/*
 * Turns a store answer into the stored premium state, through a restore callback for the splash
 * and a shared helper that the paywall also uses.
 */
package purchase

import androidx.lifecycle.viewModelScope
import app.flow.PreferenceFlows
import app.splash.ClearSubscriptionState
import app.splash.SaveSubscriptionState
import app.splash.SplashViewModel
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Restore result: an active entitlement stores premium with its expiry; none clears premium. */
class PurchaseRestoreCallback(val viewModel: SplashViewModel, val kind: Int) : (CustomerInfo) -> Unit {
    /**
     * kind is not read; every instance stores the answer the same way.
     */
    override fun invoke(customerInfo: CustomerInfo) {
        viewModel.viewModelScope.storeSubscriptionState(viewModel.dataRepository, customerInfo)
    }
}

/** What the store answered (a restore, or the paywall's purchase) stored as the premium state. */
fun CoroutineScope.storeSubscriptionState(dataRepository: PreferenceFlows, customerInfo: CustomerInfo) {
    // Only the first active entitlement counts; when several are active, the map's iteration order
    // picks which one.
    val entitlement = customerInfo.entitlements.active.values.firstOrNull()
    // The write runs in the given scope, so it never starts if that scope is already cancelled.
    launch {
        if (entitlement != null) SaveSubscriptionState(dataRepository, entitlement) else ClearSubscriptionState(dataRepository)
    }
}
