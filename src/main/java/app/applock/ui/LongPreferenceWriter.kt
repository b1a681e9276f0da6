/*
 * Writes a long, unchanged, into the preference DataStore through a SubscriptionExpiryWriter used
 * as the edit transform.
 */
package app.applock.ui

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.SubscriptionExpiryWriter

class LongPreferenceWriter(private val viewModel: AppListViewModel, private val value: Long) {

    suspend fun run() {
        // edit suspends until the change has been persisted.
        viewModel.getPreferenceFlows().store.dataStore.edit(SubscriptionExpiryWriter(value, null) as suspend (MutablePreferences) -> Unit)
    }
}
