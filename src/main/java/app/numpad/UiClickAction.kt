package app.numpad

import androidx.compose.runtime.MutableState
import com.appyhigh.applock.ui.onboarding.PermissionActivity
import util.ToastHelper

/** Merged no-argument click callbacks of several screens; [kind] picks the action. */
class UiClickAction(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> {
                // "Cancel" of the usage access dialog: the row stays not granted.
                val activity = target as PermissionActivity
                (arg as MutableState<Boolean>).value = false
                ToastHelper.show(activity, "Usage access permission is required")
            }
        }
    }
}
