/*
 * When invoked, asks the activity again whether permission index is granted and writes the answer
 * to the shared state. Compose then redraws the row, which turns back to false if the permission
 * was revoked.
 */
package app.files

import androidx.compose.runtime.MutableState
import com.appyhigh.applock.ui.onboarding.PermissionActivity

/**
 * "Done" of the usage access dialog: the user is back from the settings list, so the row of
 * permission [index] shows again whether it is granted.
 */
class PermissionSettingsAction(
    private val activity: PermissionActivity,
    private val index: Int,
    private val permissionGranted: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        permissionGranted.value = activity.isPermissionGranted(index)
    }
}
