/*
 * Routes a one-argument callback to the activity it was built with, picking the call by kind.
 */
package app.settings

import app.applock.ads.AppIcon
import com.appyhigh.applock.ui.changeIcon.ChangeIconActivity

/** Merged one-argument callbacks of an activity; kind 3 is the icon picked on the change-icon screen. */
class ActivityAction(
    private val activity: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds other than 3 fall through with no effect, so the value is ignored.
        when (kind) {
            3 -> (activity as ChangeIconActivity).changeIcon(value as AppIcon)
        }
    }
}
