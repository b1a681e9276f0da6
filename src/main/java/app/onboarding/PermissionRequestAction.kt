/*
 * Click handler for one permission row that does nothing once the permission is granted and
 * otherwise requests it. Plain runtime permissions go through launcher, which takes the permission
 * string. Special permissions are passed as settings action strings and opened through
 * specialLauncher as an intent aimed at this app's package. Background location is refused with a
 * toast until fine location is granted.
 */
package app.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.files.PermissionSettingsAction
import app.numpad.UiClickAction
import prefs.SharedPrefsHolder
import com.appyhigh.applock.ui.onboarding.PermissionActivity
import util.ToastHelper

class PermissionRequestAction(
    private val index: Int,
    private val specialLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val permissionGranted: MutableState<Boolean>,
    private val activity: PermissionActivity,
    private val permission: String,
    private val isSpecialPermission: Boolean
) : () -> Unit {
    override fun invoke() {
        // This method only reads permissionGranted and never writes it, so a granted row ignores
        // clicks.
        if (!permissionGranted.value) {
            // Background location can only be requested after fine location. For example, tapping
            // the background row while fine location is denied shows a toast and returns without
            // launching anything.
            if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION && ContextCompat.checkSelfPermission(
                    activity.applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ToastHelper.show(
                    activity.applicationContext,
                    "Grant previous Location permission first"
                )
                return
            }
            if (!isSpecialPermission) {
                launcher.launch(permission)
            } else {
                if (permission == Settings.ACTION_USAGE_ACCESS_SETTINGS) {
                    // Usage access is first tried with a package URI. If building or launching
                    // that intent throws, the catch shows a dialog and then opens the usage access
                    // screen without a package URI.
                    try {
                        val intent = Intent(
                            permission,
                            Uri.parse("package:${activity.packageName}")
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        specialLauncher.launch(intent)
                    } catch (e: Exception) {
                        // Fall back to the settings screen without a package URI
                        SharedPrefsHolder.showDialog(
                            activity,
                            PermissionSettingsAction(
                                activity,
                                index,
                                permissionGranted
                            ),
                            UiClickAction(9,activity,permissionGranted)
                        )
                        val intent = Intent(
                            permission
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        specialLauncher.launch(intent)
                    }
                } else {
                    // Other special permissions always get the package URI and have no fallback,
                    // so a throw here propagates to the caller.
                    val intent = Intent(
                        permission,
                        Uri.parse("package:${activity.packageName}")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    specialLauncher.launch(intent)
                }
            }
        }
    }
}
