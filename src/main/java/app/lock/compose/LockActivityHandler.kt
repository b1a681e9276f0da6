package app.lock.compose

import com.appyhigh.applock.ui.lock.LockActivity
import util.ToastHelper

/**
 * Mode 0 expects a String and shows it as a toast; any other mode expects a callback for
 * showFingerprintPrompt.
 */
class LockActivityHandler(
    private val activity: LockActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val message = p1 as String
                ToastHelper.show(activity, message)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val onError = p1 as (Any?) -> Unit
                activity.showFingerprintPrompt(onError)
            }
        }
    }
}
