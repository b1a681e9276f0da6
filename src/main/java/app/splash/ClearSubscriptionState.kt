package app.splash

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.billing.SubscriptionState
import app.prefs.SubscriptionExpiryWriter

suspend fun ClearSubscriptionState(viewModel: SplashViewModel) {
    SubscriptionState.subscribed = true
    viewModel.dataRepository.store.setBoolean("PREMIUM_SUBSCRIBED", false)
    // Stores 0 as the expiry instead of a real epoch-millisecond date.
    viewModel.dataRepository.store.dataStore.edit(SubscriptionExpiryWriter(0L, null) as suspend (MutablePreferences) -> Unit)
}
