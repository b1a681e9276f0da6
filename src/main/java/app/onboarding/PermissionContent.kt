/*
 * Models the permission screen as four Boolean states kept in a fixed order: 0 usage, 1
 * notifications, 2 location, 3 background location. That index is the one rows and
 * isPermissionGranted use. States are seeded once, re-read on each resume and updated by each
 * row's launcher, and their conjunction triggers the move to the next screen.
 */
package app.onboarding

import android.Manifest
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.settings.PermissionActions
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.onboarding.PermissionActivity

/**
 * The permission screen's content: one row per permission (usage access, notifications, location,
 * background location), each granted or not; a tap asks for it or opens its settings
 * (PermissionRequestAction). Once all are granted the activity moves on.
 */
class PermissionContent(
    private val activity: PermissionActivity,
    private val context: Context,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Notifications need asking from Android 13, background location exists from Android 10.
        val usage = remember { mutableStateOf(activity.isPermissionGranted(0)) }
        // Below Android 13 this state starts true and no row is drawn for it, so it cannot hold
        // back allGranted. PermissionGrantedCheck numbers its checks on its own scale (0
        // notifications, 1 location, 2 background), not by state index.
        val notifications = remember { mutableStateOf(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionGrantedCheck(activity, context, 0)() as Boolean
        ) }
        val location = remember { mutableStateOf(PermissionGrantedCheck(activity, context, 1)() as Boolean) }
        val background = remember { mutableStateOf(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || PermissionGrantedCheck(activity, context, 2)() as Boolean
        ) }
        // This order must match the indexes passed to isPermissionGranted and to each
        // PermissionRow.
        val states = listOf(usage, notifications, location, background)
        // Back from a settings screen: show what was granted there.
        DisposableEffect(activity) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Only states that are still false are re-read, so a grant made in a settings
                    // screen shows on return, while a true state stays true.
                    states.forEachIndexed { index, state -> if (!state.value) state.value = activity.isPermissionGranted(index) }
                }
            }
            activity.lifecycle.addObserver(observer)
            // Removing the observer when the effect leaves composition stops a disposed screen
            // from writing these states.
            onDispose { activity.lifecycle.removeObserver(observer) }
        }
        val allGranted = states.all { it.value }
        // Keyed on allGranted, the effect reruns only when the value flips. Granting the last
        // missing permission turns false to true and calls goToNextScreen once; if everything is
        // granted on entry, it runs on the first composition.
        LaunchedEffect(allGranted) {
            if (allGranted) activity.goToNextScreen()
        }
        // The outer padding keeps content inside paddingValues and the scroll covers the whole
        // column, while the 16 dp padding lies inside the scrolling area.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Text(text = stringResource(R.string.permissions_title), style = MaterialTheme.typography.headlineSmall)
            spacer(4.dp)
            Text(text = stringResource(R.string.permissions_text), style = MaterialTheme.typography.bodyMedium)
            spacer(16.dp)
            // Usage access is the only row marked special. Its permission argument is a settings
            // action rather than a manifest permission, and it is launched through the settings
            // launcher.
            PermissionRow(0, Settings.ACTION_USAGE_ACCESS_SETTINGS, true,
                R.string.permission_usage_title, R.string.permission_usage_text, usage)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionRow(1, Manifest.permission.POST_NOTIFICATIONS, false,
                    R.string.permission_notifications_title, R.string.permission_notifications_text, notifications)
            }
            PermissionRow(2, Manifest.permission.ACCESS_FINE_LOCATION, false,
                R.string.permission_location_title, R.string.permission_location_text, location)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionRow(3, Manifest.permission.ACCESS_BACKGROUND_LOCATION, false,
                    R.string.permission_background_location_title, R.string.permission_background_location_text, background)
            }
        }
    }

    /** One permission row with its own launchers: a runtime request, or a settings screen. */
    @Composable
    private fun PermissionRow(
        index: Int,
        permission: String,
        isSpecialPermission: Boolean,
        title: Int,
        message: Int,
        permissionGranted: MutableState<Boolean>,
    ) {
        // A settings screen reports no grant, so on return the state is re-read from the activity
        // by this row's index.
        val specialLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            permissionGranted.value = activity.isPermissionGranted(index)
        }
        // A refusal leaves the state unchanged; only a grant is passed on to PermissionActions.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) PermissionActions(permissionGranted, index, 1)()
        }
        // Reading permissionGranted.value here makes the row recompose whenever a launcher or the
        // resume observer changes its state.
        PermissionItemContent(
            activity,
            index,
            permission,
            stringResource(message),
            PermissionRequestAction(index, specialLauncher, launcher, permissionGranted, activity, permission, isSpecialPermission),
            stringResource(title),
            permissionGranted.value,
        )
    }
}
