/*
 * Stores the given flag under the PREMIUM_SUBSCRIBED boolean key of the view model's preference
 * store.
 */
package app.applock.ui

class PremiumSubscribedUpdater(private val viewModel: AppListViewModel, private val subscribed: Boolean) {

    suspend fun run() {
        viewModel.getPreferenceFlows().store.setBoolean("PREMIUM_SUBSCRIBED", subscribed)
    }
}
