/*
 * Lists the permissions the lock needs, then leads on to setting a PIN. ActivityTopBarContent
 * builds the screen inside the stored theme. PermissionItem draws one row card, permissionLauncher
 * asks by row index, and isPermissionGranted reports each row's state: usage access through
 * AppOpsManager, the rest through PermissionGrantedCheck. RowPermission maps the same indexes to
 * permission names, so both numberings must keep one order. goToNextScreen ends the flow and opens
 * SetPinActivity only when no PIN is stored.
 */
package com.appyhigh.applock.ui.onboarding

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.applock.ads.ActivityTopBarContent
import app.flow.PreferenceFlows
import app.onboarding.PermissionActivityBase
import app.onboarding.PermissionGrantedCheck
import app.prefs.observeBoolean
import app.util.ThemeUtils
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.lock.SetPinActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The permissions App Lock needs, each granted or not; with all granted, on to setting the PIN. */
class PermissionActivity : PermissionActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows

    /**
     * Asks for the runtime permission of row [index] (PermissionActions' steps; numbered as in
     * [isPermissionGranted]); the rows read the answer back when the screen resumes.
     */
    val permissionLauncher: ActivityResultLauncher<Int> = registerForActivityResult(RowPermission) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val theme by produceState(0) { preferenceFlows.theme().collect { value = it } }
            ThemeUtils.AppTheme(mode = theme) {
                ActivityTopBarContent(this, applicationContext, 2).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * Whether the permission of row [index] is granted now: 0 usage access, 1 notifications,
     * 2 location, 3 background location.
     */
    fun isPermissionGranted(index: Int): Boolean {
        // Usage access is an app-op switched on in system settings, not a runtime grant. It is
        // checked for this uid and package, and only MODE_ALLOWED counts, so MODE_DEFAULT reads as
        // not granted.
        if (index == 0) {
            val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            @Suppress("DEPRECATION")
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName) ==
                AppOpsManager.MODE_ALLOWED
        }
        // The remaining rows shift down by one: row 1 is asked as index 0, and row 3 (background
        // location) as index 2. The invoke result is cast to Boolean.
        return PermissionGrantedCheck(this, this, index - 1)() as Boolean
    }

    @Composable
    fun PermissionItem(
        index: Int,
        permission: String,
        permissionInfoMessage: String,
        onClick: () -> Unit,
        permissionText: String,
        permissionGranted: Boolean,
    ) {
        // The whole card takes the click. weight(1f) gives the texts the spare width, which keeps
        // the status label at the row's end.
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = permissionText, style = MaterialTheme.typography.titleMedium)
                    Text(text = permissionInfoMessage, style = MaterialTheme.typography.bodyMedium)
                }
                // Both the label text and its colour follow permissionGranted: primary when
                // granted, error colour when not.
                Text(
                    text = stringResource(if (permissionGranted) R.string.permission_granted else R.string.permission_not_granted),
                    modifier = Modifier.padding(start = 12.dp),
                    color = if (permissionGranted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }

    /** All granted: setting the PIN comes next, unless one is set already (then back). */
    fun goToNextScreen() {
        lifecycleScope.launch {
            // first() reads the stored flag once and stops collecting. When it is false the PIN
            // setup opens. Either way this screen finishes, so with a PIN already set the user
            // returns to the screen below.
            if (!preferenceFlows.store.observeBoolean("PASSCODE_SET").first()) {
                startActivity(Intent(this@PermissionActivity, SetPinActivity::class.java))
            }
            finish()
        }
    }
}

/** The runtime permission request of a permission row, by its index. */
private object RowPermission : ActivityResultContract<Int, Boolean>() {
    /**
     * Delegates to the standard RequestPermission contract and adds only the lookup from index to
     * permission name.
     */
    private val request = ActivityResultContracts.RequestPermission()
    /**
     * The order must match isPermissionGranted's numbering. An index outside 0..3 throws
     * ArrayIndexOutOfBoundsException in createIntent.
     */
    private val permissions = arrayOf(
        Manifest.permission.PACKAGE_USAGE_STATS,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    )

    override fun createIntent(context: Context, input: Int): Intent = request.createIntent(context, permissions[input])

    /**
     * RequestPermission's parser gives true only when the requested permission came back granted.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = request.parseResult(resultCode, intent)
}
