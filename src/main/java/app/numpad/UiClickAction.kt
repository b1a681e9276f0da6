/*
 * One class stands in for several parameterless callbacks. kind is fixed at construction and picks
 * the branch, and first and second are cast to the types that branch needs. The casts run when the
 * callback is called, not when it is built, so a wrong pairing of kind and objects fails only on
 * the tap.
 */
package app.numpad

import android.app.Dialog
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ads.AdLoadState
import app.lock.compose.LockActivityHandler
import app.lock.compose.LockTypeSaver
import app.lock.compose.LockViewModel
import com.appyhigh.applock.ui.lock.LockActivity
import com.appyhigh.applock.ui.home.HomeActivity
import com.appyhigh.applock.ui.onboarding.PermissionActivity
import kotlinx.coroutines.launch
import util.ToastHelper

/**
 * Merged no-argument click and event callbacks; [kind] picks one and says what [first] and
 * [second] are.
 * 4: "Exit" of the home exit sheet (the sheet's Dialog, HomeActivity).
 * 5: the lock screen's banner has loaded into its container (LockActivity, FrameLayout).
 * 6: the lock screen's PIN / pattern switch (LockViewModel, the lock-type state): shows the other
 *    lock type and stores it as LOCK_TYPE.
 * 7: the lock screen's fingerprint button (the LockActivityHandler that starts the prompt, the
 *    LockActivity): asks for the fingerprint, toasting what goes wrong.
 * 9: "Cancel" of the usage access dialog (PermissionActivity, the row's granted state): the row
 *    stays not granted.
 */
class UiClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A kind not listed, such as 8, matches no branch, and the call does nothing.
        when (kind) {
            // Only the state changes here; the container itself is not touched.
            5 -> (first as LockActivity).bannerState.value = AdLoadState.LOADED
            6 -> {
                val viewModel = first as LockViewModel
                val lockTypeState = second as MutableState<Int>
                // 0 is the PIN; any other type switches back to it.
                val lockType = if (lockTypeState.value == 0) 1 else 0
                // The screen's state flips at once, and the value is stored later, inside the
                // launched coroutine. Worked case: a value of 0 becomes 1, and 1 becomes 0.
                lockTypeState.value = lockType
                // viewModelScope is cancelled when the view model is cleared, so a save still
                // pending at that point may not finish.
                viewModel.viewModelScope.launch { LockTypeSaver(viewModel, lockType).save() }
            }
            // The handler in first is invoked with a new LockActivityHandler built from the
            // activity and 0.
            7 -> (first as LockActivityHandler).invoke(LockActivityHandler(second as LockActivity, 0))
            4 -> {
                // "Exit" of the home exit sheet (ShowHomeDialog): the sheet closes, then the app.
                (first as Dialog).dismiss()
                (second as HomeActivity).finish()
            }
            9 -> {
                (second as MutableState<Boolean>).value = false
                ToastHelper.show(first as PermissionActivity, "Usage access permission is required")
            }
        }
    }
}
