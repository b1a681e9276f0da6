/*
 * Works as one no-argument click callback whose action is chosen by `kind` each time it runs.
 * `target` and `state` are untyped slots that are cast inside each branch. For tab kinds they hold
 * a `NavController` and a `MutableState<String>` tab label. Otherwise they hold a `Context` and an
 * `AppListViewModel`, so a mismatched pair throws `ClassCastException` only when clicked.
 * `checked` gates navigation for tabs. For the fingerprint switch it is the requested new value.
 * Enabling checks strong-biometric availability before launching `FingerprintEnabledUpdater`,
 * while disabling launches it directly.
 */
package app.lock.nav

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.applock.ui.AppListViewModel
import app.applock.ui.FingerprintEnabledUpdater
import app.settings2.SettingsSchemeLambda
import util.ToastHelper
import kotlinx.coroutines.launch

// kind 0..2 switches the bottom navigation tab; any other kind toggles fingerprint unlock
@Suppress("UNCHECKED_CAST")
class NavClickAction(
    val checked: Boolean,
    val target: Any?,
    val state: Any?,
    val kind: Int,
) : () -> Unit {
    /**
     * Reads only the constructor values and keeps no state between calls.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val navController = target as NavController
                val selectedItem = state as MutableState<String>
                // Tab kinds act only when checked is false. With true they do nothing. The
                // label is set after navigate, so selectedItem always names the route just
                // requested.
                if (!checked) {
                    // Each tab passes a different `SettingsSchemeLambda` argument (6 for home, 4
                    // for vault, 5 for settings), cast to the `NavOptionsBuilder` receiver type
                    // `navigate` expects. The class-level suppression covers this unchecked cast.
                    navController.navigate("home", SettingsSchemeLambda(6) as NavOptionsBuilder.() -> Unit)
                    // The stored label is capitalised ("Home"), while the route is lower case
                    // ("home").
                    selectedItem.value = "Home"
                }
            }
            1 -> {
                val navController = target as NavController
                val selectedItem = state as MutableState<String>
                if (!checked) {
                    navController.navigate("vault", SettingsSchemeLambda(4) as NavOptionsBuilder.() -> Unit)
                    selectedItem.value = "Vault"
                }
            }
            2 -> {
                val navController = target as NavController
                val selectedItem = state as MutableState<String>
                if (!checked) {
                    navController.navigate("settings", SettingsSchemeLambda(5) as NavOptionsBuilder.() -> Unit)
                    selectedItem.value = "Settings"
                }
            }
            else -> {
                // Reached by every `kind` outside 0..2, negatives included.
                val context = target as Context
                val viewModel = state as AppListViewModel
                if (checked) {
                    // Any status not listed here falls through the `when` with no toast and no
                    // update.
                    when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                        // Each failing status shows a toast and leaves the fingerprint setting
                        // unchanged.
                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> ToastHelper.show(context, "Fingerprint Hardware Unavailable")
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> ToastHelper.show(context, "No Fingerprint Enrolled")
                        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> ToastHelper.show(context, "No Fingerprint Hardware")
                        BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> ToastHelper.show(context, "Security Update Required by your device manufacturer to use Fingerprint")
                        BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> ToastHelper.show(context, "Fingerprint Unsupported")
                        BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> ToastHelper.show(context, "Some Error Occurred")
                        BiometricManager.BIOMETRIC_SUCCESS -> {
                            // The update runs on `viewModel.dispatcher` in `viewModelScope`, so
                            // `invoke` returns before it finishes, and clearing the view model
                            // cancels it.
                            viewModel.viewModelScope.launch(viewModel.dispatcher, block = { FingerprintEnabledUpdater(viewModel, true).run() })
                        }
                    }
                } else {
                    // Turning fingerprint off skips the hardware check and always launches the
                    // update with `false`.
                    viewModel.viewModelScope.launch(viewModel.dispatcher, block = { FingerprintEnabledUpdater(viewModel, false).run() })
                }
            }
        }
    }
}
