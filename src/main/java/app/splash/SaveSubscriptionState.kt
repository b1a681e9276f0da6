/*
 * Marks the user as premium in preferences and stores the entitlement's expiry, in epoch
 * milliseconds, through a DataStore edit.
 */
package app.splash

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.billing.SubscriptionState
import app.flow.PreferenceFlows
import app.prefs.SubscriptionExpiryWriter
import com.revenuecat.purchases.EntitlementInfo

suspend fun SaveSubscriptionState(dataRepository: PreferenceFlows, entitlement: EntitlementInfo) {
    SubscriptionState.subscribed = false
    dataRepository.store.setBoolean("PREMIUM_SUBSCRIBED", true)
    val repository = dataRepository
    // Without an expiration date, assume one 30 months ahead
    val expiry = entitlement.expirationDate?.time ?: (System.currentTimeMillis() + 2628000000L * 30)
    // The fallback adds 2,628,000,000 × 30 = 78,840,000,000 ms to the current time before it is
    // written.
    repository.store.dataStore.edit(SubscriptionExpiryWriter(expiry, null) as suspend (MutablePreferences) -> Unit)
}
