// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases), which is not served here:
// it talks to no store. Nobody is subscribed: a restore finds no active entitlement unless a test
// itself puts one into customerInfo.
package com.revenuecat.purchases

import java.util.Date

class Purchases {
    /** What a restore answers; app code never writes it. */
    var customerInfo = CustomerInfo(EntitlementInfos(emptyMap()))

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(customerInfo)
    }

    companion object {
        val sharedInstance: Purchases = Purchases()
    }
}

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class EntitlementInfo(val identifier: String, val isActive: Boolean, val expirationDate: Date?)

class PurchasesError(val message: String)
