/*
 * On click, either opens the paywall or deletes the location with locationId in the ViewModel's
 * scope.
 */
package app.safelocation.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.appyhigh.applock.ui.location.SafeLocationActivity
import kotlinx.coroutines.launch

internal class SubscribeAction(
    private val mode: Int,
    private val activity: SafeLocationActivity,
    private val locationId: Int,
    private val isSubscribedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The check reduces to "not subscribed and mode ≠ 0". A free user with mode 1 sees the
        // paywall, but a free user with mode 0, or any subscriber, deletes.
        if (!(isSubscribedState.value) && (isSubscribedState.value || mode != 0)) {
            activity.showPaywall.value = true
        } else {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch {
                DeleteLocationJob(viewModel, locationId).delete()
            }
        }
    }
}
