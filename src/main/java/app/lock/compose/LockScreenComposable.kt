/*
 * Wraps a LockScreen call on the activity as a (Composer, Int) function. It holds every argument
 * so the screen can be drawn again with whatever composer is passed in. The suppressions let the
 * file reach Compose members that are not public to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.lock.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.AndroidImageBitmap
import com.appyhigh.applock.ui.lock.LockActivity

class LockScreenComposable(
    private val activity: LockActivity,
    private val lockViewModel: LockViewModel,
    private val appIcon: AndroidImageBitmap?,
    private val appName: CharSequence?,
    private val requestFingerprint: LockActivityHandler,
    private val onUnlock: LockStateCallback,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is not used; the stored flags get their lowest bit set before
        // updateChangedFlags adjusts them.
        activity.LockScreen(lockViewModel, appIcon, appName, requestFingerprint, onUnlock, p1, updateChangedFlags(changedFlags or 1))
    }
}
