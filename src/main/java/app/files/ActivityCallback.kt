/*
 * Runs one activity action when invoked, chosen by kind: 1 finishes the activity, 3 starts the
 * paywall, and any other kind does nothing. The paywall class is named by a string, so it is
 * looked up only when started.
 */
package app.files

import android.app.Activity
import android.content.Intent

/**
 * Merged activity callbacks; kind 1 is the back arrow of the vault's top bars, kind 3 opens the
 * paywall.
 */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.finish()
            // The Pro pill of the home top bar (ProTitleBar).
            3 -> activity.startActivity(Intent().setClassName(activity, "com.appyhigh.applock.ui.premium.PaywallActivity"))
        }
    }
}
