// Stand-in for the RevenueCat billing SDK's lambda forms of its listener calls (see Purchases.kt).
package com.revenuecat.purchases

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit,
) = restorePurchases(onError, onSuccess)
