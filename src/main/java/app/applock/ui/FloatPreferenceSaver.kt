/*
 * Writes a float into the preference DataStore by handing it to a SubscriptionExpiryWriter run as
 * the edit transform.
 */
package app.applock.ui

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.SubscriptionExpiryWriter

class FloatPreferenceSaver(private val viewModel: AppListViewModel, private val value: Float) {

    suspend fun run() {
        // toLong truncates toward zero, so 2.9f is written as 2.
        viewModel.getPreferenceFlows().store.dataStore.edit(SubscriptionExpiryWriter(value.toLong(), null) as suspend (MutablePreferences) -> Unit)
    }
}
