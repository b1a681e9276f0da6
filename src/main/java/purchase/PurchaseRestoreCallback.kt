package purchase

import androidx.lifecycle.viewModelScope
import app.splash.ClearSubscriptionState
import app.splash.SaveSubscriptionState
import app.splash.SplashViewModel
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.launch

/** Restore result: an active entitlement stores premium with its expiry; none clears premium. */
class PurchaseRestoreCallback(val viewModel: SplashViewModel, val kind: Int) : (CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        val entitlement = customerInfo.entitlements.active.values.firstOrNull()
        viewModel.viewModelScope.launch {
            if (entitlement != null) SaveSubscriptionState(viewModel, entitlement) else ClearSubscriptionState(viewModel)
        }
    }
}
