/*
 * Packs one of two deferred actions into a single no-argument function object. The view-model
 * constructor sets kind 0, which launches a lock-after-sleep update. The callback constructor sets
 * kind 1, which calls the callback only when the flag is true.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.applock.ui.AppListViewModel
import app.applock.ui.LockAfterSleepUpdater

class ViewModelLaunchAction private constructor(
    val kind: Int,
    val enabled: Boolean,
    val target: Any
) : () -> Unit {

    constructor(viewModel: AppListViewModel, enabled: Boolean) : this(0, enabled, viewModel)
    constructor(onSelectedIconClick: () -> Unit, authenticated: Boolean) : this(1, authenticated, onSelectedIconClick)

    override fun invoke(): Unit = when (kind) {
        0 -> {
            // Launches the lock-after-sleep update on the view model's scope.
            val viewModel = target as AppListViewModel
            val action = LockAfterSleepUpdater(viewModel, enabled)
            // viewModelScope ties the update to the view model's lifetime, and invoke returns at
            // once without waiting for it.
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = { action.run() })
            Unit
        }
        else -> {
            // Invokes the callback only when the flag is set.
            val onSelectedIconClick = target as () -> Unit
            if (enabled) onSelectedIconClick()
            Unit
        }
    }
}
