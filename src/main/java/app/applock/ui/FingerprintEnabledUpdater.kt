/*
 * Stores the given flag under the FINGERPRINT_ENABLED boolean key of the view model's preference
 * store.
 */
package app.applock.ui

class FingerprintEnabledUpdater(private val viewModel: AppListViewModel, private val enabled: Boolean) {

    suspend fun run() {
        viewModel.getPreferenceFlows().store.setBoolean("FINGERPRINT_ENABLED", enabled)
    }
}
