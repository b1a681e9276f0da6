package app.lock.compose

import app.ads.AdLoadState
import com.appyhigh.applock.ui.lock.LockActivity

class LockStateCallback(
    private val activity: LockActivity,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 marks the banner load as FAILED; any other mode unlocks the activity.
        when (mode) {
            0 -> {
                activity.bannerState.value = AdLoadState.FAILED
            }

            else -> {
                activity.unlock()
            }
        }
    }
}
