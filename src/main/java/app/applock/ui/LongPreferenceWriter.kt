package app.applock.ui

import androidx.datastore.preferences.core.edit

class LongPreferenceWriter(private val viewModel: AppListViewModel, private val value: Long) {

    suspend fun run() {
        // DataStore edit applies the change atomically and suspends until it is stored.
        viewModel.getPreferenceFlows().store.getDataStore().edit(SubscriptionExpiryWriter(value, null))
    }
}
