package app.files

import android.app.Activity

/** Merged activity callbacks; kind 1 is the back arrow of the vault's top bars. */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.finish()
        }
    }
}
