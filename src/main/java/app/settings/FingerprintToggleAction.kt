/*
 * Turns a change of the fingerprint switch into a NavClickAction and hands that action to onToggle
 * instead of running it here.
 */
package app.settings

import android.content.Context
import app.applock.ui.AppListViewModel
import app.lock.nav.NavClickAction

/**
 * The fingerprint switch (SettingsContent): the new value becomes NavClickAction's fingerprint
 * action (kind 3: enabling checks the hardware first), which [onToggle] runs when it decides.
 * Kind 0 is the only one used.
 */
class FingerprintToggleAction(
    private val onToggle: (Any?) -> Unit,
    private val context: Context,
    private val viewModel: AppListViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        // The switch passes its new value as Any?; it must be a Boolean or the cast throws.
        onToggle(NavClickAction(checked as Boolean, context, viewModel, 3))
    }
}
