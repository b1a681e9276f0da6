package app.applock.ui

import androidx.datastore.preferences.core.edit

class FloatPreferenceSaver(private val viewModel: AppListViewModel, private val value: Float) {

    suspend fun run() {
        // toLong drops the fraction toward zero: -1.5 is stored as -1.
        viewModel.getPreferenceFlows().store.getDataStore().edit(SubscriptionExpiryWriter(value.toLong(), null))
    }
}
