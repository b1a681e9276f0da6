/*
 * Writes a float into the preference DataStore by passing it to a SubscriptionExpiryWriter that
 * serves as the edit block.
 */
package app.applock.ui

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.SubscriptionExpiryWriter

class FloatPreferenceWriter(private val viewModel: AppListViewModel, private val value: Float) {

    suspend fun run() {
        // toLong drops the fraction, so -1.5f becomes -1 and NaN becomes 0.
        viewModel.getPreferenceFlows().store.dataStore.edit(SubscriptionExpiryWriter(value.toLong(), null) as suspend (MutablePreferences) -> Unit)
    }
}
