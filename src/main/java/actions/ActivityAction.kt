/*
 * Every kind other than 3 leaves the activity running, and invoke returns without doing anything.
 */
package actions

import android.app.Activity

/** Merged no-argument callbacks of an activity; kind 3 is the change-icon screen's back button. */
class ActivityAction(
    private val activity: Activity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> activity.finish()
        }
    }
}
