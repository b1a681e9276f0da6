/*
 * Reports whether one permission is currently granted, picked by kind: 0 checks notifications, 1
 * checks fine location and every other value checks background location. The Boolean result is
 * returned as Any to fit the () -> Any function type.
 */
package app.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.appyhigh.applock.ui.onboarding.PermissionActivity

class PermissionGrantedCheck(
    private val activity: PermissionActivity,
    private val context: Context,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        1 -> ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        else -> ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
