/*
 * Runs an activity command by kind. Kind 0 finishes the activity, kinds 1–2 hide the location
 * alert, kinds 3–4 show it, and any other kind does nothing.
 */
package app.safelocation.ui

import com.appyhigh.applock.ui.location.SafeLocationActivity

internal class LocationActivityAction(
    private val kind: Int,
    private val activity: SafeLocationActivity,
) : () -> Unit {
    override fun invoke() {
    when (kind) {
        0 -> { activity.finish() }
        1, 2 -> {
        activity.setLocationAlert(false)
    }
        3, 4 -> {
        activity.setLocationAlert(true)
    }
    }
}
}
