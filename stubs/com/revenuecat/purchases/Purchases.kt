// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases), which is not served here:
// it talks to no store. Nobody is subscribed: a restore finds no active entitlement unless a test
// itself puts one into customerInfo. Plans are offered only when a test puts them into offerings,
// and a purchase always fails: no store can take the payment.
package com.revenuecat.purchases

import android.app.Activity
import java.util.Date

class Purchases {
    /** What a restore answers; app code never writes it. */
    var customerInfo = CustomerInfo(EntitlementInfos(emptyMap()))

    /** The plans on offer: none unless a test sets some; app code never writes it. */
    var offerings = Offerings(null)

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        // Answers at once and never calls onError; RevenueCat answers later, after asking the
        // store.
        onSuccess(customerInfo)
    }

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        onSuccess(offerings)
    }

    /** There is no store to pay: every purchase ends in onError (not cancelled by the user). */
    fun purchase(
        purchaseParams: PurchaseParams,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
    ) {
        onError(PurchasesError("No store is available to make the purchase"), false)
    }

    companion object {
        /**
         * Always usable here; in RevenueCat, sharedInstance throws until Purchases.configure has
         * been called.
         */
        val sharedInstance: Purchases = Purchases()
    }
}

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class EntitlementInfo(val identifier: String, val isActive: Boolean, val expirationDate: Date?)

class PurchasesError(val message: String)

class Offerings(val current: Offering?)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct)

class StoreProduct(val title: String, val price: Price)

class Price(val formatted: String)

/** A finished purchase; the stand-in never makes one. */
class StoreTransaction

class PurchaseParams(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}
