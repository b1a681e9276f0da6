/*
 * Composable wrapper that passes its arguments unchanged to the activity's PermissionItem
 * composable, so a permission row can be drawn from outside the activity, with onRequestPermission
 * as the row's click handler.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import com.appyhigh.applock.ui.onboarding.PermissionActivity

@Composable
fun PermissionItemContent(
    activity: PermissionActivity,
    permissionIndex: Int,
    permission: String,
    permissionInfoMessage: String,
    onRequestPermission: () -> Unit,
    permissionText: String,
    permissionGranted: Boolean
) {
   activity.PermissionItem(
       /* index = */
    permissionIndex,
    /* permission = */
    permission,
    /* permissionInfoMessage = */
    permissionInfoMessage,
    /* onClick = */
    onRequestPermission,
    /* permissionText = */
    permissionText,
    /* permissionGranted = */
    permissionGranted,
   )
}
