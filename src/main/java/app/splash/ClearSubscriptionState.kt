/*
 * Clears the stored premium flag and then rewrites the subscription expiry inside a DataStore edit
 * transaction.
 */
package app.splash

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.billing.SubscriptionState
import app.flow.PreferenceFlows
import app.prefs.SubscriptionExpiryWriter

suspend fun ClearSubscriptionState(dataRepository: PreferenceFlows) {
    SubscriptionState.subscribed = true
    dataRepository.store.setBoolean("PREMIUM_SUBSCRIBED", false)
    // The writer runs as the edit transform, with 0L passed as the expiry.
    dataRepository.store.dataStore.edit(SubscriptionExpiryWriter(0L, null) as suspend (MutablePreferences) -> Unit)
}
